/*
 * Renders one shop sale as a fixed-size tile. It looks up the sale's item pool in the shared game
 * core, turns it into an award and draws it as a centred list of large items. Two overlays depend
 * on the sale's fields: a remaining-stock tip drawn above centre, and a discount badge at the top
 * showing desc2.
 */
package screen.sell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.SettingsHolder
import app.screen.background.ItemSize
import app.theme.ColorPalette
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import dialog.AwardList
import dialog.defaultItemParams

@Composable
fun SingleNormalChest(modifier: Modifier = Modifier, sell: Sell) {
    // The fixed size comes before the caller's modifier, so any size modifier passed in is held
    // within this size.
    Box(modifier = Modifier.size(Dimens.singleChestWidth, Dimens.singleChestHeight).then(modifier), contentAlignment = Alignment.Center) {
        val pool1 = SettingsHolder.getInstance().gameCore.getPoolById(sell.itemId)
        // The reward comes from the pool named by sell.itemId.
        val welfare = pool1.toAward()

        // A data-class copy is used here, so only the item size and text colour change and the
        // shared defaultItemParams is left as it is.
        val params = defaultItemParams.copy(itemSize = ItemSize.LargePlus, textColor = Color.White)
        AwardList(award = welfare, arrangement = Arrangement.Center, param = params)
        // The tip shows only for stock counts from 2 through 999 inclusive. For example, storage 5
        // shows the tip formatted with 5, while storage 1 or 1000 shows nothing.
        if(sell.storage in 2..999) {
            Text(
                text = stringResource(R.string.sell_left_tips, sell.storage),
                color = Color.White,
                style = MaterialTheme.typography.h4,
                modifier = Modifier
                    .graphicsLayer {
                        // The translation is applied in the graphics layer, so it moves the drawn
                        // tip upward without changing its measured position. The award list laid
                        // out under it stays where it is.
                        translationY = - Dimens.sellTipsOffsetY.toPx()
                    }
                    .background(ColorPalette.overlayFaint)
            )
        }
        // The badge is skipped only when desc2 is exactly the string "0". Any other value is drawn
        // as the badge text.
        if(sell.desc2 != "0") {
            // The badge is aligned to the top centre of the outer Box, then shifted left and down
            // by the dimens.
            Box(modifier = Modifier.align(Alignment.TopCenter).offset(x = -Dimens.discountBadgeOffsetX, y = Dimens.discountBadgeOffsetY), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.shop_discount), contentDescription = null, modifier = Modifier.size(Dimens.discountIconSize))
                Text(
                    text = sell.desc2,
                    modifier = Modifier.offset(x = Dimens.discountTextOffsetX, y = -Dimens.discountTextOffsetY),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
