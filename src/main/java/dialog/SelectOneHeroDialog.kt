/*
 * Lets the player pick one carried skill from a four-column grid. The dialog opens when the caller
 * stores a pair of a filter and a selection callback in the shared state. Only skills from
 * TeamManager.carriedSkills that pass the filter are listed. Tapping a hero view or its select
 * button hands that skill to the callback and then clears the state, which closes the dialog.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.TeamManager
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import screen.equip.SingleHeroView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

@Composable
fun SelectOneHeroDialog(showDungeon: MutableState<Pair<(Skill) -> Boolean, (Skill) -> Unit>?>) {
    showDungeon.value?.let {
        // The first element decides which skills appear, and the second receives the chosen one.
        val (filterFun, onSelect) = it
        CommonDialog(
            title = stringResource(R.string.select_hero),
            onDismiss = { showDungeon.value = null },
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize(),
            ) {
                // The filter runs inside the grid's content, so the list reflects carriedSkills
                // each time the grid is rebuilt; if no skill passes, the grid is empty.
                val heroList = TeamManager.carriedSkills.filter(filterFun)
                items(heroList.size) { index ->
                    val skill = heroList[index]
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The click lambda's skill is the value SingleHeroView passes back, and it
                        // shadows the list entry of the same name.
                        SingleHeroView(
                            hero = skill,
                            size = ItemSize.LargePlus,
                        ) { skill ->
                            onSelect(skill)
                            // The callback runs before the state is cleared, so any state it sets
                            // is applied before the dialog goes away.
                            showDungeon.value = null
                        }
                        Spacer(Modifier.size(Dimens.itemGap))
                        // Gives the same result as tapping the view, but passes the list entry
                        // directly.
                        gameButton(
                            text = stringResource(R.string.do_select),
                            size = ButtonSize.Small,
                            buttonColor = ButtonColor.Orange,
                            onClick = {
                                onSelect(skill)
                                showDungeon.value = null
                            }
                        )
                        Spacer(Modifier.size(Dimens.itemBottomGap))
                    }
                }
            }
        }

    }
}
