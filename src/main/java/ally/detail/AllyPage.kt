/*
 * Shows the ally page: it reads the ally list from the shared settings initializer, keeps the
 * allies that match the search text and every active filter, sorts them by the chosen option and
 * lays them out in a four-column grid. The sort and filter panels are drawn over the page and
 * write into the remembered state, so each change recomposes the page and reruns the whole
 * filter-and-sort pass. When the page leaves composition, the initializer clears its "new" marks.
 */
package ally.detail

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
import com.pelsalio.core.model.ally.Ally
import screen.equip.SearchView

@Composable
fun AllyPage() {
    val search = remember { mutableStateOf("") }
    val showFilter = remember { mutableStateOf(false) }
    val filters = remember { mutableStateListOf<ItemFilter<Ally>>() }
    val showSortPanel = remember { mutableStateOf(false) }
    // FilterOptions.allySortOptions must not be empty, because first() throws on an empty list.
    val sortOption = remember { mutableStateOf(FilterOptions.allySortOptions.first()) }

    // 1) 原始数据
    val allies = SettingsHolder.instance.initializer.data
    // An empty search lets every ally through; otherwise a name must contain the text,
    // case-sensitively. An empty filters list also passes everything. If the option's label is
    // null, both sort keys are null and compareValues treats them as equal, so sortedWith, being
    // stable, keeps the filtered order.
    val filtered = allies
        .filter {
            if (search.value.isNotEmpty())
                it.name.contains(search.value)
            else true
        }
        .filter { ally ->
            // filters 为空则直接 true，否则 filters.all { … }
            filters.isEmpty() || filters.all { it.filter(ally) }
        }
    // 3) 信息排序
    val sorted = filtered.sortedWith(Comparator { a, b ->
        compareValues(
            sortOption.value.label?.invoke(a),
            sortOption.value.label?.invoke(b)
        )
    })

    // With Unit as the key, the effect is set up once per visit. setUnNew runs only on disposal,
    // so the "new" badges the grid shows (showNew = true) stay visible while the page is open.
    DisposableEffect(Unit) {
        onDispose {
            SettingsHolder.instance.initializer.setUnNew()
        }
    }
    Box(
        Modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.common_page_frame),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = Dimens.paddingStandard())
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.size(Dimens.paddingStandard()))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                FilterOptions.CommonOrderView(Modifier.padding(start = Dimens.paddingStandard()), showSortPanel)
                SearchView(search)
                FilterOptions.CommonFilterView(Modifier.padding(end = Dimens.paddingStandard()), showFilter)
            }
            // Four fixed columns; for example, ten allies make three rows, and the last row holds
            // two.
            LazyVerticalGrid(GridCells.Fixed(4), Modifier.weight(1f, false).fillMaxWidth()) {
                buildAllyGrid(sorted)
            }
        }

        // The panels come after the Column inside the Box, so they are drawn on top of the grid.
        // Changing showSortPanel or sortOption here recomposes AllyPage and re-sorts the list.
        FilterPanel.SortLayout(Modifier.align(Alignment.TopStart).padding(top = Dimens.panelTopPadding(), end = Dimens.paddingStandard()), showSortPanel, sortOption, FilterOptions.allySortOptions)
        // Filters added or removed here go into the snapshot list, so the filtered list is rebuilt
        // on the next recomposition.
        FilterLayout(Modifier.align(Alignment.TopEnd).padding(top = Dimens.panelTopPadding(), end = Dimens.paddingStandard()), showFilter, filters, FilterOptions.allyFilters)
    }
}

/**
 * Adds one cell per list entry, looked up by index. AllyPage passes the sorted list, so the cells
 * follow its order.
 */
fun LazyGridScope.buildAllyGrid(filtered: List<Ally>) {
    items(filtered.size) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.size(Dimens.paddingStandard()))
            SingleAllyView(
                filtered[it],
                showName = true,
                nameColor = Color.White,
                showNew = true,
                size = ItemSize.LargePlus
            )
            Spacer(modifier = Modifier.size(Dimens.paddingStandard()))
        }
    }
}
