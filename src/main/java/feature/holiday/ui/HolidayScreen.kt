/*
 * Builds the holiday event screen and two of its pages. HolidayScreen keeps five tab titles in a
 * remembered list whose size is the pager's page count, and it hands each page index to
 * HolidayPagerLambdas.pageContent. The shop page refreshes HolidayManager's sell list when it
 * enters composition and shows the list sorted by order. The lottery page loads the drawn indices,
 * lists the prizes not yet drawn, and on a paid draw records the index at once. The charge and the
 * prize are granted in the app-wide scope, and stats are uploaded without waiting for those
 * grants.
 */
package feature.holiday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import R.HolidayManager
import R.LotteryManager
import app.battle.GameUiState
import app.battle.SnackMessages
import app.reward.RewardManager
import app.screen.background.CurrentHolidayMoney
import app.screen.background.gameBackground
import app.screen.background.navigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import dialog.AwardList
import kotlinx.coroutines.launch
import screen.sell.SellItem
import theme.Dimens
import ui.button.GameButton

/** The holiday event ("holiday"): sign-in, tasks, the holiday shop, the holiday lottery and the rank. */
@Composable
fun HolidayScreen() {
    // The titles are read through GameApp on first composition and remembered, so recomposition
    // does not read them again.
    val tabs = remember {
        mutableStateListOf(
            GameApp.instance.getWrapString(R.string.holiday_tab1),
            GameApp.instance.getWrapString(R.string.holiday_tab2),
            GameApp.instance.getWrapString(R.string.holiday_tab3),
            GameApp.instance.getWrapString(R.string.holiday_tab4),
            GameApp.instance.getWrapString(R.string.holiday_tab5),
        )
    }
    // pageCount reads tabs.size, so the pager has one page per title, five here.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    gameBackground(title = stringResource(R.string.holiday_title)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            navigationTab(pagerState = pagerState, tabs = tabs)
            HorizontalPager(state = pagerState, pageContent = HolidayPagerLambdas.pageContent)
        }
    }
}

/** The holiday sells of the current day, paid through HolidayManager.purchaseSell. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HolidayShopPage() {
    // LaunchedEffect(Unit) runs once each time the page enters composition, so every visit
    // refreshes the list. Until the refresh lands, the current list is shown.
    LaunchedEffect(Unit) { HolidayManager.refreshSellList() }
    Column(
        modifier = Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(Dimens.pageTopSpacing()))
        Row(modifier = Modifier.align(Alignment.End)) { CurrentHolidayMoney(enableClick = false, isDrawBox = true) }
        // The flow row wraps items onto new lines as width runs out and scrolls vertically.
        // sortedBy returns a new list, so the manager's own list keeps its order.
        FlowRow(modifier = Modifier.verticalScroll(rememberScrollState()), horizontalArrangement = Arrangement.SpaceEvenly) {
            HolidayManager.sellList.sortedBy { it.order }.forEach { SellItem(it) }
        }
    }
}

/** The holiday turntable: its prizes not yet drawn this cycle and a draw paid in holiday money. */
@Composable
fun HolidayLotteryPage() {
    LaunchedEffect(Unit) { LotteryManager.loadDrawn() }
    // The cost is read on each composition, and the tap handler below compares the money against
    // this value.
    val cost = LotteryManager.getDrawCost()
    Column(
        modifier = Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(Dimens.pageTopSpacing()))
        Row(modifier = Modifier.align(Alignment.End)) { CurrentHolidayMoney(enableClick = false, isDrawBox = true) }
        Text(
            text = stringResource(R.string.holiday_lottery_num) + "：" + LotteryManager.drawCounter.value,
            style = MaterialTheme.typography.h4,
        )
        // Indices are positions in getHolidayAwards. After drawing index 2, for example, the third
        // prize is hidden, which holds only while that list keeps the same order.
        LotteryManager.getHolidayAwards().forEachIndexed { index, award ->
            if (index !in LotteryManager.drawnIndices) AwardList(award = award)
        }
        Text(text = stringResource(R.string.holiday_money) + "：$cost", style = MaterialTheme.typography.h4)
        // enabled switches the button off once hasDrawsLeft is false. Money is checked only when
        // the button is tapped.
        GameButton(text = stringResource(R.string.do_lottery), enabled = LotteryManager.hasDrawsLeft()) {
            if (RewardManager.holidayMoney.value < cost) {
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.holiday_money_not_enough))
            } else {
                // The index is recorded before the launched grants run, so the prize drops out of
                // the list on the next recomposition.
                val (award, index) = LotteryManager.drawWeighted()
                LotteryManager.recordDraw(index)
                // The cost is charged as a negative holidayMoney award before the prize is
                // granted. rewardAward is set only after both grants.
                GameApp.globalScope.launch {
                    RewardManager.grantAward(Award(holidayMoney = -cost))
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                // uploadStats is called right after launch and does not wait for the grants in the
                // coroutine.
                LotteryManager.uploadStats()
            }
        }
    }
}
