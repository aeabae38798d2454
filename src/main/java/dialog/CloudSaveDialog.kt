/*
 * Shows a cloud-save prompt for as long as the holder has a save. Dismissing, cancelling or
 * confirming each clears the holder, and the dialog is gone on the next recomposition. Only
 * confirm also launches updateProfile with the save, on the app-wide scope.
 */
package dialog

import account.GameSave
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.gameButton

/**
 * Offers the cloud save found at start ([holder], set by AutoSyncManager). Using it restores the
 * save through updateProfile; either button closes the dialog.
 */
@Composable
fun CommonDialog(holder: MutableState<GameSave?>) {
    // Returns before drawing anything while the holder is null, so the dialog is shown only while
    // a save is pending.
    val save = holder.value ?: return
    // Calls the framed overload, which takes a title and content, not this function. Its onDismiss
    // clears the holder, just as Cancel does.
    CommonDialog(
        title = stringResource(R.string.cloud_record),
        onDismiss = { holder.value = null },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.have_save_tips) + "\n" + stringResource(R.string.save_use_tips),
                color = Color.Black,
                style = MaterialTheme.typography.h3,
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                gameButton(text = stringResource(R.string.cancel), buttonColor = ButtonColor.Blue, onClick = {
                    holder.value = null
                })
                // The save was read before the holder is cleared, so updateProfile still receives
                // it after the dialog closes. The launched work also outlives this composition.
                gameButton(text = stringResource(R.string.confirm), buttonColor = ButtonColor.Orange, onClick = {
                    holder.value = null
                    GameApp.globalScope.launch { GameApp.instance.updateProfile(save) }
                })
            }
        }
    }
}
