/*
 * Composable widgets that show the player's currency counts, VIP energy and battle-pass progress,
 * each reading its number from a shared manager object (RewardManager, PvpManager, VipManager or
 * one of the LorviDor managers) while composing. The Current* boxes share one layout: an optional
 * stretched label image behind a Row holding an icon, an AnimatedContent number that takes the
 * leftover width, and in some of them a "+" EffectButton whose click sets a GameUiState flag or
 * shows a message. The plain *Point rows take a required count and color it by comparing it with
 * the amount held. The progress rows combine VipLevel and RoleHpBar, look up next-level thresholds
 * in SettingsHolder.instance.gameCore pools, and get their "?" buttons from InfoIcon.
 */
package app.screen.background

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import lorvidor.LorviDorManager
import lorvidor.LorviDorManager2
import app.lorvidor.LorviDorUnlockManager
import app.navigation.MessageToaster
import app.pvp.PvpManager
import app.reward.RewardManager
import app.reward.VipManager
import app.theme.ColorPalette
import theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

const val VERSION = 3

/**
 * pvp积分
 */
@Composable
fun CurrentPvpScore(
    modifier: Modifier = Modifier,
    enableClick: Boolean = false,
    isDrawBox: Boolean = false
) {
    // The score is read once per composition into pvpScore, which becomes AnimatedContent's
    // target, so the number transition plays only when the value differs from the target passed in
    // the previous composition.
    val score = PvpManager.baseScore
    val pvpScore = score.value

    // The fixed size is chained after the caller's modifier, so the box is sized from
    // Dimens.currencyBoxWidth and currencyBoxHeight within whatever constraints that modifier
    // leaves, and the background and row are laid out inside that area.
    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {

        //背景图
        if (isDrawBox) {
            // FillBounds stretches the label over the whole box whatever its aspect ratio; because
            // it is the first child of the Box it is drawn first, so the Row is drawn on top of
            // it.
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = stringResource(R.string.pvp_score),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // Unlike the diamond, key and holiday boxes, this row has no leading spacer and uses
        // largeIconSize with pvpIconGap and pvpEndGap instead of iconSize, iconGap and endGap.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //图标
            Image(
                painter = painterResource(R.drawable.pvp_score_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.largeIconSize)
                    .graphicsLayer {
                        // graphicsLayer moves only where the icon is drawn, not where it is
                        // measured, so the icon appears pvpIconShift further left while the spacer
                        // after it still starts where the unshifted icon ends.
                        translationX = -Dimens.pvpIconShift.toPx()
                    }
            )
            Spacer(modifier = Modifier.size(Dimens.pvpIconGap))
            // weight(1f) gives the number all the width the icon and spacers leave, which keeps
            // the trailing spacer at the row's end; SizeTransform(clip = true) clips the outgoing
            // and incoming text to the animated bounds while the size changes.
            AnimatedContent(
                targetState = pvpScore,
                transitionSpec = {
                    numberTransform(600) using SizeTransform(clip = true)
                },
                label = "",
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h3
                    )
                }
            )
            Spacer(modifier = Modifier.size(Dimens.pvpEndGap))
        }
    }
}

/**
 * 充值额度
 */
@Composable
fun CurrentRealMoneyPoint(
    modifier: Modifier = Modifier,
    enableClick: Boolean = false,
    isDrawBox: Boolean = false
) {
    // 有内购时不显示
    if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
        // The has_billing resource flag is checked before anything is composed; when it is true
        // the function returns early, so the caller gets no box and no space is taken for it.
        return
    }

    val realMoney = RewardManager.realMoney
    val point = realMoney.value

    // Same box, label and animated number as CurrentPvpScore, but with a normal-size icon padded
    // by iconGap on both sides, the h4 style, and an optional "+" button before the end gap.
    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {

        //背景图
        if (isDrawBox) {
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = stringResource(R.string.real_money_title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            //图标
            Image(
                painter = painterResource(R.drawable.real_money_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
            )
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            AnimatedContent(
                targetState = point,
                transitionSpec = {
                    numberTransform(600) using SizeTransform(clip = true)
                },
                label = "",
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h4
                    )
                }
            )
            // The "+" button exists only when enableClick is true; its click checks
            // isBillingAvailable() at run time, which is a separate check from the has_billing
            // resource flag tested at the top.
            if (enableClick) {
                Spacer(modifier = Modifier.size(Dimens.textGap))
                EffectButton(
                    onClick = {
                        if (GameApp.instance.isBillingAvailable()) {
                            // With billing available the R.string.aifadian text is shown through
                            // MessageToaster; otherwise a wrapped cant_get_yet text goes to
                            // SnackMessages, so the two branches use different message channels.
                            val str = GameApp.instance.resources.getString(R.string.aifadian)
                            MessageToaster.show(str)
                        } else {
                            SnackMessages.showSnackMessage(
                                GameApp.instance.getWrapString(
                                    R.string.cant_get_yet
                                )
                            )
                        }
                    },
                    content = {
                        Text(
                            text = "+",
                            style = MaterialTheme.typography.h3
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.size(Dimens.endGap))
        }
    }
}

/**
 * 钻石
 */
@Composable
fun CurrentDiamondPoint(
    modifier: Modifier = Modifier,
    enableClick: Boolean = false,
    isDrawBox: Boolean = false
) {
    val diamond = RewardManager.diamond
    // diamond.value is captured as point for this composition, and the row below matches
    // CurrentRealMoneyPoint's layout with the common_medal icon.
    val point = diamond.value

    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {

        //背景图
        if (isDrawBox) {
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = stringResource(R.string.diamond_title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            //图标
            Image(
                // 钻石
                painter = painterResource(R.drawable.common_medal),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
            )
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            AnimatedContent(
                targetState = point,
                transitionSpec = {
                    numberTransform(600) using SizeTransform(clip = true)
                },
                label = "",
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h4
                    )
                }
            )
            // The "+" button only opens the key-to-diamond transfer dialog (GameUiState.dailyDone);
            // the diamond count is not changed here.
            if (enableClick) {
                Spacer(modifier = Modifier.size(Dimens.textGap))
                // The click writes true to GameUiState.dailyDone and reads nothing back, so
                // clicking while the flag is already true writes the same value again.
                EffectButton(
                    onClick = {
                        GameUiState.dailyDone.value = true
                    },
                    content = {
                        Text(
                            text = "+",
                            style = MaterialTheme.typography.h3
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.size(Dimens.endGap))
        }
    }
}

/**
 * 钻石
 */
@Composable
fun DiamondPoint(count: Int, highlighted: Color = Color.Black) {
    // isEnough compares the diamonds held with the required count: holding 80 for a count of 80
    // counts as enough and uses highlighted (black unless the caller passes another color), while
    // holding 50 for 80 falls back to ColorPalette.panelDark.
    val isEnough = RewardManager.diamond.value >= count
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            // 钻石
            painter = painterResource(R.drawable.common_medal),
            contentDescription = stringResource(R.string.diamond_title),
            modifier = Modifier.size(Dimens.iconSize)
        )
        Spacer(modifier = Modifier.size(Dimens.textGap))
        Text(
            text = count.toString(),
            color = when {
                isEnough -> highlighted
                else -> ColorPalette.panelDark
            },
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * 电力点数
 */
@Composable
fun CurrentElectricPoint(
    modifier: Modifier = Modifier
) {
    val electric = RewardManager.energy
    val point = electric.value
    val currentVip = VipManager.currentVip
    //计算下一个vip等级
    val nextVip = if (point == 0) SettingsHolder.instance.gameCore.vipPool.first() else {
        SettingsHolder.instance.gameCore.vipPool.find { it.level == currentVip.level + 1 }
            ?: SettingsHolder.instance.gameCore.vipPool.last()
    }

    // The caller's modifier is chained after fillMaxWidth, so the row always takes the full width
    // first and centers its children. VipLevel shows 0 whenever energy is 0, whatever currentVip
    // holds. The bar measures energy inside the chosen tier: progress = point - (num - currentNum)
    // and max = currentNum, so a tier with num 300 and currentNum 200 and 150 energy gives 150 -
    // 100 = 50 out of 200.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 特权等级
        VipLevel(level = if (point == 0) 0 else currentVip.level)
        // 能量值
        RoleHpBar(
            Modifier
                .size(Dimens.barWidth, Dimens.barHeight),
            progress = point - (nextVip.num - nextVip.currentNum),
            max = nextVip.currentNum,
            lineRes = R.drawable.cheat_level_line,
            labelColor = Color.White,
            labelStyle = MaterialTheme.typography.h6,
        )
        // 问号
        InfoIcon {
            // The info click has three outcomes: with billing available and the has_billing flag
            // set, it sets GameUiState.levelCleared and shows electric_content; with billing
            // available but the flag unset, it only shows electric_content; without billing it
            // shows no_electric.
            if (GameApp.instance.isBillingAvailable()) {
                if (GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                    GameUiState.levelCleared.value = true
                    SnackMessages.showSnackMessage(
                        GameApp.instance.getWrapString(
                            R.string.electric_content
                        )
                    )
                } else {
                    SnackMessages.showSnackMessage(
                        GameApp.instance.getWrapString(
                            R.string.electric_content
                        )
                    )
                }
            } else {
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.no_electric)
                )
            }
        }
    }
}

/**
 * 钥匙
 */
@Composable
fun CurrentKeyPoint(
    modifier: Modifier = Modifier,
    enableClick: Boolean = false,
    isDrawBox: Boolean = false
) {
    // Same box layout as the diamond widget, using RewardManager.keys and the common_key icon.
    val keyPoint = RewardManager.keys
    val point = keyPoint.value

    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {

        //背景图
        if (isDrawBox) {
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = stringResource(R.string.key_title),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            //图标
            Image(
                painter = painterResource(R.drawable.common_key),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
            )
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            AnimatedContent(
                targetState = point,
                transitionSpec = {
                    numberTransform(600) using SizeTransform(clip = true)
                },
                label = "",
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h4
                    )
                }
            )
            if (enableClick) {
                Spacer(modifier = Modifier.size(Dimens.textGap))
                EffectButton(
                    onClick = {
                        if (GameApp.instance.isBillingAvailable()) {
                            // With billing available the click sets GameUiState.levelCleared, the
                            // same flag the electric info button sets; otherwise
                            // GameApp.instance.openQqGroup() runs and no flag changes.
                            GameUiState.levelCleared.value = true
                        } else {
                            GameApp.instance.openQqGroup()
                        }
                    },
                    content = {
                        Text(
                            text = "+",
                            style = MaterialTheme.typography.h3
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.size(Dimens.endGap))
        }
    }
}

/**
 * 钥匙
 */
@Composable
fun KeyPoint(count: Int) {
    // Same enough-check as DiamondPoint, but against RewardManager.keys, with white fixed for the
    // enough case and no color parameter.
    val isEnough = RewardManager.keys.value >= count
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.common_key),
            contentDescription = stringResource(R.string.key_title),
            modifier = Modifier.size(Dimens.iconSize)
        )
        Spacer(modifier = Modifier.size(Dimens.textGap))
        Text(
            text = count.toString(),
            color = when {
                isEnough -> Color.White
                else -> ColorPalette.panelDark
            },
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * pvp
 */
@Composable
fun CurrentPvpPoint(modifier: Modifier = Modifier, enableClick: Boolean = false, isDrawBox: Boolean = false) {
    // Same layout as CurrentPvpScore, but it reads RewardManager.pvpDiamond and shows the number
    // in h4 rather than h3.
    val pvpDiamond = RewardManager.pvpDiamond
    val pvpDiamondPoint = pvpDiamond.value

    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {

        //背景图
        if (isDrawBox) {
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = stringResource(R.string.pvp_diamond),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.pvp_diamond_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.largeIconSize)
                    .graphicsLayer {
                        // The same draw-time left shift as the pvp score icon, so the layout width
                        // and the spacer position are unchanged.
                        translationX = -Dimens.pvpIconShift.toPx()
                    }
            )
            Spacer(modifier = Modifier.size(Dimens.pvpIconGap))
            AnimatedContent(
                targetState = pvpDiamondPoint,
                transitionSpec = {
                    numberTransform(600) using SizeTransform(clip = true)
                },
                label = "",
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h4
                    )
                }
            )
            Spacer(modifier = Modifier.size(Dimens.pvpEndGap))
        }
    }
}

/**
 * pvp钻石
 */
@Composable
fun PvpPoint(count: Int, highlighted: Color = Color.White) {
    // A shortfall turns the number red here rather than panelDark; highlighted, white by default,
    // is used when the pvp diamonds held cover count.
    val isEnough = RewardManager.pvpDiamond.value >= count
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.pvp_diamond_icon),
            contentDescription = stringResource(R.string.pvp_diamond),
            modifier = Modifier.size(Dimens.largeIconSize)
        )
        Spacer(modifier = Modifier.size(Dimens.pvpTextGap))
        Text(
            text = count.toString(),
            color = when {
                isEnough -> highlighted
                else -> Color.Red
            },
            style = when {
                // The style depends on the digit count: 9999 or below uses h2, and 10000 or above
                // uses h3.
                count >= 10000 -> MaterialTheme.typography.h3
                else -> MaterialTheme.typography.h2
            }
        )
    }
}

/**
 * 真钱额度
 */
@Composable
fun RealMoneyPoint(count: Int, dimColor: Color = Color.White) {
    // dimColor is the color used when the held real money covers count: 30 held for a count of 20
    // uses dimColor, while 10 held uses ColorPalette.panelDark.
    val realMoney = RewardManager.realMoney
    val isEnough = realMoney.value >= count
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.real_money_icon),
            contentDescription = stringResource(R.string.real_money_title),
            modifier = Modifier.size(Dimens.iconSize)
        )
        Spacer(modifier = Modifier.size(Dimens.textGap))
        Text(
            text = count.toString(),
            color = when {
                isEnough -> dimColor
                else -> ColorPalette.panelDark
            },
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * 节日货币
 */
@Composable
fun CurrentHolidayMoney(modifier: Modifier = Modifier, enableClick: Boolean = false, isDrawBox: Boolean = false) {
    // Same layout as the diamond box, without a "+" button and without a contentDescription on the
    // label, and it passes 1200 to numberTransform where the other boxes pass 600.
    val holidayMoney = RewardManager.holidayMoney
    val holidayHasMoney = holidayMoney.value

    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {

        //背景图
        if (isDrawBox) {
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            //图标
            Image(
                // 节日货币
                painter = painterResource(R.drawable.holiday_money),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
            )
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            AnimatedContent(
                targetState = holidayHasMoney,
                transitionSpec = {
                    numberTransform(1200) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h4
                    )
                }
            )
            Spacer(modifier = Modifier.size(Dimens.endGap))
        }
    }
}

/**
 * 节日货币
 */
@Composable
fun HolidayPoint(count: Int) {
    // White when the holiday money held covers count, red otherwise; the icon has no
    // contentDescription.
    val isEnough = RewardManager.holidayMoney.value >= count
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            // 节日货币
            painter = painterResource(R.drawable.holiday_money),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize)
        )
        Spacer(modifier = Modifier.size(Dimens.textGap))
        Text(
            text = count.toString(),
            color = when {
                isEnough -> Color.White
                else -> Color.Red
            },
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * 抽奖币
 */
@Composable
fun CurrentLotteryMoney(modifier: Modifier = Modifier, enableClick: Boolean = false, isDrawBox: Boolean = false) {
    // Mirrors CurrentHolidayMoney, with RewardManager.lotteryMoney as the source and the
    // lottery_money icon.
    val lotteryMoneyPoint = RewardManager.lotteryMoney
    val lotteryMoney = lotteryMoneyPoint.value

    Box(
        modifier = modifier
            .size(Dimens.currencyBoxWidth, Dimens.currencyBoxHeight),
        contentAlignment = Alignment.Center
    ) {
        //背景图
        if (isDrawBox) {
            Image(
                painter = painterResource(R.drawable.event_condition_label),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            //图标
            Image(
                // 抽奖币
                painter = painterResource(R.drawable.lottery_money),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
            )
            Spacer(modifier = Modifier.size(Dimens.iconGap))
            AnimatedContent(
                targetState = lotteryMoney,
                transitionSpec = {
                    numberTransform(1200) using SizeTransform(clip = true)
                },
                modifier = Modifier.weight(1f),
                content = { value ->
                    Text(
                        text = value.toString(),
                        style = MaterialTheme.typography.h4
                    )
                }
            )
            Spacer(modifier = Modifier.size(Dimens.endGap))
        }
    }
}

/**
 * 抽奖币
 */
@Composable
fun LotteryPoint(count: Int) {
    // Same white-or-red rule as HolidayPoint, checked against RewardManager.lotteryMoney.
    val isEnough = RewardManager.lotteryMoney.value >= count
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            // 抽奖币
            painter = painterResource(R.drawable.lottery_money),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize)
        )
        Spacer(modifier = Modifier.size(Dimens.textGap))
        Text(
            text = count.toString(),
            color = when {
                isEnough -> Color.White
                else -> Color.Red
            },
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * 战令点数
 */
@Composable
fun CurrentPassPoint(
    modifier: Modifier = Modifier
) {
    // 获取战令管理器中的剩余经验值与当前战令等级
    val remainingExp = LorviDorManager2.leftoverExp
    val pass = LorviDorManager2.currentPass
    // A null current pass counts as level 0, so the lookup below then targets the level 1 row.
    val currentLevel = pass?.level ?: 0 //到达的等级

    val season = LorviDorManager2.getCurrentSeason() //当前赛季

    // 通过当前季节和等级找到对应的战令数据
    val remainingHeart =
        SettingsHolder.instance.gameCore.lorviDorPool.filter {
            // A row must match both the next level and the current season; for example, level 3 in
            // season 2 selects the row with level 4 and season 2, and only the first match is used
            // if there are several.
            it.level == currentLevel + 1 && it.season == season
        }
    // With no matching row, for instance when the season defines no higher level, the bar's max
    // falls back to 1000.
    val heartLevel = remainingHeart.firstOrNull()?.exp ?: 1000 //达到下个等级所需的经验值，用于进度显示
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The level frame is shifted right by endGap at draw time and given zIndex 10, so it
        // overlaps the start of the progress bar and is drawn over the bar instead of under it.
        Box(
            modifier = Modifier
                .size(Dimens.levelFrameSize)
                .graphicsLayer {
                    translationX = Dimens.endGap.toPx()
                }
                .zIndex(10f),
            contentAlignment = Alignment.Center
        ) {
            VipLevel(
                level = currentLevel,
                levelFrame = painterResource(R.drawable.lorvidor_level_frame)
            )
        }
        // 使用自定义进度条组件展示经验进度
        RoleHpBar(
            Modifier
                .size(Dimens.barWidth, Dimens.barHeight),
            progress = remainingExp,
            max = heartLevel,
            lineRes = R.drawable.lorvidor_level_line,
            labelColor = Color.White,
            labelStyle = MaterialTheme.typography.h6,
        )
        Spacer(
            modifier = Modifier
                .size(Dimens.iconGap)
        )
        // 问号
        InfoIcon {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(
                    R.string.battle_pass_content
                )
            )
        }
        Spacer(
            modifier = Modifier.size(Dimens.iconGap),
        )
        // Only this pass row ends with a ">" button; each click calls
        // LorviDorManager2.advanceSeason(), and this composable reads getCurrentSeason() only when
        // it composes.
        EffectButton(
            onClick = {
                LorviDorManager2.advanceSeason()
            },
            content = {
                Text(
                    text = ">",
                    style = MaterialTheme.typography.h3
                )
            }
        )
    }
}

/**
 * 战令2点数
 */
@Composable
fun CurrentPass2Point(
    modifier: Modifier = Modifier,
) {
    // 获取战令管理器中的剩余经验值与当前战令等级
    val remainingExp = LorviDorManager.remainingExp()
    // This row reads its values through LorviDorManager calls (remainingExp(), findCurrentPass())
    // and currentSeason.value, where the first pass row reads LorviDorManager2 properties.
    val pass = LorviDorManager.findCurrentPass()
    val currentLevel = pass?.level ?: 0 //到达的等级

    val season = LorviDorManager.currentSeason.value //当前赛季

    // 通过当前季节和等级找到对应的战令数据
    val remainingHeart =
        SettingsHolder.instance.gameCore.lorviDor2Pool.filter {
            it.level == currentLevel + 1 && it.season == season
        }
    // Same lookup as the first pass, but against lorviDor2Pool, with the same 1000 fallback when
    // no next-level row exists.
    val heartLevel = remainingHeart.firstOrNull()?.exp ?: 1000 //达到下个等级所需的经验值，用于进度显示
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same overlapping, raised level frame as the first pass row.
        Box(
            modifier = Modifier
                .size(Dimens.levelFrameSize)
                .graphicsLayer {
                    translationX = Dimens.endGap.toPx()
                }
                .zIndex(10f),
            contentAlignment = Alignment.Center
        ) {
            VipLevel(
                level = currentLevel,
                levelFrame = painterResource(R.drawable.lorvidor_level_frame)
            )
        }
        // 使用自定义进度条组件展示经验进度
        RoleHpBar(
            Modifier
                .size(Dimens.barWidth, Dimens.barHeight),
            progress = remainingExp,
            max = heartLevel,
            lineRes = R.drawable.lorvidor_level_line,
            labelColor = Color.White,
            labelStyle = MaterialTheme.typography.h6,
        )
        Spacer(
            modifier = Modifier
                .size(Dimens.iconGap)
        )
        // 问号
        InfoIcon {
            // This row has no season-advance button and ends with the info icon, which shows
            // battle_pass2_content.
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(
                    R.string.battle_pass2_content
                )
            )
        }
    }
}

/**
 * 小战令
 */
@Composable
fun CurrentPass4Point(
    modifier: Modifier = Modifier,
) {
    // 获取战令管理器中的当前战令等级
    val pass = LorviDorUnlockManager.findCurrentPass()
    val currentLevel = pass?.level ?: 0 //到达的等级

    // activeSeason is read directly as a property of LorviDorUnlockManager, not through a .value
    // accessor as in the second pass row.
    val season = LorviDorUnlockManager.activeSeason //当前赛季

    // 通过当前季节和等级找到对应的战令数据
    val remainingHeart =
        SettingsHolder.instance.gameCore.lorviDor3Pool.filter {
            it.level == currentLevel + 1 && it.season == season
        }
    // With no lorviDor3Pool row for the next level in this season, the bar's max falls back to 20,
    // not the 1000 used by the other two pass rows.
    val heartLevel = remainingHeart.firstOrNull()?.exp ?: 20 //达到下个等级所需的经验值，用于进度显示
    // The bar's progress is LorviDorUnlockManager.remainingExp, read inline when RoleHpBar is
    // called rather than captured in a local first.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(Dimens.levelFrameSize)
                .graphicsLayer {
                    translationX = Dimens.endGap.toPx()
                }
                .zIndex(10f),
            contentAlignment = Alignment.Center
        ) {
            VipLevel(
                level = currentLevel,
                levelFrame = painterResource(R.drawable.lorvidor_level_frame)
            )
        }
        // 使用自定义进度条组件展示经验进度
        RoleHpBar(
            Modifier
                .size(Dimens.barWidth, Dimens.barHeight),
            progress = LorviDorUnlockManager.remainingExp,
            max = heartLevel,
            lineRes = R.drawable.lorvidor_level_line,
            labelColor = Color.White,
            labelStyle = MaterialTheme.typography.h6,
        )
        Spacer(
            modifier = Modifier
                .size(Dimens.iconGap)
        )
        // 问号
        InfoIcon {
            // The tip shown is mini_battle_pass_tips, and like the second pass row this one has no
            // season-advance button.
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(
                    R.string.mini_battle_pass_tips
                )
            )
        }
    }
}

/**
 * A "?" EffectButton that passes callback straight to onClick; the caller's modifier goes to the
 * button itself, so callers size and place it.
 */
@Composable
fun InfoIcon(modifier: Modifier = Modifier, callback: () -> Unit) {
    EffectButton(
        modifier = modifier,
        onClick = callback,
        content = {
            Text(
                text = "?",
                style = MaterialTheme.typography.h3
            )
        }
    )
}

/**
 * Stacks the frame image and a level label in a box of levelFrameSize. The default frame is loaded
 * by painterResource in the default argument, which is allowed because a composable's default
 * arguments are evaluated during composition; the pass rows pass lorvidor_level_frame instead.
 */
@Composable
fun VipLevel(
    modifier: Modifier = Modifier,
    level: Int,
    levelFrame: Painter = painterResource(R.drawable.cheat_level_frame)
) {
    Box(
        modifier = modifier
            .size(Dimens.levelFrameSize),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = levelFrame,
            contentDescription = null,
            modifier = Modifier.size(Dimens.levelFrameSize)
        )
        // The label is "Lv" followed by the number with no space, so level 7 shows "Lv7" and level
        // 0 shows "Lv0".
        Text(
            text = "Lv$level",
            style = MaterialTheme.typography.h3,
        )
    }
}

/**
 * 通用数字
 */
@Composable
fun CommonElementPoint(
    modifier: Modifier = Modifier,
    // 数量
    money: String,
    // 点击时的提示
    toast: String,
    // 图标资源
    icon: Int
) {
    // The whole element is one EffectButton of elementPointWidth by elementPointHeight whose click
    // shows toast as a snack message; the label image and the Row are both passed as its content.
    // The label's contentDescription is toast.take(2), the first two characters, so "Gold coins"
    // gives "Go" and a one-character toast gives that character.
    EffectButton(
        modifier = modifier
            .size(Dimens.elementPointWidth, Dimens.elementPointHeight),
        onClick = {
            SnackMessages.showSnackMessage(toast)
        },
        content = {
            Image(
                painter = painterResource(id = R.drawable.event_condition_label),
                contentDescription = toast.take(2),
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize()
            )
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //图标
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .scale(1.3F)
                )
                // Keyed on the money string itself, so any change in the text, such as "99" to
                // "100", plays the transition, and an identical string keeps the current text. The
                // icon before it is drawn at 1.3 times iconSize by scale(), which leaves its
                // layout size at iconSize, so the number's position is unaffected.
                AnimatedContent(
                    targetState = money,
                    transitionSpec = {
                        numberTransform(600) using SizeTransform(clip = true)
                    },
                    label = "",
                    modifier = Modifier.weight(1f)
                ) { state ->
                    Text(
                        text = state,
                        style = MaterialTheme.typography.h3,
                    )
                }
                // The trailing iconGap keeps the number off the right edge of the stretched label.
                Spacer(modifier = Modifier.size(Dimens.iconGap))
            }
        }
    )
}
