/*
 * Builds the PvP entry screen: a top data row and a column of four entries (shop, arena entrance,
 * quests and ranking). Each entry gets a name, an icon, a `red` flag lambda and a click callback.
 * The flag lambdas read state from PvpManager, VipManager, ShopManager and TaskManager. The
 * entrance, quest and rank callbacks first ask TimeUtils whether the clock has drifted, and if it
 * has they show the arena time tip instead of navigating.
 */
package pvp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.battle.SnackMessages
import app.navigation.NavRouter
import app.navigation.TimeUtils
import app.pvp.PvpManager
import app.reward.VipManager
import app.shop.ShopManager
import app.theme.ColorPalette
import theme.Dimens
import analytics.TaskManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object PvpEntryScreenLambdas {

    /**
     * Typed as a BoxScope lambda so a host Box can run it. Content is not a BoxScope extension, so
     * the top row and the column are emitted directly into that Box and overlap in drawing order,
     * with the top row drawn first.
     */
    val contentLambda: @Composable (BoxScope.() -> Unit) = {
        PvpEntryScreenContent.Content()
    }

    object PvpEntryScreenContent {
        @Composable
        fun Content() {
            PvpTopDataRow(
                Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.topBarPadding)
                    .background(ColorPalette.borderStrong)
            )

            // Each of the four items takes weight(1f), so they split the column's height equally.
            // Their alignment alternates between End and Start, which staggers them right and
            // left.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = Dimens.screenHorizontalPadding,
                        vertical = Dimens.screenVerticalPadding
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SingleMapItem(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.End)
                        .padding(end = Dimens.entryItemPadding),
                    name = stringResource(R.string.pvp_shop),
                    imageRes = R.drawable.pvp_shop_icon,
                    red = { isFeatureUnlocked() },
                    callback = { onShopClick() }
                )
                SingleMapItem(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Start)
                        .padding(start = Dimens.entryItemPadding),
                    name = stringResource(R.string.pvp),
                    imageRes = R.drawable.pvp_entrance_icon,
                    red = { isEntranceLocked() },
                    callback = { onEntranceClick() }
                )
                SingleMapItem(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.End)
                        .padding(end = Dimens.questItemPadding),
                    name = stringResource(R.string.pvp_quest),
                    imageRes = R.drawable.pvp_quest_icon,
                    red = { hasUnopenedQuest() },
                    callback = { onQuestClick() }
                )
                SingleMapItem(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Start)
                        .padding(start = Dimens.rankItemPadding),
                    name = stringResource(R.string.pvp_rank),
                    imageRes = R.drawable.pvp_rank_icon,
                    red = { isRankLocked() },
                    callback = { onRankClick() }
                )
            }
        }

        /**
         * Always returns false, so the rank item's flag never turns on.
         */
        private fun isRankLocked(): Boolean = false

        /**
         * Navigates to the rank route unless TimeUtils reports drift for the current time, in
         * which case the arena time tip is shown as a snack message instead.
         */
        private fun onRankClick() {
            val now = TimeUtils.now()
            if (TimeUtils.isClockDrifted(now)) {
                val message = GameApp.instance.getWrapString(R.string.arena_time_tips)
                SnackMessages.showSnackMessage(message)
            } else {
                NavRouter.navigate("pvp_rank")
            }
        }

        private fun onQuestClick() {
            // Unlike the rank and entrance handlers, this one returns silently when time sync is
            // disabled, with no message. Only after that check does it apply the same drift test.
            if (!TimeUtils.isTimeSyncEnabled()) {
                return
            }
            val now = TimeUtils.now()
            if (TimeUtils.isClockDrifted(now)) {
                val message = GameApp.instance.getWrapString(R.string.arena_time_tips)
                SnackMessages.showSnackMessage(message)
            } else {
                NavRouter.navigate("pvp_quest")
            }
        }

        private fun onShopClick() {
            NavRouter.navigate("pvp_sell")
        }

        private fun isEntranceLocked(): Boolean {
            // True while the challenge count is below the VIP bonus plus 10. For example, a bonus
            // of 3 gives a threshold of 13, so 12 challenges yield true and 13 yield false.
            return PvpManager.challengeCount.value < VipManager.getVipCostBonus() + 10
        }

        private fun onEntranceClick() {
            val now = TimeUtils.now()
            if (TimeUtils.isClockDrifted(now)) {
                val message = GameApp.instance.getWrapString(R.string.arena_time_tips)
                SnackMessages.showSnackMessage(message)
            } else {
                // Clears the opponent pool before navigating, so the choose-enemy route starts
                // from an empty list rather than the previous opponents.
                PvpManager.opponentPool.value = emptyList()
                NavRouter.navigate("pvp_choose_enemy")
            }
        }

        /**
         * The shop item's flag is whatever ShopManager.hasStockedFreeGift(8) returns.
         */
        private fun isFeatureUnlocked(): Boolean {
            return ShopManager.hasStockedFreeGift(8)
        }

        /**
         * True when at least one PvP task is reached but not yet opened; an empty task list gives
         * false.
         */
        private fun hasUnopenedQuest(): Boolean {
            val quests = TaskManager.pvpTasks
            if (quests.isEmpty()) {
                return false
            }
            return quests.any { quest ->
                TaskManager.isTaskReached(quest) && !quest.opened
            }
        }
    }
}
