/*
 * Shows a dialog in which the player picks skills from the loaded skill pool to bring into the
 * game. Each recomposition rebuilds the visible list from the pool: first a name search, then
 * every confirmed filter, then a sort on the skill's selected value. Each grid cell shows the
 * skill's card and a button that toggles the skill in the team's skill inventory. The filter panel
 * is drawn over the grid and writes into the same filter list the list-building step reads.
 * Dismissing the dialog clears the shared show flag.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.battle.SettingsHolder
import app.filter.FilterLayout
import app.filter.FilterOptions
import app.filter.ItemFilter
import app.game.TeamManager
import app.screen.background.ItemSize
import theme.Dimens
import app.ui.skill.skillCard
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.Skill
import screen.equip.SearchView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 选择技能带入游戏
 */
@Composable
fun SelectSkillToGameDialog(
    show: MutableState<Boolean>,
) {
    // Returning before any remember call means the search text, filter toggle and confirmed
    // filters leave the composition while the dialog is hidden. Each opening therefore starts with
    // an empty search and no filters.
    if (!show.value) return
    val searchText = remember { mutableStateOf("") }
    val filterState = remember { mutableStateOf(false) }
    val confirmedFilters = remember { mutableStateListOf<ItemFilter<Skill>>() }
    // An empty search keeps every skill; otherwise the name must contain the text, matched
    // case-sensitively. An empty filter list also keeps every skill; otherwise a skill must pass
    // all filters. For example, two confirmed filters drop a skill that passes only one of them.
    val skills = SettingsHolder.instance.resourceLoader.data.filter {
        searchText.value.isEmpty() || it.name.contains(searchText.value)
    }.filter {
        confirmedFilters.isEmpty() || confirmedFilters.all { filter -> filter.filter(it) }
    }.sortedByDescending { it.selected }
    // The remember(show) key keeps one dismiss lambda for as long as the same state object is
    // passed in.
    CommonDialog(
        title = stringResource(R.string.select_init_battle_skill),
        onDismiss = remember(show) { { dismissDialog(show) } },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Counts the whole skill pool before search and filters, so the search and filter row
            // appears whenever the pool holds more than 8 skills.
            if (SettingsHolder.instance.resourceLoader.data.size > 8) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.size(Dimens.itemGap))
                    SearchView(searchText)
                    // 筛选
                    FilterOptions.CommonFilterView(
                        modifier = Modifier.padding(end = Dimens.sectionGap),
                        filterState
                    )
                }
            }
            Spacer(modifier = Modifier.size(Dimens.sectionGap))
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The cells are addressed by index into the freshly rebuilt list. A change to the
                // search or filters shifts which skill sits at each index.
                items(skills.size) { i ->
                    val skill = skills[i]
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        skillCard(
                            skill = skill,
                            size = ItemSize.LargePlus,
                        )
                        // 确定是否已选
                        val isSelected = TeamManager.skillInventory.any { s ->
                            s.id == skill.id
                        }
                        val buttonText = stringResource(
                            if (isSelected) {
                                R.string.cancel
                            } else {
                                R.string.do_select
                            }
                        )
                        Spacer(modifier = Modifier.size(Dimens.itemGap))
                        GameButton.gameButton(
                            text = buttonText,
                            size = ButtonSize.Small,
                            color = ButtonColor.Orange,
                            onClick = remember(skill) {
                                {
                                    // The toggle runs in a global-scope coroutine on the main
                                    // dispatcher rather than inside the click or the composition.
                                    // Clearing the search afterwards brings the list back to the
                                    // full pool, narrowed only by the confirmed filters.
                                    GameApp.globalScope.launch(Dispatchers.Main) {
                                        // 选择或取消选择一个技能
                                        TeamManager.toggleSkillInventory(skill)
                                        searchText.value = ""
                                    }
                                }
                            },
                        )
                        Spacer(modifier = Modifier.size(Dimens.itemBottomGap))
                    }
                }
            }
        }
        // 筛选框
        FilterLayout(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Dimens.filterTopGap, end = Dimens.sectionGap),
            show = filterState,
            filter = confirmedFilters,
            filterList = FilterOptions.skillLevelFilters
        )
    }
}

/**
 * Setting the flag to false makes the next recomposition stop at the early return, which drops the
 * dialog's remembered state.
 */
private fun dismissDialog(show: MutableState<Boolean>) {
    show.value = false
}
