/*
 * Chooses which sell screen composable to draw on a page of the sell pager, based only on the page
 * index.
 */
package screen.life

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.ui.more.VipScreen
import screen.sell.SellPage
import screen.sell.SellStoryScreen
import screen.sell.SellScreen

object SellAllPagerContent {
    @Composable
    fun content(pagerScope: PagerScope, page: Int) {
        when (page) {
            0 -> {
                SellScreen()
            }
            1 -> {
                SellPage(
                    listOf(23, 31)
                )
            }
            2 -> {
                SellStoryScreen()
            }
            else -> {
                // Every index other than 0, 1 or 2, including negative ones, falls through to the
                // VIP screen.
                VipScreen()
            }
        }
    }
}
