/*
 * Shows a tap-to-dismiss overlay and an animated, scrollable column with one button per entry of
 * filterList whenever show is true. Each button's image reflects whether its entry is in the
 * shared filter list. Clicking a button hands the index to toggleSelection, which edits that list.
 * Because show is a MutableState and filter a SnapshotStateList, every change recomposes this
 * layout and anything else reading them.
 */
package app.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

@Composable
fun <T> FilterLayout(
    modifier:Modifier,
    show: MutableState<Boolean>,
    filter: SnapshotStateList<ItemFilter<T>>,
    filterList: List<ItemFilter<T>>
){
    // The overlay sits outside AnimatedVisibility, so it appears and vanishes at once while the
    // column animates; in a stacking parent the column, emitted later, draws above it.
    if (show.value){
        Box(
            Modifier
                .fillMaxSize()
                .clickable {
                    // A tap anywhere on the overlay only hides the panel; the current selection is
                    // kept.
                    dismiss(show)
                }
                .background(ColorPalette.overlayFaint)
        )
    }
    AnimatedVisibility(
        show.value,
        modifier=modifier
    ) {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
        ) {
            filterList.indices.forEach {i->
                val isSelect=filter.contains(filterList[i])
                EffectButton(
                    onClick = {
                        toggleSelection(filter, filterList, i)
                    },
                    debounceMs = 200
                ){
                    Box(
                        Modifier.padding(bottom = Dimens.paddingSmall),
                        contentAlignment = Alignment.Center
                    ) {
                        // Orange marks a selected entry.
                        Image(
                            painter = painterResource(
                                if (isSelect) R.drawable.common_button_orange
                                else R.drawable.common_button_1_new
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.buttonWidth(),Dimens.buttonHeight),
                        )
                        Text(
                            filterList[i].name,
                            color=filterList[i].color,
                            style = MaterialTheme.typography.h3,
                        )
                    }
                }
            }
        }
    }
}

// Selecting a filter drops any selected filter that shares an excluded type with it
private fun <T> toggleSelection(
    filter: SnapshotStateList<ItemFilter<T>>,
    filterList: List<ItemFilter<T>>,
    index: Int
) {
    // Deselecting removes just this entry; the other branch runs only when it is absent, so the
    // list never holds duplicates.
    if (filter.contains(filterList[index])) {
        filter.remove(filterList[index])
    } else {
        // Removal runs before add, because an entry with any excludeTypes overlaps itself.
        // Example: A[1,2], B[2,3], C[4]; with [A, C] selected, clicking B gives [C, B].
        filter.removeAll { current -> hasOverlap(filterList, index, current) }
        filter.add(filterList[index])
    }
}

/**
 * True when the two entries share at least one excludeTypes value; an entry with an empty list
 * never overlaps anything.
 */
private fun<T> hasOverlap(
    filterList: List<ItemFilter<T>>,
    i: Int,
    list:ItemFilter<T>)= filterList[i].excludeTypes
    .intersect(list.excludeTypes.toSet())
    .isNotEmpty()

/**
 * Setting show to false removes the overlay and starts the column's exit animation.
 */
private fun dismiss(show:MutableState<Boolean>){
    show.value=false
}
