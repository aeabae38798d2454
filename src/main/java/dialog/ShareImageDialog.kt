/*
 * Shows a dialog that previews a bitmap held in a caller-owned state and offers a button to share
 * it. The dialog appears only while the state holds a non-null bitmap, and closing it writes null
 * back, which removes it on the next composition. Pressing the button passes the bitmap to
 * shareBitmap. After a one-second delay it grants a share award, but only the first time, tracked
 * by a boolean flag in KeyValueStore. The same flag also chooses the button label.
 */
package dialog

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.shareBitmap
import app.reward.RewardManager
import theme.Dimens
import coil.compose.rememberAsyncImagePainter
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.GameButton

@Composable
fun ShareImageDialog(state: MutableState<Bitmap?>) {
    // The state is read once into a local so the null check smart-casts, and the click lambda
    // keeps this bitmap even after the state is cleared.
    val bm = state.value
    if (bm != null) {
        val width = Dimens.widthUnit() * 2.2f
        CommonDialog(
            stringResource(R.string.unlock_feature),
            onClick = {
                state.value = null
            }
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1F) gives the image all the height left over after the spacer and button,
                // and Fit scales it while keeping its aspect ratio.
                Image(
                    painter = rememberAsyncImagePainter(bm),
                    modifier = Modifier.weight(1F),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.size(Dimens.spacing))

                val shareButtonText = if (KeyValueStore.getBoolean("xk9)")) {
                    stringResource(R.string.share)
                } else {
                    stringResource(R.string.share_and_reward)
                }

                GameButton(
                    text = shareButtonText,
                    buttonColor = ButtonColor.Orange,
                    onClick = {
                        shareBitmap(bm)
                        GameApp.globalScope.launch {
                            delay(1 * 1000L)
                            // The share reward is granted only once
                            if (KeyValueStore.getBoolean("xk9)")) {
                                return@launch
                            }
                            // The flag is set before the award is granted, so any later press that
                            // reaches the check above returns early.
                            KeyValueStore.putBoolean("xk9)", true)
                            val award = Award(
                                key = SettingsHolder.instance.gameCore.shareKeys
                            )
                            RewardManager.grantAward(award)
                            // Publishes the granted award to GameUiState.rewardAward for any code
                            // that reads that state.
                            GameUiState.rewardAward.value = award
                        }
                    }
                )
            }
        }
    }
}
