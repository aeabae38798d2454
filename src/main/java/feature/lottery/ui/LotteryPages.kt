/*
 * Supplies the pager content for the lottery screens and the prize pool page they share.
 * pageContent maps page 0 to LotteryPoolPage and any other index to ExpensiveGiftPage. The cheap
 * flag chooses which of LotteryStore's two sets of history, awards, cost, draw limit and draw
 * calls the pool page uses. A draw checks the limit, then the money, then draws and records the
 * index. The cost and the prize are then granted in the app-wide scope.
 */
package feature.lottery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SnackMessages
import app.lottery.LotteryStore
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import dialog.AwardList
import kotlinx.coroutines.launch
import theme.Dimens
import ui.button.GameButton

/** The lottery screens' two pages: the prize pool of this round (tab 1), then the lottery gifts (tab 2). */
fun pageContent(cheap: Boolean = false): @Composable PagerScope.(Int) -> Unit = { page ->
    when (page) {
        // Any page other than 0 shows the gift page, whatever the cheap flag, so both screens
        // share it.
        0 -> LotteryPoolPage(cheap)
        else -> ExpensiveGiftPage()
    }
}

/**
 * The eight prizes of this week's rotation, the drawn ones left out, and a draw button that pays
 * the current cost in lottery money, draws through [LotteryStore] and grants the prize.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LotteryPoolPage(cheap: Boolean) {
    val store = LotteryStore
    // State is restored once each time the page enters composition. The values below are read from
    // the store again at every composition.
    LaunchedEffect(Unit) { store.restoreLotteryState() }
    val history = if (cheap) store.cheapLotteryHistory else store.expensiveLotteryHistory
    val awards = if (cheap) store.cheapAwards else store.expensiveAwards
    val cost = if (cheap) store.cheapLotteryCost else store.expensiveLotteryCost
    val canDraw = if (cheap) store.canDrawCheap() else store.canDrawExpensive()
    Column(
        modifier = Modifier.fillMaxSize().paint(
            painterResource(R.drawable.common_page_frame),
            contentScale = ContentScale.FillBounds,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(Dimens.pageTopSpacing()))
        Text(text = stringResource(R.string.do_lottery_tips), style = MaterialTheme.typography.h4)
        // maxItemsInEachRow = 4 wraps the prizes into rows of at most four, so eight undrawn
        // prizes make two rows.
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, maxItemsInEachRow = 4) {
            // history holds drawn indices into awards, so a prize whose index is recorded is left
            // out.
            awards.forEachIndexed { index, award ->
                if (index !in history) AwardList(award = award)
            }
        }
        // Shows current money over the cost; for example, 150/100 means a draw is affordable.
        Text(
            text = stringResource(R.string.lottery_money) + "：${RewardManager.lotteryMoney.value}/$cost",
            style = MaterialTheme.typography.h4,
        )
        GameButton(text = stringResource(R.string.do_lottery), enabled = canDraw) {
            if (!canDraw) {
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.lottery_run_out))
            } else if (RewardManager.lotteryMoney.value < cost) {
                // Money below the cost stops the draw here, before anything is drawn or recorded.
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.lottery_money_not_enough))
            } else {
                // The draw returns the prize and its index as a pair. The index is recorded at
                // once, so the prize leaves the pool on the next recomposition.
                val (award, index) = if (cheap) store.drawCheapAward() else store.drawExpensiveAward()
                if (cheap) store.addCheapDraw(index) else store.addExpensiveDraw(index)
                GameApp.globalScope.launch {
                    // The cost is taken as a negative lotteryMoney award before the prize is
                    // granted, and rewardAward is set last so the reward is shown after both
                    // grants.
                    RewardManager.grantAward(Award(lotteryMoney = -cost))
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
            }
        }
    }
}
