/*
 * Shows a dialog where the player picks one ally from a four-column grid, driven by a nullable
 * state that holds a filter and a selection callback. Assigning a pair opens the dialog.
 * Dismissing it or choosing an ally sets the state back to null, which closes it. Allies keep
 * TeamManager's sorted order after filtering.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.TeamManager
import app.screen.background.ItemSize
import theme.Dimens
import ally.detail.SingleAllyView as singleAllyView
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.ally.Ally
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

@Composable
fun AllyDialog(showDungeon: MutableState<Pair<(Ally) -> Boolean, (Ally) -> Unit>?>){
    // When the state is null, the function returns early and draws nothing.
    val (canSelect,onSelect) = showDungeon.value ?: return
    CommonDialog(
        title = stringResource(AppResources.string.select_ally),
        onDismiss = { showDungeon.value = null }
    ) {
        LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxSize()){
            // The list is rebuilt each time the grid content recomposes. If no ally passes the
            // filter, the grid is empty.
            val allyArray = TeamManager
                .sortedAllies
                .filter(canSelect)
            items(allyArray.size) { idx ->
                val ally = allyArray[idx]
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    singleAllyView(ally, showName = true, size = ItemSize.LargePlus)
                    Spacer(modifier = Modifier.size(Dimens.T1))
                    gameButton(
                        text = stringResource(AppResources.string.do_select),
                        size = ButtonSize.Small,
                        color = ButtonColor.Orange
                    ) {
                        // The callback runs before the state is cleared, and clearing it closes
                        // the dialog.
                        onSelect(ally)
                        showDungeon.value = null
                    }
                }
            }
        }
    }
}
