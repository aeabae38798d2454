/*
 * Renders a blocking anti-addiction verification dialog. On each composition it reads two boolean
 * settings from KeyValueStore, the app's login state and a compliance flag, and it draws nothing
 * when any of them is true. Otherwise it opens a Compose Dialog over a stretched window image,
 * holding a title, a real-name verification notice and one button. The button only invokes the
 * caller's onClose callback, so whether the dialog goes away afterwards depends on the caller and
 * on those flags changing.
 */
package app.solnolio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.datastore.KeyValueStore
import theme.Dimens
import compliance.ComplianceChecks
import ui.button.ButtonColor
import ui.button.GameButton

@Composable
fun AntiAddictDialog(
    onClose: () -> Unit = {},
) {
    // Both keys default to true, so when nothing is stored under them the function returns before
    // drawing anything.
    val antiAddictPopShow = KeyValueStore.getBoolean("af", true)
    val antiAddictLogoShow = KeyValueStore.getBoolean("ag", true)
    // Taking .value reads the current login state during composition.
    val antiAddictFinished = GameApp.instance.getLoginState().value

    // The dialog is only shown when none of these flags suppress it
    if(antiAddictPopShow || antiAddictLogoShow || antiAddictFinished || ComplianceChecks.isAntiAddictRequired) {
        return
    }

    // The empty onDismissRequest and the two disabled dismiss options leave the button as the only
    // way out. Turning off usePlatformDefaultWidth lets the Box below set the dialog's width.
    Dialog(
        onDismissRequest = {}, properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.smallDialogWidth(), Dimens.smallDialogHeight())
                .padding(Dimens.dialogPadding),
        ) {
            // It is drawn before the Column so it sits behind the text, and FillBounds stretches
            // it to the Box's size without keeping its aspect ratio.
            Image(
                painterResource(R.drawable.common_window_small),
                null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier.padding(horizontal = Dimens.dialogContentPadding())
                    .padding(bottom = Dimens.dialogBottomPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Box(modifier = Modifier.height(Dimens.dialogTitleHeight()), contentAlignment = Alignment.BottomCenter) {
                    Text(
                        text = "防沉迷认证",
                        style = MaterialTheme.typography.h1,
                        color = Color.Black,
                    )
                }
                Spacer(Modifier.size(Dimens.titleSpacing()))
                Text(
                    text = "根据国家法律法规要求，必须完成实名认证后，才可以进入游戏。" +
                            "请点击按钮认证：",
                    style = MaterialTheme.typography.h3,
                    color = Color.Black,
                )
                // The weighted spacer takes all leftover height, which pushes the button row
                // toward the bottom of the Column.
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tapping only calls onClose, and no verification is performed here.
                    GameButton(text = "防沉迷认证", buttonColor = ButtonColor.Orange, onClick ={
                        onClose()
                    })
                }
                Spacer(Modifier.size(Dimens.dialogContentPadding()))
            }
        }
    }
}
