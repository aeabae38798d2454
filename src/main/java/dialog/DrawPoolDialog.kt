/*
 * Shows the combined draw pool rewards in a scrolling, centred dialog while the flag is true, and
 * dismissing the dialog sets the flag back to false.
 */
package dialog

import dialog.AwardList as awardList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Award
import lottery.DrawManager

@Composable
fun showDrawPoolDialog(show: MutableState<Boolean>) {
    if (!show.value) return
    // The award is fetched again on every recomposition while the dialog is visible, because it is
    // not remembered.
    val award: Award = DrawManager.getCombinedDrawAward()
    CommonDialog(title = stringResource(R.string.pool_title), onDismiss = { dismissDrawPool(show) }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
           awardList(award = award)
        }
    }
}

private fun dismissDrawPool(show: MutableState<Boolean>) {
    show.value = false
}
