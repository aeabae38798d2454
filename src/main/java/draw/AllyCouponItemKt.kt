/*
 * Draws one draw-shop entry as a row: a framed icon on the left and, on the right, the key cost, a
 * draw button and the pity counter. The cost and the button's enabled state both come from
 * SettingsHolder's allyCouponRate and RewardManager's key count. The show flag links the two
 * sides. A successful click sets it to start the finish animation on the icon badge, and the
 * badge's end callback clears it. The draw itself runs in DrawManager.runDrawBatch. Key shortfalls
 * only produce a snack message and a gift offer.
 */
package draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.gift.GiftPoolManager
import app.reward.RewardManager
import app.screen.background.ItemSize
import app.screen.background.KeyPoint
import app.screen.effect.Prefixes.drawPrefix
import app.screen.effect.Prefixes.equipOnPrefix
import app.state.TutorialState
import theme.Dimens
import app.ui.skill.EquipOnBadge
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import ui.button.PriceType
import dialog.ForeverGif as foreverGif
import lottery.DrawManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AllyCouponItem() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered so the badge animation flag survives recomposition. It is only set true by a
        // successful draw click and only reset by EquipOnBadge's callback.
        val show = remember { mutableStateOf(false) }
        Box(Modifier.size(ItemSize.HugeTalent.frameSize), Alignment.TopStart) {
            // The looping background animation is hidden while an award is pending and comes back
            // once pendingAward returns to null.
            if (GameUiState.pendingAward.value == null) {
                foreverGif(
                    Modifier.fillMaxSize().scale(3f),
                    drawPrefix.gif,
                    drawPrefix.count,
                    0.dp, withPause = true
                )
            }
            // The frame is shifted down by itemOffsetY, the same offset applied to the right-hand
            // column, so both sides stay aligned.
            Image(
                painterResource(R.drawable.shop_draw_frame),
                null,
                Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    .graphicsLayer { translationY = Dimens.itemOffsetY.toPx() },
                contentScale = ContentScale.FillWidth
            )
            Image(painterResource(R.drawable.draw_icon), null, Modifier.fillMaxSize().padding(Dimens.itemSpacing))
            // Plays the equip-on frames while show is true. The trailing lambda clears show so that the
            // next draw can start the animation again.
            EquipOnBadge(
                Modifier.width(Dimens.badgeWidth),
                show.value,
                equipOnPrefix.count,
                equipOnPrefix.gif
            ) { show.value = false }
        }
        Column(
            Modifier.graphicsLayer { translationY = Dimens.itemOffsetY.toPx() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows the key cost of one draw, rate times ten. The enabled check below, keys / rate
            // >= 10, is the same bound for a positive rate. Example: rate 5 shows 50, so 50 keys
            // enable the button and 45 keys give 9, which disables it.
            KeyPoint(SettingsHolder.instance.gameCore.allyCouponRate * 10)
            Spacer(Modifier.height(Dimens.itemSpacing))
            GameButton(
                text = stringResource(R.string.draw_card),
                buttonSize = ButtonSize.Medium,
                buttonColor = ButtonColor.Orange,
                priceType = PriceType.Normal,
                enabled = RewardManager.keys.value /
                        SettingsHolder.instance.gameCore.allyCouponRate >= 10
            ) {
                // Any click, successful or not, clears the tutorial hint.
                TutorialState.hintShown.value = false
                // The handler repeats the enabled test, so a short balance here only shows the
                // not-enough-keys message and offers the first gift not yet shown.
                if (RewardManager.keys.value / SettingsHolder.instance.gameCore.allyCouponRate < 10) {
                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.key_not_enough))
                    GiftPoolManager.showFirstUnshownGiftOnIdle()
                } else {
                    show.value = true
                    // The draw batch is launched on GameApp.instance.scope rather than on a scope
                    // tied to this composable, and it runs on the main dispatcher.
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        DrawManager.runDrawBatch()
                    }
                }
            }
            Spacer(Modifier.height(Dimens.itemSpacing))
            // Shows DrawManager.pityLeft as read when this text is composed.
            Text(
                stringResource(R.string.left_draw_orange, DrawManager.pityLeft),
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center,
            )
        }

    }
}
