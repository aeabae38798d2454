/*
 * Shows the seven-day event as a titled background holding a tab bar over a horizontal pager. The
 * label list sets both the number of tabs and the pager's page count, and the red-dot statuses are
 * cut to that same count. Entering the screen asks TaskSellManager to refresh once.
 */
package app.sevenday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.gameBackground
import app.screen.background.navigationTab
import app.tasks.TaskSellManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * The seven-day event ("seven_day"): collect tasks, the seven-day shop, cost tasks and charge
 * tasks, in the order of TaskSellManager.computeTokenStatus()'s red dots.
 */
@Composable
fun SevenDayScreen() {
    // The labels are read once, when the screen first composes, and kept while it stays composed.
    val tabs = remember {
        mutableStateListOf(
            GameApp.instance.getWrapString(R.string.collect),
            GameApp.instance.getWrapString(R.string.shop),
            GameApp.instance.getWrapString(R.string.seven_day_tab_cost),
            GameApp.instance.getWrapString(R.string.seven_day_tab_charge),
        )
    }
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    LaunchedEffect(Unit) { TaskSellManager.refresh() }
    gameBackground(title = stringResource(R.string.seven_day_title)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // take keeps at most one status per tab; a shorter status list is passed whole.
            navigationTab(pagerState = pagerState, tabs = tabs, status = TaskSellManager.computeTokenStatus().take(tabs.size))
            // Each page index matches its tab's position; a fifth label would give a page with no
            // branch, which draws nothing.
            HorizontalPager(state = pagerState) { page ->
                when (page) {
                    0 -> SevenDayCollectTaskScreen()
                    1 -> SevenDaySellScreen()
                    2 -> SevenDayCostTaskScreen()
                    3 -> SevenDayChargeTaskScreen()
                }
            }
        }
    }
}
