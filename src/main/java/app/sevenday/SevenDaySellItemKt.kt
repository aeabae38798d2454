/*
 * Renders one card for a timed sale entry from a Sell and a stop time. The left side shows the
 * item picture and name, plus an optional remaining-stock tag and discount badge. The middle
 * column shows a countdown and the award list, and the right side shows the buy button.
 * SevenDaySellItem builds the card and calls LeftNumView for the stock tag when the stock
 * condition holds.
 */
package app.sevenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import dialog.AwardList
import dialog.defaultItemParams
import app.screen.background.ItemSize
import screen.sell.SellButton
import app.theme.ColorPalette
import theme.Dimens
import app.navigation.DamageNumberRes
import app.navigation.TimeUtils

/**
 * Fills the sell_left_tips string resource with sell.storage and draws it in white on a rounded
 * tag; the caller's modifier comes first, so it decides the tag's position.
 */
@Composable
fun LeftNumView(modifier: Modifier, sell: Sell) {
    Text(
        text = stringResource(R.string.sell_left_tips, sell.storage),
        modifier = modifier
            .clip(RoundedCornerShape(20f))
            .background(ColorPalette.tagBackground)
            .padding(horizontal = Dimens.tagPaddingHorizontal, vertical = Dimens.tagPaddingVertical),
        color = Color.White,
        style = MaterialTheme.typography.h6
    )
}

@Composable
fun SevenDaySellItem(sell: Sell, stopAt:Long) {
    // The frame image is the first child, so it is drawn beneath the Row that follows.
    Box(
        modifier = Modifier.fillMaxWidth().height(Dimens.itemHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the frame to the card's full width and height and ignores the
        // image's aspect ratio.
        Image(
            painter = painterResource(R.drawable.common_frame_focus_big),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The two weighted spacers take up all the free width, which pushes the icon box to the
        // left and the button to the right, with the award column between them.
        Row (modifier = Modifier.fillMaxSize().padding(Dimens.rowPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
            ) {
            Box(modifier = Modifier.width(Dimens.iconBoxWidth),
                contentAlignment = Alignment.TopStart){
                // The picture's drawable id is looked up from the sell.pic name through
                // DamageNumberRes.
                Image(
                    painter = painterResource(DamageNumberRes.getDrawableIdByName(sell.pic)),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconWidth, Dimens.iconHeight),
                    contentScale = ContentScale.FillWidth
                )
                // The name is anchored at the bottom centre and then shifted down at draw time; a
                // graphicsLayer translation does not change layout, so the text can be drawn
                // outside the icon box.
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .graphicsLayer {
                                   translationY=Dimens.nameOffset.toPx()
                        },
                    color = Color.White,
                    text = sell.name,
                    overflow = TextOverflow.Visible,
                    style = MaterialTheme.typography.h4
                )

                // Remaining stock is only shown for limited items
                if (sell.storage in 1..6000) {
                    // The tag shows only when storage is from 1 to 6000 inclusive, so a storage of
                    // 0 or 6001 shows no tag; it is centred and then moved by leftNumOffset at
                    // draw time.
                    LeftNumView(Modifier
                        .align(Alignment.Center)
                        .graphicsLayer {
                            translationY=Dimens.leftNumOffset.toPx()
                        }, sell)
                }

                // Any desc2 other than the exact string "0" shows the badge, and desc2 is printed
                // over it as it is.
                if (sell.desc2 != "0") {
                    Box(
                        modifier = Modifier
                            .padding(top = Dimens.discountTopPadding)
                            .align(Alignment.TopStart),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.shop_discount),
                            contentDescription = null,
                            modifier = Modifier.size(Dimens.discountSize),
                             )

                        val text = sell.desc2
                        // The negative offset lifts the discount text up over the badge image.
                        Text(
                            text = text,
                            modifier = Modifier.offset(y = -Dimens.discountTextOffset),
                            style = MaterialTheme.typography.h5
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // The whole column is moved vertically by columnOffset at draw time, and its layout
            // slot stays where it was.
            Column (modifier = Modifier
                .graphicsLayer {
                    translationY=Dimens.columnOffset.toPx()
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally){
                // The countdown text is the time_left label followed by
                // TimeUtils.formatTimeLeft(stopAt).
                Text(
                    text = stringResource(R.string.time_left) + TimeUtils.formatTimeLeft(stopAt),
                    color = Color.White,
                    style = MaterialTheme.typography.h3
                )
                // The award comes from the sell with extraDiamond and extraKey set to 0 in the
                // copy, so those extras are left out; items are drawn large and without names.
                AwardList(
                    award = sell.toAward().copy(extraDiamond = 0, extraKey = 0),
                    param = defaultItemParams.copy(
                        showName = false,
                        itemSize = ItemSize.Large
                    ),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The whole Sell is passed to SellButton.
            SellButton(sell)
        }
    }
}
