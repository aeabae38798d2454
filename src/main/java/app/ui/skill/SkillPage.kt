/*
 * Shows every loaded skill as a four-column grid of cards under a header row with sort, search and
 * filter controls. The search text, the visibility flags of the two panels, the chosen filters and
 * the sort key are remembered state. The header controls and the overlay panels are handed this
 * state. Each recomposition rebuilds the displayed list from the resource loader's data, so the
 * grid always reflects the current state. A dispose hook runs when the page leaves composition.
 */
package app.ui.skill

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import app.battle.SettingsHolder
import app.filter.FilterOptions
import app.filter.FilterPanel
import app.filter.FilterLayout
import app.filter.ItemFilter
import com.pelsalio.core.model.skill.Skill
import app.screen.background.ItemSize
import theme.Dimens

import com.pelsalio.chuanqirensheng.R
import screen.equip.SearchView

@Composable
fun SkillPage() {

    // An empty string turns the name search off; see the first filter step below.
    val searchText = remember { mutableStateOf("") }
    val filterVisible = remember { mutableStateOf(false) }
    // A state list, so changes to its contents recompose the page. When it is empty, all() returns
    // true and every skill passes.
    val selectedFilters = remember { mutableStateListOf<ItemFilter<Skill>>() }
    val orderVisible = remember { mutableStateOf(false) }
    // Defaults to the first sort option; first() throws if skillSortOptions is empty.
    val selectedSort = remember { mutableStateOf(FilterOptions.skillSortOptions.first()) }

    // Search by name, keep only skills passing every selected filter, then order by the chosen sort key
    val data = SettingsHolder.instance.resourceLoader.data
        .filter {
            // Kotlin's contains is case-sensitive here, so searching "fire" does not match a skill
            // named "Fire".
            if (searchText.value.isNotEmpty()) it.name.contains(searchText.value) else true
        }
        .filter { skill -> selectedFilters.all { it.filter(skill) } }
        .sortedWith(compareBy { selectedSort.value.label?.invoke(it) })

    // Clears the "new" marks once the page is left
    DisposableEffect(Unit) {
        // The Unit key sets the effect up once for the page's lifetime instead of restarting it on
        // recomposition, so this runs only on leaving.
        onDispose {
            SettingsHolder.instance.resourceLoader.setUnNew()
        }
    }

    // The frame image is stretched with FillBounds to cover the whole page behind the grid and the
    // panels.
    Box(
        modifier = Modifier.fillMaxSize().paint(
            painterResource(R.drawable.common_page_frame),
            contentScale = ContentScale.FillBounds,
        ), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = Dimens.itemGap)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.size(Dimens.itemGap))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                FilterOptions.CommonOrderView(
                    Modifier.padding(start = Dimens.itemGap),
                    orderVisible,
                )

                SearchView(searchText)

                FilterOptions.CommonFilterView(
                    Modifier.padding(end = Dimens.itemGap),
                    filterVisible,
                )

            }

            // Four fixed columns. Cards index into the already filtered and sorted list, so the
            // grid order follows the chosen sort.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.weight(1f).fillMaxWidth()
            ) {
                // Indices run from 0 until data.size, so data[index] stays in range. For example,
                // 10 skills give three rows, with 2 cards in the last.
                items(data.size) { index ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {

                        Spacer(modifier = Modifier.size(Dimens.itemGap))

                        skillCard(
                            skill = data[index],
                            size = ItemSize.LargePlus,
                            color = Color.White,
                            showName = true,
                        )

                        Spacer(modifier = Modifier.size(Dimens.itemGap))

                    }
                }
            }
        }

        // Drawn after the Column, so this panel overlays the grid. It receives the order flag, the
        // selected sort and the skill sort options to choose from.
        FilterPanel(
            modifier = Modifier.align(Alignment.TopStart).padding(
                top = Dimens.panelTopPadding(), end = Dimens.itemGap
            ), orderVisible, selectedSort, FilterOptions.skillSortOptions
        )

        // Only the skill level filters are offered here; the chosen ones land in selectedFilters,
        // which drives the list above.
        FilterLayout(
            modifier = Modifier.align(Alignment.TopEnd).padding(
                top = Dimens.panelTopPadding(), end = Dimens.itemGap
            ), filterVisible, selectedFilters, FilterOptions.skillLevelFilters
        )

    }

}
