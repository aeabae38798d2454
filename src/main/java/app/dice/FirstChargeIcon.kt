/*
 * Shows one tappable icon column per available gift and picks a current gift for the shared game
 * UI state. The gift list is fetched from GiftPoolManager inside an effect that reruns when a
 * counter, energy or extra money changes. Each gift gets an image, its name and, for limited
 * gifts, a countdown from UpdateTimeText. When a countdown ends it bumps the counter, so the list
 * is fetched again. Tapping an icon, or having a gift whose dialog has not been shown, writes that
 * gift into GameUiState.gift.
 */
package app.dice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Gift
import kotlinx.coroutines.delay
import app.battle.GameUiState
import app.gift.GiftPoolManager
import app.navigation.DamageNumberRes
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.screen.background.ItemSize
import app.theme.iconOffsetY
import app.theme.iconSpacing
import ui.button.EffectButton

/**
 * 首充礼包图标：
 *   - 列出当前可用的礼包，点击后设为当前礼包；
 *   - 若存在尚未弹出过的礼包，自动将第一个设为当前礼包；
 *   - 时间同步或计费不可用时不显示任何内容。
 */
@Composable
fun FirstChargeIcon(
    modifier: Modifier = Modifier
) {
    // Bumped when a gift's countdown ends; as a key of the fetch effect below, it makes the gift
    // list reload.
    var counter by remember {
        mutableIntStateOf(0)
    }
    // 时间同步或计费不可用时不显示
    val isTimeSync = TimeUtils.isTimeSyncEnabled()
    val isBillingAvailable = GameApp.instance.isBillingAvailable()
    if (isTimeSync && isBillingAvailable) {
        val gifts = remember { mutableStateOf<List<Gift>>(emptyList()) }
        // Recomputed whenever a new list is assigned; it is null when the list is empty or every
        // gift has dialogShowed set.
        val firstUnshownGift by remember(gifts.value) {
            derivedStateOf {
                gifts.value.firstOrNull { !it.dialogShowed }
            }
        }
        val rewardManager = RewardManager
        val energy = rewardManager.energy
        val extraMoney = rewardManager.extraMoney
        // Runs at first composition and again whenever any key changes, so a change in energy or
        // extra money refreshes which gifts are offered.
        LaunchedEffect(counter, energy.value, extraMoney.value) {
            gifts.value = GiftPoolManager.getAvailableGifts()
        }
        gifts.value.forEach { it ->
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping makes this gift the current one in the shared UI state.
                EffectButton(
                    onClick = {
                        GameUiState.gift.value = it
                    },
                    modifier = Modifier.graphicsLayer {
                        translationY = iconOffsetY().toPx()
                    }
                ) {
                    Image(
                        modifier = Modifier.height(ItemSize.LargePlus.itemSize),
                        painter = painterResource(DamageNumberRes.getDrawableIdByName(it.icon)),
                        contentScale = ContentScale.FillHeight,
                        contentDescription = null
                    )
                }
                Spacer(Modifier.size(iconSpacing()))
                Text(
                    modifier = Modifier.width(ItemSize.LargePlus.frameSize),
                    text = it.name,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.h5
                )
                // A limitTime of zero means no countdown, and a displayTime of zero also skips it.
                if (it.limitTime != 0) {
                    if (it.displayTime != 0L && TimeUtils.isTimeSyncEnabled()) {
                        UpdateTimeText(it, {
                            counter++
                        })
                    }
                }
            }
        }
        // Runs on every composition of this branch, so while an unshown gift exists it is written
        // as the current gift each time.
        firstUnshownGift?.let {
            GameUiState.gift.value = it
        }
    }
}

/**
 * Draws the remaining time of a limited gift and calls callback once when that time runs out.
 */
@Composable
fun UpdateTimeText(
    gift: Gift,
    callback: () -> Unit
) {
    val currentTime = remember {
        mutableLongStateOf(0L)
    }
    // Keyed on Unit, so the loop starts once per composition and does not restart when gift
    // changes.
    LaunchedEffect(Unit) {
        if (!TimeUtils.isTimeSyncEnabled()) return@LaunchedEffect
        while (true) {
            currentTime.longValue = TimeUtils.now()
            // The deadline is displayTime plus limitTime minutes in milliseconds; with limitTime
            // 30 that adds 30 × 60 × 1000 = 1,800,000 ms. Reaching it fires the callback once and
            // ends the loop.
            if (currentTime.longValue >= gift.displayTime + (gift.limitTime * 60 * 1000L)) {
                callback.invoke()
                break
            }
            // 每500毫秒刷新一次当前时间
            delay(500)
        }
    }
    // Once the deadline has passed nothing is drawn, so the countdown disappears before the
    // refetched list arrives.
    if (currentTime.longValue < gift.displayTime + (gift.limitTime * 60 * 1000L)) {
        Text(
            text = TimeUtils.formatDuration(
                gift.displayTime + (gift.limitTime * 60 * 1000L) - currentTime.longValue
            ),
            style = MaterialTheme.typography.h6
        )
    }
}
