/*
 * Renders one shop sell entry and handles buying it. SellItem picks one of three layouts from the
 * Sell's type: a month card, an exp or MelmeZo gift, or a plain chest. Each layout includes a
 * SellButton, and its click goes to onSellClick. onSellClick runs the stock, draw-limit, currency
 * and already-maxed checks in a fixed order, then starts an ad or billing purchase or shows a
 * CommonAlert whose confirm calls dispatchSellRewardAsync, which routes the sell to the manager
 * for its type. The month card layout runs a countdown loop that bumps a version counter at the
 * day boundary to reload the shop, and its claim button goes through buySell.
 */
package screen.sell

import app.battle.SettingsHolder
import app.navigation.DamageNumberRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.battle.GameUiState
import app.battle.SnackMessages
import app.battle2.TowerBattle
import app.lorvidor.MelmeZo
import app.gift.GiftPoolManager
import R.HolidayManager
import R.LotteryManager
import app.monthcard.MonthCardManager
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.screen.background.ItemSize
import app.screen.effect.Prefixes.payPrefix
import app.shop.ShopManager
import app.shop.canAfford
import app.shop.priceText
import app.shop.showNotEnoughDialog
import app.tasks.TaskSellManager
import theme.Dimens
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.R as DR
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import dialog.CommonAlert
import dialog.AwardList as awardList
import dialog.defaultItemParams
import dialog.ForeverGif as foreverGif
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import ui.button.PriceType

/**
 * Thin wrapper over dispatchSellRewardAsync. It returns as soon as the coroutine is launched, so
 * callers get no result and no signal when the purchase has finished.
 */
fun dispatchSellReward(sell: Sell) {
    dispatchSellRewardAsync(sell)
}

/**
 * Launches on the main dispatcher in GameApp.globalScope, so the purchase keeps running even if
 * the screen that started it leaves composition. The type checks run in order and the first match
 * wins: a sell that is both isSevenDay and isHoliday goes to TaskSellManager only. Anything
 * matching none of the five checks falls through to ShopManager.purchase.
 */
fun dispatchSellRewardAsync(sell: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        if (sell.isSevenDay()) {
            TaskSellManager.buySell(sell)
        } else if (sell.isHoliday()) {
            HolidayManager.purchaseSell(sell)
        } else if (sell.isMelmeZoGift()) {
            MelmeZo.purchaseSell(sell)
        } else if (sell.isMonthCard()) {
            MonthCardManager.purchaseSell(sell)
        } else if (sell.isTower()) {
            TowerBattle.claimSellReward(sell)
        } else {
            ShopManager.purchase(sell)
        }
    }
}

/**
 * Chooses the layout from the sell's type: month card first, then exp or MelmeZo gift, else a
 * normal chest. The scale argument is used only by the normal chest branch, while enabled is
 * passed on to the SellButton in every branch.
 */
@Composable
fun SellItem(sell: Sell, scale: Float = 1f, enabled: Boolean = true) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (sell.isMonthCard()) {
            // The countdown loop bumps this counter when a new day starts. The effect keyed on its
            // int value reruns ShopManager.reload() on each bump, and also once when this item
            // first composes.
            val reloadVersion = remember { mutableIntStateOf(0) }
            LaunchedEffect(reloadVersion.intValue) {
                ShopManager.reload()
            }
            // Milliseconds until the next day. It stays 0 when time sync is off, so the countdown
            // text then shows a zero duration.
            val left = remember { mutableLongStateOf(0L) }
            // Null means no day badge is drawn under the icon. It is seeded from MonthCardManager
            // so the badge can show before the loop's first tick.
            val dayLeft = remember { mutableStateOf<Int?>(MonthCardManager.getLeftDays(sell.id)) }
            // Keyed on the remembered state holder rather than its value, so this loop starts once
            // per entry into composition and is not restarted when reloadVersion changes. It ends
            // only when the item leaves composition. The server time sync happens before the first
            // tick, and a disabled sync stops the effect there.
            LaunchedEffect(reloadVersion) {
                TimeUtils.syncServerTime()
                if (!TimeUtils.isTimeSyncEnabled()) return@LaunchedEffect
                // Ticks every 500 ms. When 1000 ms or less remain (e.g. left = 800), it waits one
                // more second so the clock is past the day boundary, then bumps reloadVersion,
                // which fires the reload effect. The next tick then reads a fresh full-day value
                // and a new day count.
                while (true) {
                    left.longValue = TimeUtils.millisUntilNextDay(TimeUtils.now())
                    dayLeft.value = MonthCardManager.getLeftDays(sell.id)
                    if (left.longValue <= 1000) {
                        delay(1000)
                        reloadVersion.intValue++
                    }
                    delay(500L)
                }
            }
            // The shadow is applied before the clip, so it is drawn outside the rounded shape. The
            // frame image is stretched over the whole card with FillBounds.
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.size(Dimens.monthCardWidth(), Dimens.monthCardHeight()).shadow(Dimens.cardElevation(), RoundedCornerShape(Dimens.paddingMedium)).clip(RoundedCornerShape(Dimens.paddingMedium)).paint(painterResource(DR.drawable.sell_month_card_frame), contentScale = ContentScale.FillBounds)) {
                // The Row repeats the card size so its two columns, text on the left and icon with
                // button on the right, share the full card area through SpaceAround.
                Row(horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top, modifier = Modifier.size(Dimens.monthCardWidth(), Dimens.monthCardHeight())) {
                    Column(
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.fillMaxHeight()
                    ) {
                        Text(
                            sell.name,
                            modifier = Modifier.scale(1.2f).padding(start = Dimens.paddingLarge, top = Dimens.paddingMedium),
                            style = MaterialTheme.typography.h1
                        )
                        // The label background is moved left by paddingLarge at draw time, and the
                        // text inside gets its own shiftRight translation. Both are graphicsLayer
                        // translations, so neither changes the space this Row takes in layout.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .size(Dimens.sellLabelWidth(), Dimens.sellLabelHeight())
                                .paint(
                                    painterResource(DR.drawable.sell_label),
                                    contentScale = ContentScale.FillBounds
                                )
                                .graphicsLayer { shiftLeft() }) {
                            Text(
                                stringResource(DR.string.month_card_tips),
                                modifier = Modifier.graphicsLayer { shiftRight() },
                                style = MaterialTheme.typography.h5
                            )
                        }
                        // animateContentSize smooths the width change when the immediate-award
                        // column and divider appear or disappear as canGainAward flips.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.animateContentSize()
                        ) {
                            // The immediate-award column and the divider show only while no award
                            // can be claimed. Once canGainAward is true, they are gone and the
                            // claim button appears at the end of this row.
                            if (!MonthCardManager.canGainAward(sell.id)) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        stringResource(DR.string.month_card_immediate),
                                        style = MaterialTheme.typography.h5
                                    )
                                    // toAward() builds a separate award object, and copy makes a
                                    // display version with electric set to 0. The sell itself is
                                    // not changed.
                                    val sellAward = sell.toAward().copy(electric = 0)
                                    val itemParams = defaultItemParams.copy(
                                        showName = false,
                                        itemSize = ItemSize.MediumPlus,
                                        textColor = Color.White,
                                        maxLine = 1
                                    )
                                    awardList(Modifier, sellAward, Arrangement.Center, itemParams)
                                }
                                Spacer(Modifier.size(Dimens.dividerGap()))
                                Spacer(
                                    Modifier
                                        .size(Dimens.dividerWidth(), Dimens.dividerHeight())
                                        .clip(RoundedCornerShape(50f))
                                        .background(ColorPalette.glowSoft)
                                )
                                Spacer(Modifier.size(Dimens.dividerGap()))
                            }

                            Box(contentAlignment = Alignment.Center) {
                                // The header is the countdown only when a card record exists, is
                                // not expired and today's award can't be claimed. A null record
                                // makes the ?.isExpired == false test false, so it falls back to
                                // the month_card_day label, as do expired cards and claimable
                                // days.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // 显示剩余时间
                                    val text1 =
                                        if (MonthCardManager.getCardRecord(sell.id)?.isExpired == false && !MonthCardManager.canGainAward(sell.id)) {
                                            stringResource(DR.string.task_refresh_left_time) + TimeUtils.formatDuration(
                                                left.longValue
                                            )
                                        } else {
                                            stringResource(DR.string.month_card_day)
                                        }
                                    Text(text1, style = MaterialTheme.typography.h5)
                                    // The daily award preview comes from the pool looked up by
                                    // sell.itemId2, not from the sell's own award.
                                    val sellAward2 = SettingsHolder.instance.gameCore.getPoolById(sell.itemId2).toAward()
                                    val itemParams2 = defaultItemParams.copy(
                                        showName = false,
                                        itemSize = ItemSize.MediumPlus,
                                        textColor = Color.White,
                                        maxLine = 1
                                    )
                                    awardList(award = sellAward2, arrangement = Arrangement.Center, param = itemParams2)
                                }
                            }
                            // buySell hands the sell to MonthCardManager.gainAward on the main
                            // dispatcher and returns at once.
                            if (MonthCardManager.canGainAward(sell.id)) {
                                Spacer(Modifier.size(Dimens.dividerGap()))
                                GameButton.gameButton(
                                    Modifier.graphicsLayer { shiftDownSmall() },
                                    stringResource(DR.string.gain_award),
                                    buttonSize = ButtonSize.MediumMinus,
                                    color = ButtonColor.Orange
                                ) { buySell(sell) }
                            }
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxHeight().width(Dimens.sellIconColumnWidth())
                    ) {
                        Spacer(Modifier.size(Dimens.iconTopSpace()))
                        Box(contentAlignment = Alignment.Center) {
                            Image(
                                painterResource(DamageNumberRes.getDrawableIdByName(sell.pic)),
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.sellIconSize()).scale(1.2f)
                            )
                            // The badge text is built by joining the two strings around the count.
                            // For example, a count of 12 gives time_left + "12" + time_left_day.
                            dayLeft.value?.let {
                                val leftDaysText =
                                    stringResource(DR.string.time_left) + it + stringResource(DR.string.time_left_day)
                                Text(
                                    leftDaysText,
                                    modifier = Modifier.clip(RoundedCornerShape(Dimens.dividerWidth()))
                                        .background(ColorPalette.overlayFaint)
                                        .padding(horizontal = Dimens.paddingSmall, vertical = Dimens.paddingTiny),
                                    style = MaterialTheme.typography.h3
                                )
                            }
                            // The discount badge is drawn unless desc2 is exactly the string "0".
                            // Its text is desc2 as given, and negative offsets pin it above and to
                            // the left of the icon.
                            if (sell.desc2 != "0") {
                                Box(
                                    contentAlignment = Alignment.Center, modifier = Modifier
                                        .align(Alignment.TopStart)
                                        .offset(-Dimens.paddingLarge, -Dimens.discountOffsetY())
                                ) {
                                    Image(
                                        painterResource(DR.drawable.shop_discount),
                                        contentDescription = null,
                                        modifier = Modifier.size(Dimens.discountIconSizeSmall())
                                    )
                                    Text(
                                        sell.desc2,
                                        modifier = Modifier.offset(x = Dimens.discountTextOffsetX, y = -Dimens.discountTextOffsetY),
                                        style = MaterialTheme.typography.h5
                                    )
                                }
                            }
                        }
                        Box(contentAlignment = Alignment.TopStart) {
                            SellButton(sell, enabled)
                        }
                    }
                }
            }
        } else if (sell.isExpGift() || sell.isMelmeZoGift()) {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(
                    contentAlignment = Alignment.TopStart, modifier = Modifier.width(
                        ItemSize.HugeTalent.frameSize
                    )
                ) {
                    // The animated gif is drawn first, so the draw frame and the sell picture
                    // declared after it are painted over it in that order.
                    foreverGif(
                        Modifier.size(ItemSize.HugeTalent.itemSize),
                        payPrefix.gif,
                        payPrefix.count,
                        withPause = true
                    )
                    Image(
                        painter = painterResource(DR.drawable.shop_draw_frame),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                            .graphicsLayer { shiftDownMedium() },
                        contentScale = ContentScale.FillWidth
                    )
                    Image(
                        painterResource(DamageNumberRes.getDrawableIdByName(sell.pic)),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().padding(Dimens.paddingMedium),
                        contentScale = ContentScale.FillWidth
                    )

                    // Uses the same "0" rule as the month card badge, but here the badge is
                    // centred at the top and moved left by discountOffsetX.
                    if (sell.desc2 != "0") {
                        Box(
                            contentAlignment = Alignment.Center, modifier = Modifier
                                .align(Alignment.TopCenter)
                                .offset(x = -Dimens.discountOffsetX())
                        ) {
                            Image(
                                painterResource(DR.drawable.shop_discount),
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.discountIconSize)
                            )
                            Text(
                                sell.desc2,
                                modifier = Modifier.offset(x = Dimens.discountTextOffsetX, y = -Dimens.discountTextOffsetY),
                                style = MaterialTheme.typography.h5
                            )
                        }
                    }

                    // Remaining stock is shown only below 5000. For example, storage 3 shows the
                    // tip with 3, while 5000 or more shows nothing. Storage 0 also shows the tip,
                    // alongside the sold-out button.
                    if (sell.storage < 5000) {
                        Text(
                            stringResource(
                                DR.string.sell_storage_tips,
                                sell.storage
                            ),
                            modifier = Modifier.align(Alignment.BottomCenter)
                                .graphicsLayer { shiftDownTip() },
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h3
                        )
                    }
                }
                // graphicsLayer draws the whole column lower by paddingLarge, which leaves its
                // measured place in the Row unchanged.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.graphicsLayer { shiftDown() }
                ) {
                    TextLabel2(
                        labelSize = LabelSize.Large, icon = DR.drawable.common_frame3, text = sell.name
                    )
                    // The same electric-zeroed display copy as in the month card layout.
                    val sellAward3 = sell.toAward().copy(electric = 0)
                    val itemParams3 = defaultItemParams.copy(
                        textColor = Color.White
                    )
                    awardList(
                        award = sellAward3,
                        arrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                        param = itemParams3
                    )
                    Box(contentAlignment = Alignment.TopStart) {
                        SellButton(sell, enabled)
                    }
                }
            }
        } else {
            // This is the only branch where the scale argument has an effect.
            SingleNormalChest(Modifier.scale(scale), sell)
            SellButton(sell, enabled)
        }
        // Bottom spacing is added after whichever branch ran.
        Spacer(Modifier.size(Dimens.sellItemBottomSpace()))
    }
}

/**
 * The button's own enabled state needs both stock and the caller's flag. The click, however,
 * passes the caller's enabled flag unchanged to onSellClick, which rechecks stock itself.
 */
@Composable
fun SellButton(sell: Sell, enabled: Boolean = true) {
    val isEnable = sell.storage > 0 && enabled
    val btnText = if (sell.storage <= 0) {
        stringResource(DR.string.sold_out)
    } else if (sell.isAifadian()) {
        sell.priceText()
    } else
        sell.price.toString()
    val btnSize = ButtonSize.MediumMinus
    val btnColor = ButtonColor.Orange
    // Sold out wins over everything and shows Normal. Aifadian maps to AiFaDian when the
    // has_billing resource is true and to RealMoney otherwise. Ad, Pvp and Key follow in that
    // order, and every other sell, plain diamond ones included, gets Diamond.
    val priceType = if (sell.storage <= 0) PriceType.Normal else if (sell.isAifadian()) {
        if (GameApp.instance.resources.getBoolean(DR.bool.has_billing)) {
            PriceType.AiFaDian
        } else {
            PriceType.RealMoney
        }
    } else if (sell.isAd()) {
        PriceType.Ad
    } else if (sell.isPvpMoney()) {
        PriceType.Pvp
    } else if (sell.isKeyMoney()) {
        PriceType.Key
    } else {
        PriceType.Diamond
    }
    GameButton.gameButton(
        text = btnText,
        buttonSize = btnSize,
        enabled = isEnable,
        priceType = priceType,
        color = btnColor
    ) {
        onSellClick(
            enabled, sell
        )
    }
}

/**
 * Called by the month card claim button above. It launches on the main dispatcher in the global
 * scope and returns before gainAward completes.
 */
fun buySell(sell: Sell) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        MonthCardManager.gainAward(sell)
    }
}

/**
 * These helpers set graphicsLayer translations that move content at draw time without changing its
 * measured layout. toPx is available because GraphicsLayerScope is a Density.
 */
private fun GraphicsLayerScope.shiftDownSmall() {
    translationY = Dimens.gainButtonShift().toPx()
}

private fun GraphicsLayerScope.shiftLeft() {
    translationX = -Dimens.paddingLarge.toPx()
}

private fun GraphicsLayerScope.shiftRight() {
    translationX = Dimens.labelTextShift().toPx()
}

private fun GraphicsLayerScope.shiftDownMedium() {
    translationY = Dimens.itemSpacing.toPx()
}

private fun GraphicsLayerScope.shiftDownTip() {
    translationY = Dimens.storageTipShift().toPx()
}

private fun GraphicsLayerScope.shiftDown() {
    translationY = Dimens.paddingLarge.toPx()
}

/**
 * Checks run in a fixed order and stop at the first that applies: disabled, out of stock, no
 * holiday draws, each currency shortfall, Aifadian affordability, then ad, then the Aifadian
 * purchase, and finally the max-level check with confirmation. Each currency check compares
 * sell.price only for the sell's own currency type.
 */
fun onSellClick(
    enabled: Boolean,
    sell: Sell
) {
    // A disabled button gives feedback only for MelmeZo gifts. Every other disabled sell returns
    // silently.
    if (!enabled) {
        if (sell.isMelmeZoGift()) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.monthly_draw_ended))
        }
        return
    }
    if (sell.storage <= 0) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.sold_out))
    } else if (sell.isHoliday() && !LotteryManager.hasDrawsLeft()) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.lottery_run_out))
    } else if (sell.isDiamondMoney() && RewardManager.diamond.value < sell.price) {
        GiftPoolManager.showFirstUnshownGift()
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.diamond_not_enough))
    } else if (sell.isKeyMoney() && RewardManager.keys.value < sell.price) {
        GiftPoolManager.showFirstUnshownGiftOnIdle()
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.key_not_enough))
    } else if (sell.isPvpMoney() && RewardManager.pvpDiamond.value < sell.price) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.pvp_diamond_not_enough))
    } else if (sell.isAifadian() && !sell.canAfford()) {
        showNotEnoughDialog()
    } else if (sell.isAd()) {
        GameApp.globalScope.launch(Dispatchers.Main) {
            ShopManager.buyWithAd(sell)
        }
    } else if (sell.isAifadian()) {
        // With billing, the purchase goes through ShopManager.buyWithBilling with no confirmation
        // here. Without it, confirming the alert calls dispatchSellRewardAsync directly.
        if (GameApp.instance.resources.getBoolean(DR.bool.has_billing)) {
            GameApp.globalScope.launch(Dispatchers.Main) {
                ShopManager.buyWithBilling(sell)
            }
        } else {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(DR.string.confirm_buy),
                content = GameApp.instance.getWrapString(DR.string.confirm_buy2) + sell.name + "?",
                onConfirm = {
                    dispatchSellRewardAsync(sell)
                }
            )
        }
    } else {
        // An ally already at its star limit, or a skill/hero already at level 5, needs no purchase
        val award = sell.toAward()
        // Only the first ally is checked, and when the award has an ally its skills and heroes are
        // not looked at; skills likewise take precedence over heroes. Ally state is read from
        // initializer.data by star limit, while skills and heroes are read from dataLoader.data by
        // level. An award with none of the three gives false.
        val ally = award.outAllies.firstOrNull()
        val alreadyMax = if (ally != null) {
            SettingsHolder.instance.initializer.data.any { it.mainId == ally.mainId && it.star == it.starLimit }
        } else {
            val skill = award.outSkills.firstOrNull()
            if (skill != null) {
                SettingsHolder.instance.dataLoader.data.any { it.mainId == skill.mainId && it.level == 5 }
            } else {
                award.outHeroes.firstOrNull()?.let { hero ->
                    SettingsHolder.instance.dataLoader.data.any { it.mainId == hero.mainId && it.level == 5 }
                } ?: false
            }
        }
        // When maxed, no dialog is shown and nothing is bought. The message is the two strings
        // with the sell name between them.
        if (alreadyMax) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(DR.string.already_max_gained) + sell.name + GameApp.instance.getWrapString(
                    DR.string.no_need_buy))
        } else {
            // Reached for every non-ad, non-Aifadian sell that passed all the checks. The purchase
            // starts only when the user confirms.
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(DR.string.confirm_buy),
                content = GameApp.instance.getWrapString(DR.string.confirm_buy2) + sell.name + "?",
                onConfirm = {
                    dispatchSellRewardAsync(sell)
                }
            )
        }
    }
}
