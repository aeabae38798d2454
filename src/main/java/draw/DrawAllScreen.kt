/*
 * Renders the draw feature as a two-tab pager, or sends the user to the "login" route when the
 * feature is off. When enabled, it refreshes the week data once, then shows a tab bar and a
 * horizontal pager that share one pager state, so tapping a tab and swiping stay in step. Page 0
 * is DrawPage and page 1 is DrawTaskPage.
 */
package draw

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

import app.navigation.NavRouter
import app.screen.background.gameBackground
import app.screen.background.navigationTab
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import lottery.DrawManager

@Composable
fun DrawAllScreen() {
    if (!DrawManager.isFeatureEnabled()) {
        // LaunchedEffect(Unit) runs once per entry into composition, so recompositions do not
        // repeat the navigation; an empty background is drawn meanwhile and the early return skips
        // the rest.
        LaunchedEffect(Unit) { NavRouter.navigate("login") }
        gameBackground(title = stringResource(AppResources.string.draw_icon)) {}
        return
    }
    val tabs = remember {
        mutableStateListOf(
            GameApp.instance.getWrapString(AppResources.string.draw_title),
            GameApp.instance.getWrapString(AppResources.string.draw_task)
        )
    }
    // The page count is read from tabs.size through a lambda, so the pager follows the state list
    // if its entries change.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    LaunchedEffect(Unit) {
        DrawManager.updateWeek()
    }
    gameBackground(title = stringResource(AppResources.string.draw_icon)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The status from DrawManager.getTaskStatus() is read on each recomposition of this
            // block.
            navigationTab(pagerState = pagerState, tabs = tabs, status = DrawManager.getTaskStatus())
            HorizontalPager(state = pagerState) { index ->
                when (index) {
                    0 -> DrawPage()
                    1 -> DrawTaskPage()
                }
            }
        }
    }
}
