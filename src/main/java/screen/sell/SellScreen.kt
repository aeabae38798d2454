/*
 * Renders the shop screen from the shared ShopManager, RewardManager, VipManager and LuckyDraw
 * state. It hides sold-out stock and groups what remains by tab. On first entry it resets an
 * expired lucky draw and reloads the shop. A refresh goes from a tab's button to offerRefresh,
 * which checks the daily limit and opens a confirmation dialog. Only the dialog's confirm action
 * calls spendAndRefresh, which takes keys and then asks ShopManager to refresh.
 */
package screen.sell

import app.shop.TABS
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.battle.GameUiState
import app.battle.SnackMessages
import app.gift.GiftPoolManager
import app.lucky.LuckyDraw
import app.lucky.ui.AdRewardBar
import app.reward.RewardManager
import app.reward.VipManager
import app.screen.background.CurrentDiamondPoint
import app.screen.background.CurrentKeyPoint
import app.screen.background.CurrentRealMoneyPoint
import app.screen.background.GameLabel
import app.shop.ShopManager
import app.shop.ShopTabs
import theme.Dimens
import dialog.CommonAlert
import ui.button.ButtonColor
import ui.button.GameButton
import ui.button.TextButton


import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SellScreen() {
    // Only entries with storageType 2 and storage at or below zero are dropped. An item with
    // storage 0 and storageType 1 still shows.
    val sells = ShopManager.shopSells.filter {
        !(it.storage <= 0 && it.storageType == 2)
    }

    /** 消耗钥匙刷新指定货架，钥匙不足时给出提示 */
    fun spendAndRefresh(cost: Int, refreshType: Int) {
        // A balance equal to the cost is enough: with 10 keys and a cost of 10, the refresh runs
        // and the balance becomes 0. Keys are taken before the refresh, and nothing is taken when
        // the balance is short.
        if (RewardManager.keys.value >= cost) {
            RewardManager.addKeys(-cost)
            ShopManager.refresh(refreshType)
        } else {
            // On a failed spend, the gift prompt is queued before the snack message explains the
            // shortage.
            GiftPoolManager.showFirstUnshownGiftOnIdle()
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.key_not_enough))
        }
    }

    /** 手动刷新入口：已达每日刷新上限则提示，否则弹出消耗确认框 */
    fun offerRefresh(refreshType: Int, cost: Int) {
        // Type 2 reads the ally count and type 3 the skill count, as ShopManager.refresh counts
        // them. Every other type falls back to the quip count.
        val usedCount = when (refreshType) {
            2 -> ShopManager.allyRefreshCount.value
            3 -> ShopManager.skillRefreshCount.value
            else -> ShopManager.quipRefreshCount.value
        }
        // The limit is shared by all refresh types, but each type is checked against its own
        // counter.
        val maxRefresh = VipManager.dailyRefreshTotal
        // The check uses >=, so with a limit of 5, four used refreshes still let a fifth through,
        // while five used refreshes block it.
        if (usedCount >= maxRefresh) {
            // The limit number is placed between two string resources to build the message.
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.reach_max_refresh) + "$maxRefresh" + GameApp.instance.getWrapString(R.string.reach_max_refresh2))
            return
        }
        // Showing the dialog spends nothing. The cost captured here is what spendAndRefresh
        // charges when the player confirms.
        GameUiState.dialogState.value = CommonAlert(
            title = GameApp.instance.getWrapString(R.string.refresh_shop),
            content = GameApp.instance.getWrapString(R.string.refresh_cost) + "$cost" + GameApp.instance.getWrapString(R.string.refresh_cost2),
            confirmText = GameApp.instance.getWrapString(R.string.refresh),
            onConfirm = { spendAndRefresh(cost, refreshType) },
        )
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recompositions. The lucky draw reset runs before the shop reload.
    LaunchedEffect(Unit) {
        LuckyDraw.resetIfExpired()
        ShopManager.reload()
    }

    Column(
        modifier = Modifier.fillMaxSize()
            .paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(Dimens.pageTopSpace()))
        // The currency counters sit in a row at the right edge of the page.
        Row(
            modifier = Modifier.align(Alignment.End).padding(end = Dimens.pointSpace()),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            CurrentRealMoneyPoint(enableClick = true, isDrawBox = true)
            Spacer(modifier = Modifier.size(Dimens.pointSpace()))
            CurrentDiamondPoint(enableClick = true, isDrawBox = true)
            Spacer(modifier = Modifier.size(Dimens.pointSpace()))
            CurrentKeyPoint(enableClick = true, isDrawBox = true)
        }
        // weight(1f) gives the scrolling list all the height left below the spacer and counter
        // row.
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.size(Dimens.listTopSpace()))
                // 奖励金进度条，目标为抽奖池中的最高价格
                AdRewardBar(
                    modifier = Modifier.fillMaxWidth().height(Dimens.rewardBarHeight()).padding(horizontal = Dimens.rewardBarPadding()),
                    current = RewardManager.adMoney.value,
                    max = LuckyDraw.getLuckyPool2().maxOf { it.price },
                )
                // Tab 定义（与 ShopTabs 对齐）
                val tabs = TABS
                // Each TABS entry unpacks to a label, a sell type and a per-page cap. The position
                // idx decides the extra controls: index 0 gets the award pool button and indexes 1
                // to 3 get a refresh button.
                tabs.forEachIndexed { idx, (label, type, perPage) ->
                    val pageSells = sells.filter { it.type == type }.filter { ShopTabs.isShownFor(it) }
                    // A tab with no visible items gets no label or grid, but the bottom spacer
                    // below is still added.
                    if (pageSells.isNotEmpty()) {
                        Spacer(modifier = Modifier.size(Dimens.sectionSpace()))
                        GameLabel {
                            // The refresh call passes the tab's sell type, not idx, so
                            // offerRefresh chooses its counter by type.
                            if (idx in 1..3) {
                                // The cost is read on each recomposition, and the click handler
                                // keeps the value from the latest one.
                                val refreshCost = VipManager.refreshShopCost2
                                TextButton.show(modifier = Modifier.align(Alignment.CenterEnd).padding(end = Dimens.sectionSpace()), text = stringResource(R.string.refresh), onClick = {
                                    offerRefresh(type, refreshCost)
                                })
                            }
                            Text(text = label, color = Color.Black, style = MaterialTheme.typography.h2)
                        }
                        // 固定每行 3 个
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            maxItemsInEachRow = 3,
                            overflow = FlowRowOverflow.Visible,
                        ) {
                            // take(perPage) caps each section. For example, with three per row, a
                            // cap of 6 gives at most two full rows.
                            pageSells.take(perPage).forEach { sell ->
                                SellItem(sell = sell)
                            }
                            // 第一个页签额外显示查看奖池按钮
                            if (idx == 0) {
                                // This button sits in the same flow row after the items, so it
                                // wraps onto a new line when a row already holds three. Clicking
                                // it only sets eventActive.
                                GameButton.gameButton(
                                    modifier = Modifier.padding(top = Dimens.buttonTopSpace()),
                                    text = stringResource(R.string.check_award_pool),
                                    buttonColor = ButtonColor.Orange,
                                    onClick = { GameUiState.eventActive.value = true },
                                )
                            }
                        }
                    }
                    // This spacer sits outside the emptiness check, so every tab adds it,
                    // including tabs with no items.
                    Spacer(modifier = Modifier.size(Dimens.sectionBottomSpace()))
                }
            }
        }
    }
}
