/*
 * Shows the battle awards of a nullable Award held in a MutableState as a dialog. A non-null value
 * opens it, and dismissing writes null back, which closes it on the next recomposition. The award
 * is laid out by awardList inside a wrapping row within a vertically scrolling column.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package dialog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import dialog.AwardList as awardList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Award

@Composable
fun BattleAwardDialog(switch: MutableState<Award?>) {
    // Reading switch.value here subscribes this composable to the state, so setting it elsewhere
    // shows or hides the dialog.
    val item = switch.value
    if (item != null) {
        CommonDialog(
            title = stringResource(R.string.battle_awards),
            onDismiss = {
                dismiss(switch)
            }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingLarge)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // FlowRow wraps award entries onto new lines. Visible overflow draws every entry
                // instead of clipping, and the outer verticalScroll handles long lists.
                FlowRow(
                    modifier = Modifier.padding(Dimens.paddingMedium),
                    horizontalArrangement = Arrangement.Start,
                    overflow = FlowRowOverflow.Visible
                ) {
                    awardList(award = item)
                }

            }
        }
    }
}

/**
 * This overload is for Award states. Kotlin picks it over the Ending version by the state's type
 * argument, since MutableState is invariant.
 */
fun dismiss(state: MutableState<Award?>) {
    state.value = null
}
