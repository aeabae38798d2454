/*
 * Shows one shop gift as a dialog driven by a caller-owned MutableState<Gift?>: a non-null value
 * opens it, and closing or buying sets it back to null. The composable hides a gift whose purchase
 * flag is stored and whose limitBuy is nonzero, looks up the matching Sell, and draws its icon,
 * description, award row and price button. Both closing paths record the gift as shown with
 * GiftPoolManager before clearing the state. Buying uses either the billing flow or the in-game
 * purchase, chosen by the has_billing resource, and the award then goes to ShopManager on the main
 * dispatcher.
 */
package feature.gift.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datastore.KeyValueStore
import app.gift.GiftPoolManager
import app.battle.SnackMessages
import app.pay.PayManager
import app.shop.ShopManager
import app.shop.priceText
import app.shop.purchase
import app.theme.ColorPalette
import theme.Dimens
import app.screen.effect.StrokedText
import app.screen.background.ItemSize
import app.navigation.DamageNumberRes
import ui.button.gameButton
import ui.button.PriceType
import dialog.CommonDialog
import dialog.AwardList as awardList
import dialog.defaultItemParams
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Gift
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward

/**
 * 商店礼物
 */
@Composable
fun GiftDetailDialog(
    show: MutableState<Gift?>
) {

    val giftN = show.value
    // A limited gift that was already bought is not shown again
    val gift =
        if (giftN == null || (KeyValueStore.getBoolean("qnxp0_" + giftN.id) && giftN.limitBuy != 0)) {
            null
        } else {
            giftN
        }

    gift?.let { theGift ->
        val sell = GiftPoolManager.findSellByGift(theGift)
        // With no matching Sell, the composable returns and draws nothing, and show.value is left
        // as it was.
        if (sell == null) {
            return
        }

        // Dismissal goes through dismissGift, so the gift is marked as shown before the state is
        // cleared.
        CommonDialog(
            title = theGift.name,
            onDismiss = {
                dismissGift(gift = theGift, show)
            }
        ) {

            Image(
                painter = painterResource(id = DamageNumberRes.getDrawableIdByName(theGift.icon)),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = Dimens.dialogBottomPadding)
                    .padding(horizontal = Dimens.dialogImagePadding())
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dialogContentHeight())
                    .padding(horizontal = Dimens.paddingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val textMod = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = Dimens.textHorizontalPadding(), vertical = Dimens.paddingMedium)
                    .zIndex(999f)
                StrokedText(
                    modifier = textMod,
                    text = sell.desc.replace(oldValue = "\\n", newValue = "\n"),
                    color = Color.Red,
                    strokeColor = Color.White,
                    style = MaterialTheme.typography.h1
                )

                // This weighted spacer takes the free height of the fixed-height column, so the
                // award row and the button sit at its bottom.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Dimens.paddingMedium))
                        .background(ColorPalette.overlayFaint),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    awardList(
                        award = sell.toAward(),
                        param = defaultItemParams.copy(
                            itemSize = ItemSize.Large,
                            textColor = Color.White,
                        ),
                        arrangement = Arrangement.spacedBy(Dimens.awardSpacing())
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.buttonTopSpacing))

                val priceText = sell.priceText()
                // RealMoney is chosen only when the sell is isAifadian and the build has no
                // billing. Every other case uses Normal.
                val priceType = if (sell.isAifadian() &&
                    !GameApp.instance.resources.getBoolean(R.bool.has_billing)
                ) {
                    PriceType.RealMoney
                } else {
                    PriceType.Normal
                }
                gameButton(
                    text = priceText,
                    priceType = priceType,
                    onClick = {
                        purchaseGift(gift = theGift, show, sell)
                    }
                )
            }
        }
    }
}

private fun dismissGift(gift: Gift, show: MutableState<Gift?>) {
    GiftPoolManager.markGiftDialogShown(gift)
    show.value = null
}

/**
 * The dialog is marked as shown and closed before the purchase result is known. The sold-out check
 * repeats the one in the composable, this time at click time.
 */
private fun purchaseGift(gift: Gift, show: MutableState<Gift?>, sell: Sell) {
    GiftPoolManager.markGiftDialogShown(gift)
    show.value = null
    if (KeyValueStore.getBoolean("qnxp0_" + gift.id) && gift.limitBuy != 0) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.sold_out))
    } else {
        // With billing, PayManager runs the payment and the award is applied only from onSuccess
        // through launchAward. Without billing, the award is applied only when sell.purchase(true)
        // returns true.
        GameApp.globalScope.launch(Dispatchers.Main) {
            if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                PayManager.purchase(sell, onSuccess = {
                    launchAward(sell)
                })
            } else if (sell.purchase(true)) {
                ShopManager.applyAward(sell, sell.toAward())
            }
        }
    }
}

/**
 * Applies the award in a new coroutine on the main dispatcher of the global scope, not directly
 * inside the payment callback.
 */
private fun launchAward(sell: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        ShopManager.applyAward(sell, sell.toAward())
    }
}
