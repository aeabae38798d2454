/*
 * Renders one cell of the ally grid: the ally's picture with no name, a small orange button and
 * spacing. The button's label is cancel or select, depending on whether the ally's id is already
 * in TeamManager.sortedAllies. Pressing the button toggles the ally through TeamManager and then
 * clears the name state passed in with the list.
 */
package dialog

import ally.detail.SingleAllyView as singleAllyView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.TeamManager
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import app.screen.background.ItemSize

class AllyListItem(val allies:List<Ally>,val name:MutableState<String>){
    @Composable
    fun LazyGridItemScope.allyItem(index:Int){
        // The index must lie within allies, or the lookup throws; the grid passes indices from
        // zero up to the list size.
        val ally = allies[index]
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            singleAllyView(ally, showName = false, size = ItemSize.LargePlus)
            // The button label depends on whether the ally is already carried
            val isCarried = TeamManager.sortedAllies.any { it.id == ally.id }
            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
            gameButton(
                text = stringResource(
                    if (isCarried) R.string.cancel
                    else R.string.do_select
                ),
                size = ButtonSize.Small,
                color = ButtonColor.Orange,
                onClick = remember(ally) {
                    {
                        selectAlly(ally,name)
                    }
                }
            )
            Spacer(modifier = Modifier.size(Dimens.bottomSpacing))
        }
    }
    companion object {
        fun selectAlly(ally: Ally,name:MutableState<String>){
            // The work runs on GameApp.globalScope on the main dispatcher, so the toggle and the
            // clearing continue even if the cell leaves composition first.
            GameApp.globalScope.launch(Dispatchers.Main) {
                TeamManager.toggleCarriedAlly(
                    ally
                )
                // Runs only after the toggle call returns; the dialog passes its search text here,
                // so selecting clears the search and the full list shows again.
                name.value = ""
            }
        }
    }
}
