/*
 * Shows a dialog, while show is true, that lists the skills from the shared data loader in a
 * four-column grid and lets the player add or remove each one from the team's carried set. Three
 * remembered states drive the list: the search text, the visibility of the filter panel and the
 * active rarity filters. The list is rebuilt from them on each recomposition. Each button press
 * toggles the skill through TeamManager on the main dispatcher and then clears the search.
 */
package dialog

import com.pelsalio.core.model.skill.Skill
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
import app.filter.FilterOptions.CommonFilterView
import app.filter.FilterLayout
import app.filter.ItemFilter
import app.filter.FilterOptions.skillRarityFilters
import app.battle.SettingsHolder
import app.game.TeamManager
import app.screen.background.ItemSize
import app.theme.spacerMedium
import app.theme.spacerSmall
import app.theme.spacerWide
import app.theme.topPadding
import screen.equip.SearchView
import screen.equip.SingleHeroView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun SelectHeroToGameDialog(show: MutableState<Boolean>) {
    if (show.value) {
        // An empty query matches every skill, so the name check is skipped.
        val query = remember { mutableStateOf("") }
        val displayFilter = remember { mutableStateOf(false) }
        // Filters are combined with all, so a skill must pass every active filter. An empty list
        // lets every skill through.
        val itemFilterInfo = remember { mutableStateListOf<ItemFilter<Skill>>() }
        // This list is not remembered, so it is rebuilt on every recomposition. Sorting on a
        // Boolean in descending order puts selected skills first and keeps the rest in their
        // loader order: [a(false), b(true), c(false)] becomes [b, a, c].
        val skillsToShow = SettingsHolder.instance.dataLoader.data
            .filter { query.value.isEmpty() || it.name.contains(query.value) }
            .filter { itemFilterInfo.all { predicate -> predicate.filter(it) } }
            .sortedByDescending { it.selected }
        // Dismissing sets show to false, which takes this whole branch out of composition. The
        // remembered query and filters are then forgotten, so the next opening starts unfiltered.
        CommonDialog(title = stringResource(R.string.select_init_hero), onDismiss = { show.value = false }) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The count uses the unfiltered list, so a narrow search or filter leaves this row
                // in place.
                if (SettingsHolder.instance.dataLoader.data.size > 8) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // With SpaceBetween, this spacer holds the first slot, which keeps the
                        // search view away from the start edge.
                        Spacer(modifier = Modifier.size(spacerWide))
                        SearchView(filterName = query)
                        CommonFilterView(modifier = Modifier.padding(end = spacerMedium),
                            showFilter = displayFilter)
                    }
                }
                Spacer(modifier = Modifier.size(spacerMedium))
                LazyVerticalGrid(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    columns = GridCells.Fixed(4),
                ) {
                    // Items are addressed by index into the list built above, so the grid follows
                    // its current sort and filter order.
                    items(skillsToShow.size) { index ->
                        val skill = skillsToShow[index]
                        // Carried status is matched by id rather than by object equality. It picks
                        // the Cancel or Select label.
                        val isCarried = TeamManager.carriedSkills.any { it.id == skill.id }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            SingleHeroView(hero = skill, size = ItemSize.LargePlus)
                            Spacer(modifier = Modifier.size(spacerWide))
                            gameButton(
                                text = if (isCarried) stringResource(R.string.cancel) else stringResource(R.string.do_select),
                                size = ButtonSize.Small,
                                color = ButtonColor.Orange
                            ) {
                                // The coroutine runs in the app-wide scope, so it is not tied to
                                // this dialog's composition. Clearing the query after the toggle
                                // brings the full list back.
                                GameApp.globalScope.launch(Dispatchers.Main) {
                                    TeamManager.toggleCarriedHero(target = skill)
                                    query.value = ""
                                }
                            }
                            Spacer(modifier = Modifier.size(spacerSmall))
                        }
                    }
                }
            }
            // Placed after the Column and aligned to the top-end corner, the filter panel is drawn
            // over the grid rather than beside it. It writes its choices into itemFilterInfo and
            // displayFilter.
            FilterLayout(
                modifier = Modifier.align(
                    Alignment.TopEnd
                ).padding(top = topPadding, end = spacerMedium),
                show = displayFilter,
                filter = itemFilterInfo,
                filterList = skillRarityFilters,
            )
        }
    }
}
