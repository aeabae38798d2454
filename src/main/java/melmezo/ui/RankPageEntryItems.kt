/*
 * Renders one row of the rank list after the first three entries, shifting each lazy index to its
 * list entry and its shown rank.
 */
package melmezo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens
import game.pvp.AllRankData
import screen.rank.singleRecord

internal class RankPageEntryItems(private val rankList: List<AllRankData>) {
    /**
     * index must stay below rankList.size - 3. A list of 10 gives indices 0 to 6, which map to
     * entries 3 to 9 and ranks 4 to 10.
     */
    @Composable
    fun LazyItemScope.renderItems(index: Int) {
        // The first three entries are shown separately, so rows start at rank 4
        singleRecord(rankList[index + 3], index + 4, MelmeZoAllScreenSingletons.scoreTextLambda)
        Spacer(Modifier.size(Dimens.rowSpacing()))
    }
}
