/*
 * Shows a reputation dialog while the flag is true; its body comes from
 * ReputationDialogSingletons, and TeamManager.resetPanel runs once the dialog leaves composition.
 */
package dialog

import dialog.CommonDialog as commonDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R

import app.game.TeamManager

@Composable
fun ReputationDialog(showDungeon: MutableState<Boolean>) {
    if (showDungeon.value.not()) return
    // dispose runs when the flag turns false and the early return drops this effect, or when the
    // caller stops composing the dialog.
    DisposableEffect(Unit) {
        object : DisposableEffectResult {
            override fun dispose() {
                TeamManager.resetPanel()
            }
        }
    }
    commonDialog(stringResource(R.string.reputation_status),
        onDismiss = remember(showDungeon) { { showDungeon.value = false } }
    ) {
        ReputationDialogSingletons.boxContent(this)
    }
}
