/*
 * Builds the badge dialog body. Badge counts held by TeamManager are filtered down to owned badges
 * and laid out in a four-column lazy grid. Each cell is drawn by ItemsGridItemLambda from the same
 * filtered list.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.game.TeamManager

object ItemsGridContentLambda {
    @Composable
    fun BoxScope.ItemsDialog() {

        // 背包内的徽章
        val teamManager = TeamManager
        // Keeps each badge's original index with its count before dropping counts that are not
        // positive; badges [0, 3, 1] give [(1, 3), (2, 1)].
        val list = teamManager.badges.mapIndexed { index, i -> Pair(index, i) }.filter { it.second > 0 }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            LazyVerticalGrid(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                columns = GridCells.Fixed(4),
                content = {
                    addItems(list, this)
                }
            )
        }
    }

    private fun addItems(list: List<Pair<Int, Int>>, scope: LazyGridScope) {

        // The grid index points into the filtered list, not at the badge's own index.
        scope.items(list.size) { index ->
            ItemsGridItemLambda(list).apply { ItemCell(index) }
        }
    }
}
