/*
 * Shows the shop screen as four swipeable pages: shop, gift, story shop and VIP. The caller's
 * initialPage picks the page shown first. One pager state drives both the tab strip and the pager.
 * Month-card data is refreshed once on entry, and tab badge dots come from ShopManager.
 */
package screen.life

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.screen.background.navigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.monthcard.MonthCardManager
import app.shop.ShopManager

/**
 * 商店页面
 * 可初始化进入指定页面
 */
@Composable
fun SellAllScreen(initialPage: Int = 0) {
    // 导航标题只初始化一次
    val tabs = remember {
        // The titles are resolved once and kept by remember with no keys, so they are not re-read
        // while the screen stays composed.
        mutableStateListOf(
            GameApp.instance.getWrapString(R.string.shop),
            GameApp.instance.getWrapString(R.string.gift),
            GameApp.instance.getWrapString(R.string.story_shop),
            GameApp.instance.getWrapString(R.string.vip)
        )
    }

    // The page count follows the tab list, which is four, so initialPage is meant to be 0 to 3;
    // for example, 2 opens the story shop.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.size }

    // The Unit key runs the refresh once when the screen enters composition, not on every page
    // change.
    LaunchedEffect(Unit) {
        MonthCardManager.refresh()
    }

    GameBackground(
        title = stringResource(R.string.menu3)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Passing the same pagerState keeps the selected tab in step with the visible page.
            navigationTab(pagerState, tabs, ShopManager.tabDots())
            // Each page body is delegated by index along with the pager's scope.
            HorizontalPager(pagerState) { page ->
                SellAllPagerContent.content(this, page)
            }
        }
    }
}
