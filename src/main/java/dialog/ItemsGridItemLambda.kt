/*
 * Draws one badge cell of the grid, looking up the filtered pair at the given position and padding
 * it above and below with spacers.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.Dimens

class ItemsGridItemLambda(private val list: List<Pair<Int, Int>>) {
    @Composable
    fun LazyGridItemScope.ItemCell(index: Int) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(Dimens.spacerSize))
            // The pair's first value is the badge's position in TeamManager's badges, and the
            // second is its count.
            OneBadgeItem(list[index].first, list[index].second)
            Spacer(modifier = Modifier.size(Dimens.spacerSize))
        }
    }
}
