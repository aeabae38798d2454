/*
 * Shows a dialog that lists the team's battle skills from the skill inventory as a four-column
 * grid of cards, narrowed by a name search and by level filters. The caller's boolean state
 * controls it: the dialog renders only while that state is true, and dismissing it sets the state
 * to false. Search text, filter-panel visibility and the active filters are remembered state. The
 * search row, the filter panel and the list computation all share this state, so any change
 * recomposes the grid. Leaving composition runs inventory cleanup through a disposable effect.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.filter.FilterOptions.CommonFilterView
import app.filter.FilterLayout
import app.filter.ItemFilter
import app.filter.FilterOptions.skillLevelFilters
import app.game.TeamManager
import app.screen.background.ItemSize
import app.theme.contentPadding
import app.theme.filterTopPadding
import app.theme.itemSpacing
import app.ui.skill.skillCard
import screen.equip.SearchView
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattle

@Composable
fun BattleSkillDialog(
    showDungeon: MutableState<Boolean>,
) {
    if (showDungeon.value) {
        // Keyed on Unit, so it runs once each time the dialog enters composition. When showDungeon
        // turns false this block leaves composition, and dispose removes battle skills from the
        // team inventory.
        DisposableEffect(key1 = Unit) {
            BattleSkillDisposable()
        }
        val searchText = remember { mutableStateOf("") }
        val showFilter = remember { mutableStateOf(false) }
        val filterList = remember { mutableStateListOf<ItemFilter<Skill>>() }

        // Recomputed from the live inventory on every recomposition rather than remembered.
        val battleSkills = TeamManager.skillInventory.filter { skill -> skill.isBattle }

        // Name matching is a case-sensitive substring check. An empty filter list passes every
        // skill, because all on an empty list returns true.
        val filteredList = if (searchText.value.isEmpty()) {
            battleSkills
        } else {
            battleSkills.filter { skill ->
                skill.name.contains(searchText.value)
            }
        }.filter { skill ->
            //过滤后的列表
            filterList.all { filter ->
                filter.filter(skill)
            }
        }
        CommonDialog(stringResource(R.string.battle_skill_card), onDismiss = {
            showDungeon.value = false
        }) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The search and filter controls appear only when there are more than eight battle
                // skills, which is two full rows of the four-column grid: nine skills show them,
                // eight do not.
                if (TeamManager.skillInventory.filter { skill -> skill.isBattle }.size > 2 * 4) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.size(itemSpacing))
                        SearchView(searchText)
                        CommonFilterView(Modifier.padding(end = contentPadding), showFilter)
                    }
                }
                Spacer(modifier = Modifier.size(contentPadding))
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                ) {
                    items(filteredList.size) { index ->
                        val skill = filteredList[index]
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Spacer(modifier = Modifier.size(itemSpacing))
                            // The copy puts the localized used label in equipAllyUuid when the
                            // skill is equipped, or an empty string otherwise, and leaves the
                            // inventory object unchanged.
                            skillCard(
                                skill = skill.copy(equipAllyUuid = if (skill.equipAllyUuid.isNotEmpty()) stringResource(
                                    R.string.used
                                ) else ""),
                                size = ItemSize.LargePlus,
                                showName = true,
                                showStars = true
                            )
                            Spacer(modifier = Modifier.size(itemSpacing))
                        }
                    }
                }
            }
            // Declared after the column, so it draws over the grid at the top end. It edits the
            // same showFilter and filterList that the toggle and the list computation read.
            FilterLayout(
                Modifier.align(Alignment.TopEnd)
                    .padding(top = filterTopPadding, end = contentPadding),
                showFilter,
                filterList,
                skillLevelFilters
            )
        }
    }
}
