/*
 * Shows a dialog of key purchase offers while a caller-owned boolean state is true, and handles
 * buying one of them. GetKeyDialog draws a CommonDialog whose content comes from
 * GetKeyDialogSingletons, and dismissing it clears the state. showKeyItem draws one KeyItem as an
 * award icon with its text, an optional discount badge and a buy button. The has_billing resource
 * flag decides the button label, its price type and which purchase path onKeyItemClick takes.
 * Either path ends by applying the sell's award through ShopManager on the main dispatcher.
 */
package dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.battle.SettingsHolder
import app.pay.KeyItem
import app.pay.PayManager
import app.pay.PurchaseProducts
import app.screen.background.ItemSize
import app.shop.SellUtils
import app.shop.ShopManager
import theme.Dimens

import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import ui.button.PriceType

/**
 * The caller owns unlock: setting it true shows the dialog, and onDismiss sets it back to false,
 * which removes the dialog on the next recomposition.
 */
@Composable
fun GetKeyDialog(
    unlock: MutableState<Boolean>,
) {
    if (unlock.value) {
        CommonDialog(
            backgroundRes = AppResources.drawable.common_big_pad2,
            onDismiss = { unlock.value = false },
            // Five or six packs in two rows, priced as the billing flags say.
            content = GetKeyDialogSingletons.getKeyDialogLambda
        )
    }
}

@Composable
fun showKeyItem(keyItems: KeyItem) {
    // Null when url is not numeric or no sellPool entry matches; without billing a null sell
    // makes the button do nothing.
    val sell =
        keyItems.url.toIntOrNull()?.let { SettingsHolder.instance.gameCore.sellPool.find { sell -> sell.id == it } }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // TopStart alignment puts the discount badge over the top-left corner of the award item,
        // since both are children of this Box.
        Box(contentAlignment = Alignment.TopStart) {
            SingleAwardItem(
                stringResource(AppResources.string.key_title),
                icon = AppResources.drawable.common_key,
                text = keyItems.text,
                param = defaultItemParams.copy(numInFrame = true, itemSize = ItemSize.LargePlus, frameDrawable = null)
            )
            // An empty discount string means no badge is drawn at all.
            if (keyItems.discount.isNotEmpty()) {
                Box(
                    modifier = Modifier.align(Alignment.TopStart).graphicsLayer {
                        // Turning clipping off lets the badge image and text draw past the layer's
                        // bounds.
                        this.clip = false
                    }, contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(AppResources.drawable.shop_discount),
                        contentDescription = keyItems.discount,
                        modifier = Modifier.size(Dimens.discountIconSize)
                    )
                    Text(
                        keyItems.discount,
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // The same flag is read again in onKeyItemClick, so the label shown here and the purchase
        // path taken there follow the same branch.
        val hasBilling = GameApp.instance.resources.getBoolean(AppResources.bool.has_billing)
        // The fallback applies only to the non-billing branch: billing always shows dollar,
        // otherwise the price text or the buy string when sell is null.
        val text =
            if (hasBilling) keyItems.dollar else sell?.let { SellUtils.priceText(it) }
                ?: stringResource(
                    AppResources.string.buy
                )
        // The price type is RealMoney only when there is no billing and the sell reports
        // isAifadian; in every other case it is Normal.
        val pt = if (hasBilling) PriceType.Normal
        else {
            if (sell?.isAifadian() == true) PriceType.RealMoney
            else PriceType.Normal
        }
        GameButton.gameButton(
            text = text,
            size = ButtonSize.Small,
            priceType = pt,
            buttonColor = ButtonColor.Orange
        ) {
            onKeyItemClick(sell, keyItems)
        }
    }
}

/**
 * With billing, this goes through PayManager and applies the award in its callback. Without
 * billing, it uses SellUtils.purchase on the sell already looked up by showKeyItem.
 */
fun onKeyItemClick(
    sell: Sell?,
    keyItems: KeyItem
) {
    val hasBilling = GameApp.instance.resources.getBoolean(AppResources.bool.has_billing)
    if (hasBilling) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            // Billing path ignores the passed sell and looks it up again; throws if url is
            // not an integer or no sellPool entry has that id.
            val sell = SettingsHolder.instance.gameCore.sellPool.first { it.id == keyItems.url.toInt() }
            PayManager.purchase(sell) {
                GameApp.globalScope.launch(Dispatchers.Main) {
                    // The award is applied only from inside the purchase callback, and it is
                    // posted back onto the main dispatcher.
                    ShopManager.applyAward(sell, sell.toAward())
                }
            }
        }
    } else {
        sell?.let {
            // The award is granted only when SellUtils.purchase returns true. A false result
            // leaves state untouched here.
            if (SellUtils.purchase(it, true)) {
                GameApp.globalScope.launch(Dispatchers.Main) {
                    ShopManager.applyAward(it, it.toAward())
                }
            }
        }
    }
}
