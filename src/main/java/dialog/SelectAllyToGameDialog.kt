/*
 * Shows a dialog, only while show is true, for choosing which allies to take into the game. It
 * narrows the allies from SettingsHolder's initializer data by the search text and by every
 * ItemFilter in filterList, then sorts them with selected allies first. The result fills a
 * four-column grid of AllyListItem cells. The search text, the filter panel's visibility and the
 * filter list are remembered state, so any edit recomposes the dialog and recomputes the list.
 * FilterLayout writes into filterList and is drawn after the column so it sits over its top-end
 * corner.
 */
package dialog

import com.pelsalio.core.model.ally.Ally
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
import app.filter.FilterOptions.allyFilters
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import screen.equip.SearchView

@Composable
fun SelectAllyToGameDialog(show: MutableState<Boolean>){
    if (show.value){
        val search = remember {
            mutableStateOf("")
        }
        val filterShowed = remember {
            mutableStateOf(false)
        }
        val filterList = remember {
            mutableStateListOf<ItemFilter<Ally>>()
        }
        val gameHolder = SettingsHolder.getInstance().initializer.data
        // Example: with search "ab", an ally named "Kabu" is kept and one named "Kobu" is dropped.
        val filterList1 = gameHolder.filter {
            it.name.contains(search.value) || search.value.isEmpty()
        }
        val filterList2 = filterList1.filter {
            // An ally stays only if all filters accept it. return@forEach only ends the current
            // lambda call, so later filters still run, but r can never become true again.
            var r = true
            filterList.forEach { f ->
                if (!f.filter(it)){
                    r = false
                    return@forEach
                }
            }
            r
        }.sortedByDescending { it.selected }
        CommonDialog(title = stringResource(R.string.select_init_ally), onDismiss = remember (show){{
            dismiss(show)
        }}) {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The search and filter controls appear only when there are more than eight allies
                // in total.
                if (gameHolder.size > 8) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        //name
                        Spacer(Modifier.size(Dimens.itemSpacing))
                        SearchView(search)
                        //filter btn
                        FilterOptions.CommonFilterView(Modifier.padding(end = Dimens.sectionSpacing), filterShowed)
                    }
                }
                Spacer(Modifier.size(Dimens.sectionSpacing))
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.weight(1f,false).fillMaxWidth(),
                ) {
                    items(filterList2.size){
                        // Each cell gets the whole filtered list and the search state, so its
                        // allyItem can index into the list and clear the search on selection.
                        with(AllyListItem(filterList2,search)) {
                            allyItem(
                                index = it
                            )
                        }
                    }
                }
            }
            FilterLayout(modifier = Modifier.align(Alignment.TopEnd).padding(top = Dimens.filterTopPadding, end = Dimens.sectionSpacing), show = filterShowed, filter = filterList, filterList = allyFilters)
        }
    }
}
/**
 * When show becomes false, the dialog body leaves composition, and its remembered search text and
 * filters are dropped.
 */
fun dismiss(visible: MutableState<Boolean>){
    visible.value = false
}
