/*
 * Renders the rank reward list as a single lazy item followed by a section spacer.
 */
package melmezo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens
import game.pvp.AllRankData

internal class RankPageListItem(private val rankList: List<AllRankData>) {
    @Composable
    fun LazyItemScope.renderList() {
        // The whole list is passed here, while the entry rows skip its first three entries.
        showRewardList(rankList)
        Spacer(Modifier.size(Dimens.sectionSpacing))
    }
}
