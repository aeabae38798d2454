/*
 * Shows the adventure skills held by TeamManager as a four-column grid of skill cards, narrowed by
 * a name search and element filters and ordered by element type. The dialog stays composed while
 * showDungeon is true, and dismissing it sets the flag to false. When the dialog leaves
 * composition, the adventure skills are removed from TeamManager. The search text and filter list
 * are remembered state, so each edit recomposes the dialog and rebuilds the visible list.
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
import app.battle.SettingsHolder
import app.filter.FilterOptions.CommonFilterView
import app.filter.FilterLayout
import app.filter.ItemFilter
import app.filter.FilterOptions
import app.game.TeamManager
import app.screen.background.AllyCardSize
import app.screen.background.ItemSize
import app.skilltext.SkillTextUtil
import theme.Dimens
import app.ui.skill.skillCard
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import screen.equip.SearchView

@Composable
fun AdventureSkillDialog(showDungeon: MutableState<Boolean>) {
    if (showDungeon.value) {
        // Keyed on Unit, the effect is set up once when the dialog appears. onDispose runs when
        // showDungeon turns false and this branch leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                TeamManager.removeAdventureSkills()
            }
        }
        // This state is remembered only inside the shown branch, so reopening the dialog starts
        // with an empty search and no filters.
        val searchName = remember { mutableStateOf("") }
        val showFilter = remember { mutableStateOf(false) }
        val filters = remember { mutableStateListOf<ItemFilter<Skill>>() }
        // An empty search keeps every skill; otherwise the name must contain the text as a
        // case-sensitive substring. With no filters selected, all() returns true, and sortedBy is
        // stable, so skills of one element keep TeamManager's order.
        val skills = TeamManager.adventureSkills.filter { skill ->
            if (searchName.value.isNotEmpty()) {
                skill.name.contains(searchName.value)
            } else {
                true
            }
        }.filter { skill ->
            filters.all { filter ->
                filter.filter(skill)
            }
        }.sortedBy { it.elementType }
        CommonDialog(
            stringResource(R.string.adventure_skill_card),
            onDismiss = { showDungeon.value = false }
        ) {
            Column(
                modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With eight or fewer skills, the search row is hidden, so searchName stays empty
                // and name filtering never applies.
                if (TeamManager.adventureSkills.size > 8) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.size(Dimens.itemSpacing))
                        SearchView(searchName)
                        // 过滤
                        CommonFilterView(Modifier.padding(end = Dimens.contentPadding), showFilter)
                    }
                }
                Spacer(Modifier.size(Dimens.contentPadding))
                // weight(1f) lets the grid fill the height left under the search row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.weight(1f).fillMaxWidth()
                ) {
                    items(skills.size) {
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            Spacer(Modifier.size(Dimens.itemSpacing))
                            // The card receives a copy whose desc is the element name, then a
                            // newline, then the effect text; the listed skill itself is not
                            // changed.
                            skills[it].let { skill ->
                                skillCard(skill = skill.copy(desc = SkillTextUtil.getSkillElementName(skill.elementType) + '\n' + SettingsHolder.instance.getEffectText(skill)), size = ItemSize.LargePlus)
                            }
                            Spacer(Modifier.size(Dimens.itemSpacing))
                        }
                    }
                }
            }
            // Placed after the Column and aligned top-end, the filter panel draws over the grid
            // and edits the same filters list the skills are checked against.
            FilterLayout(
                modifier = Modifier.align(Alignment.TopEnd).padding(
                    top = Dimens.topPadding,
                    end = Dimens.contentPadding
                ), show = showFilter, filter = filters, filterList = FilterOptions.skillElementFilters
            )
        }
    }
}
