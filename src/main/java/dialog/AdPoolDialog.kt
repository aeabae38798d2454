/*
 * Shows, while the show flag is true, a dialog with the rewards of the ad entries in the sale
 * pool. Those entries become one award value, which the award list draws inside a scrolling column
 * of the common dialog. Dismissing clears the flag, so the next recomposition hides the dialog.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.battle.SettingsHolder
import com.pelsalio.core.model.sell.toAward

@Composable
fun AdPoolDialog(
    show: MutableState<Boolean>
) {
    // Returning early composes nothing, so the pool is read only while the dialog is visible.
    if (!show.value) return

    // The copy passes all twenty components by position, so it depends on the award keeping that
    // field order.
    val adPool = SettingsHolder.instance.gameCore.sellPool.filter { it.isAd() }
        .map { it.toAward() }.toAward().let {
            // 前18项保留, 第19、20项数值置0
            it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), it.component10(),
                it.component11(), it.component12(), it.component13(), it.component14(), it.component15(),
                it.component16(), it.component17(), it.component18(), 0, 0
            )
        }

    CommonDialog(
        title = stringResource(R.string.ad_pool_title),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                awardList(award = adPool)
            }
        },
        onDismiss = remember(show) {
            { show.value = false }
        },
    )
}
