/*
 * Builds the life screen: a titled game background holding a tab bar and a horizontal pager over
 * five localized sections. The tab bar and the pager share one pager state.
 */
package screen.life

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.gameBackground
import app.screen.background.navigationTab
import app.tcg.TcgCardCollection
import com.pelsalio.chuanqirensheng.R

@Composable
fun LifeScreen() {
    //分页标题
    val menus = listOf(
        stringResource(R.string.talent1),
        stringResource(R.string.talent2),
        stringResource(R.string.talent3),
        stringResource(R.string.record),
        stringResource(R.string.achievement)
    )
    // The page count is read from the size of the menu list, so each added title adds a page.
    val pagerState = rememberPagerState(pageCount = { menus.size })
    gameBackground(
        title = stringResource(R.string.life_screen_title)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val canClaim = TcgCardCollection.canClaimAward()
            // The flags line up with the menu titles by position. Only the achievement entry can
            // be true, and it is true when the card collection has an award to claim.
            navigationTab(pagerState, menus, listOf(false, false, false, false, canClaim))
            HorizontalPager(
                state = pagerState,
                pageContent = LifeScreenSingletons.pagerContent
            )
        }
    }
}
