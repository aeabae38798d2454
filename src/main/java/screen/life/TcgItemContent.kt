/*
 * Draws one cell of the card grid. It looks up the card at the given index in the shared
 * collection and shows it as a small padded card with a spacer below it.
 */
package screen.life

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screen.background.CardSize
import app.skill.QualityResources
import theme.Dimens
import app.tcg.TcgCardCollection
import app.ui.event.CommonCard2

/**
 * 卡牌网格单项的内容实现
 */
object TcgItemContent {
    @Composable
    fun content(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // The index is read directly by position, so it must fall within the collection's card
        // list.
        val card = TcgCardCollection.cards[index]
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(
                horizontal = Dimens.T1,
                vertical = Dimens.T1
            )
        ) {
            // The card is drawn at the small card size, and QualityResources turns its quality
            // into a frame resource.
            CommonCard2(
                cardSize = CardSize.Small,
                title = card.name,
                icon = card.pic,
                frameRes = QualityResources.cardFrameFor(card.quality),
            )
            // Adds extra space below the card on top of the column's own vertical padding.
            Spacer(Modifier.size(Dimens.S1))
        }
    }
}
