package screen.equip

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
import androidx.compose.foundation.lazy.grid.LazyGridScope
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
import app.filter.FilterLayout
import app.filter.FilterOptions
import app.filter.FilterPanel
import app.filter.ItemFilter
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import kotlin.comparisons.compareValues

@Composable
fun HeroPage() {
    // Each piece of UI state is remembered so it survives recomposition; searchText is edited
    // through SearchView and read by the name filter below.
    val searchText = remember { mutableStateOf("") }
    val isFilterExpanded = remember { mutableStateOf(false) }
    // Filters picked in FilterLayout land in this snapshot list, so adding or removing one
    // recomposes the page and re-runs the filtering.
    val selectedFilters = remember { mutableStateListOf<ItemFilter<Skill>>() }
    val isOrderExpanded = remember { mutableStateOf(false) }
    // The sort order starts as the first entry of skillDisplayOptions until the order panel
    // changes it.
    val selectedOrder = remember { mutableStateOf(FilterOptions.skillDisplayOptions.first()) }

    // The skill list is read fresh on every recomposition, and the search, filter and sort steps
    // below are recomputed from it each time.
    val skills = SettingsHolder.instance.dataLoader.data
    // This is true when the search box is empty, which lets every skill pass the name test on the
    // next line.
    val useSearchText = searchText.value.isEmpty()

    // The match is case-sensitive: searching "Fire" keeps a skill named "Fireball" but drops one
    // named "fireball".
    val searchedData = skills.filter { useSearchText || it.name.contains(searchText.value) }
    // A skill must pass every selected filter; with no filters selected, all() returns true and
    // every searched skill is kept.
    val filteredData = searchedData.filter { item ->
        selectedFilters.all { it.filter(item) }
    }

    // Skills are ordered by the value the current option's label returns; if there is no label, or
    // either value is null, the pair counts as equal, and the stable sort keeps their filtered
    // order.
    val selectedData =
        filteredData.sortedWith { a, b ->
            compareValues(
                selectedOrder.value.label?.invoke(a) ?: return@sortedWith 0,
                selectedOrder.value.label?.invoke(b) ?: return@sortedWith 0
            )
        }

    // Clears the "new" markers of the skills when the page is left
    DisposableEffect(Unit) {
        // Since the effect is keyed on Unit, it is set up once, and this runs when HeroPage leaves
        // the composition.
        onDispose {
            SettingsHolder.instance.dataLoader.setUnNew()
        }
    }

    // The two panels are placed after the Column inside this Box, so they draw on top of the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.common_page_frame),
                contentScale = ContentScale.FillBounds
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = Dimens.commonPadding())
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.size(Dimens.commonPadding()))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                FilterOptions.CommonOrderView(
                    Modifier.padding(start = Dimens.commonPadding()),
                    isOrderExpanded
                )

                SearchView(searchText)

                FilterOptions.CommonFilterView(
                    Modifier.padding(end = Dimens.commonPadding()),
                    isFilterExpanded
                )
            }
            // The grid shows four skills per row and takes the height the Column has left.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                buildSkillGrid(selectedData, this)
            }
        }
        // This panel shares isOrderExpanded with CommonOrderView and writes selectedOrder, which
        // triggers the re-sort above.
        FilterPanel.OrderLayout(
            modifier = Modifier.align(Alignment.TopStart).padding(top = Dimens.panelTopPadding(), end = Dimens.commonPadding()),
            isOrderExpanded = isOrderExpanded,
            selectedOrder = selectedOrder,
            options = FilterOptions.skillDisplayOptions
        )
        // This panel shares isFilterExpanded with CommonFilterView and edits selectedFilters,
        // which the filtering step reads.
        FilterLayout(
            modifier = Modifier.align(Alignment.TopEnd).padding(top = Dimens.panelTopPadding(), end = Dimens.commonPadding()),
            show = isFilterExpanded,
            filter = selectedFilters,
            filterList = FilterOptions.skillRarityFilters
        )
    }
}

/**
 * Adds one grid cell per skill to the scope it is given, keyed by position in the already sorted
 * list.
 */
fun buildSkillGrid(list: List<Skill>, scope: LazyGridScope) {
    scope.items(list.size) { index ->
        val item = list[index].copy(name = "")
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.size(Dimens.commonPadding()))
            SingleHeroView(item, ItemSize.LargePlus, true, false, false, Color.White, false, true)
            Spacer(Modifier.size(Dimens.commonPadding()))
        }
    }
}
