/*
 * Shows the heroes, allies and skills of an award's draw pool in a dialog while the shared state
 * holds that award. Setting the state to null closes it. The award's three output lists are merged
 * into one RosterItem list and sorted. The sorted list is then laid out as centred, wrapping rows
 * that scroll vertically. Each entry is drawn by the award-item composable for its kind, with the
 * shared SCALE_MONTHLY_ITEM parameters.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package dialog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import app.screen.background.ItemSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Award

/** The item look of the monthly draw pool: one size below the usual award items. */
val SCALE_MONTHLY_ITEM = defaultItemParams.copy(itemSize = ItemSize.Large)

@Composable
fun MelmeZoPoolDialog(show: MutableState<Award?>) {
    // While the state is null nothing is composed; assigning an Award is what opens the dialog.
    show.value?.let { award ->
        val monthlyAvailableItems = remember(award) {
            // Entries are added as allies, then heroes, then skills; sortedWith is stable, so
            // items with equal quality and id keep this order.
            buildList<RosterItem> {
                award.outAllies.forEach { add(RosterItem.AllyItem(it)) }
                award.outHeroes.forEach { add(RosterItem.HeroItem(it)) }
                award.outSkills.forEach { add(RosterItem.SkillItem(it)) }
            }
                // Highest priority first, ties broken by ascending order
                .sortedWith(compareByDescending<RosterItem> { it.quality }.thenBy { it.id })
        }
        // Dismissing writes null back to the caller's state, which removes the dialog on the next
        // composition.
        CommonDialog(
            title = stringResource(R.string.pool_title),
            onDismiss = {
                show.value = null
            }
        ) {
            // Visible overflow keeps every item in the row layout, and the vertical scroll lets
            // rows beyond the dialog's height be reached.
            FlowRow(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.poolPadding(), vertical = Dimens.poolPadding()),
                horizontalArrangement = Arrangement.Center,
                overflow = FlowRowOverflow.Visible
            ) {
                // A skill whose num is zero or negative is shown with a count of 1, for example
                // num 0 gives 1 while num 3 stays 3.
                monthlyAvailableItems.forEach { item ->
                    when (item) {
                        is RosterItem.AllyItem -> OutAllyAwardItem(item.ally, award, SCALE_MONTHLY_ITEM)
                        is RosterItem.HeroItem -> OutHeroAwardItem(item.hero, award, SCALE_MONTHLY_ITEM)
                        is RosterItem.SkillItem -> OutSkillAwardItem(
                            item.skill,
                            award,
                            SCALE_MONTHLY_ITEM,
                            item.skill.num.coerceAtLeast(1)
                        )
                    }
                }
            }
        }
    }
}
