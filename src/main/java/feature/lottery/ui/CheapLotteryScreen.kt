/*
 * Shows the trial lottery as a two-page pager under tabs, with both pages built by pageContent in
 * cheap mode.
 */
package feature.lottery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/** Kotlin form of CheapLotteryScreenKt.java: the trial ("lucky") lottery, laid out as ExpensiveLotteryScreen. */
@Composable
fun CheapLotteryScreen() {
    // Two titles give the pager two pages: index 0 is the prize pool and index 1 the gift page,
    // matching the branches of pageContent.
    val pageTitles = remember {
        mutableStateListOf(
            GameApp.instance.getWrapString(R.string.lottery_tab1),
            GameApp.instance.getWrapString(R.string.lottery_tab2)
        )
    }
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { pageTitles.size })
    GameBackground(title = stringResource(R.string.lottery_title1)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NavigationTab.navigationTab(pagerState, pageTitles)
            // cheap = true makes the pool page use LotteryStore's cheap history, awards, cost,
            // limit and draw calls.
            HorizontalPager(state = pagerState, pageContent = pageContent(cheap = true))
        }
    }
}
