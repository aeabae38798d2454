/*
 * Shows the battle info dialog with the shared InfoDialogSingletons content while the flag is
 * true, and dismissing it sets the flag back to false.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R

@Composable
fun showInfoDialog(info: MutableState<Boolean>) {
    if (info.value) {
        val infos: String = stringResource(R.string.battle_info)
        CommonDialog(title = infos, onDismiss = { dismissInfo(info) }, content = InfoDialogSingletons.content)
    }
}

private fun dismissInfo(info: MutableState<Boolean>) {
    info.value = false
}
