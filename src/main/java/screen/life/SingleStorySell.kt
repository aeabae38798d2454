/*
 * Renders one story's shop card: a tappable framed portrait that opens the story, the story name,
 * and a buy button. The button's label, enabled state and price styling come from the story's
 * linked sell and its unlock status. Taps on the button go to onBuyClick, which reports an
 * existing purchase, buys directly through SellUtils when the build has no billing, or starts a
 * PayManager purchase that grants the award on success. Awards are applied on the main thread in
 * the app-wide coroutine scope. The GraphicsLayerScope helpers only set draw-time translations, so
 * layout sizes stay unchanged.
 */
package screen.life

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.navigation.DamageNumberRes
import app.pay.PayManager
import app.shop.SellUtils
import app.shop.ShopManager
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.story.Story
import com.pelsalio.core.model.sell.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.UnlockManager
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton
import ui.button.PriceType
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SingleStorySell(
    modifier: Modifier = Modifier,
    story: Story
) {
    // first throws if no sell in sellPool has this story's sellId, so every story shown here needs
    // a matching sell entry.
    val sell = SettingsHolder.instance.gameCore.sellPool.first { it.id == story.sellId }
    Column(
        modifier = modifier.padding(
            horizontal = Dimens.padding(),
            vertical = Dimens.padding()
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on story, the same lambda instance is reused across recompositions until the story
        // changes, so EffectButton is not handed a new onClick each time.
        val callStory = remember(story) { { selectStory(story) } }
        EffectButton(onClick = callStory) {
            Image(
                painter = painterResource(R.drawable.prestige_frame),
                contentDescription = null,
                modifier = Modifier.width(Dimens.frameWidth()),
                contentScale = ContentScale.FillWidth,
            )
            Image(
                painter = painterResource(DamageNumberRes.getDrawableIdByName(story.pic)),
                contentDescription = null,
                modifier = Modifier.size(Dimens.frameSize())
                    .graphicsLayer { offsetImage() },
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(R.string.check),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = MaterialTheme.typography.h5
            )
        }
        Text(
            text = story.name,
            modifier = Modifier.graphicsLayer { setTranslationYSmall() },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = MaterialTheme.typography.h3
        )

        // The story's unlock condition being met is treated as bought: it switches the label to
        // the bought text and disables the button.
        val unlocked = UnlockManager.isUnlockConditionMet(SettingsHolder.instance.gameCore.getUnlockById(story.unlockId))
        // Keyed on both inputs, the handler is rebuilt when the unlock state flips or a different
        // sell is resolved, so it never acts on a stale flag.
        val onClick = remember(unlocked, sell) { { onBuyClick(unlocked, sell) } }
        val text = if(unlocked) stringResource(R.string.bought) else SellUtils.priceText(sell)
        // Without in-app billing, sells flagged isAifadian are shown with a real-money price
        val priceType = if(sell.isAifadian() && !(GameApp.instance.resources.getBoolean(R.bool.has_billing)))
            PriceType.RealMoney
        else PriceType.Normal
        GameButton.gameButton(
            Modifier.graphicsLayer { setTranslationYMedium() },
            text = text,
            size = ButtonSize.Medium,
            enable = !unlocked,
            priceType = priceType,
            buttonColor = ButtonColor.Orange,
            onClick = onClick
        )
    }
}

private fun GraphicsLayerScope.offsetImage() {
    // toPx is available because GraphicsLayerScope is also a Density; the negated values shift the
    // portrait against the positive Dimens offsets.
    translationX = -Dimens.offsetX().toPx()
    translationY = -Dimens.offsetY().toPx()
}

private fun GraphicsLayerScope.setTranslationYSmall() {
    translationY = -Dimens.padding().toPx()
}

private fun GraphicsLayerScope.setTranslationYMedium() {
    translationY = -Dimens.offsetYLarge().toPx()
}

/**
 * Branch order matters: an unlocked story only shows the bought message, a build without billing
 * charges in-game through SellUtils, and only a billing build reaches PayManager.
 */
private fun onBuyClick(boughtFlag: Boolean, sell: Sell) {
    if (boughtFlag)
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.bought))
    else if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
        // The award is applied only when SellUtils.purchase returns true, so a failed purchase
        // grants nothing.
        if (SellUtils.purchase(sell, true))
            GameApp.globalScope.launch(Dispatchers.Main) {
                ShopManager.applyAward(sell, sell.toAward())
            }
    } else {
        GameApp.globalScope.launch(Dispatchers.Main) {
            PayManager.purchase(sell, onSuccess = { launchAward(sell) })
            // This runs in the same coroutine right after PayManager.purchase returns, independent
            // of whether onSuccess has fired.
            GameUiState.currentUnlock.value = null
        }
    }
}

/**
 * Used as the onSuccess callback; launching on Dispatchers.Main puts applyAward on the main thread
 * whatever thread the callback comes from.
 */
private fun launchAward(sell: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        ShopManager.applyAward(sell, sell.toAward())
    }
}
