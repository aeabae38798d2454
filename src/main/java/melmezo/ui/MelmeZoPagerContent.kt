/*
 * Maps each pager page to the content of its tab, looking up the tab by page index in the tabs
 * list.
 */
package melmezo.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

internal class MelmeZoPagerContent(
    private val tabs: List<MelmeZoTab>,
    private val pagerState: PagerState
) {
    @Composable
    fun renderPage(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into tabs, so the pager's page count must not exceed
        // tabs.size.
        when (tabs[page]) {
            MelmeZoTab.Draw -> showDrawEntry()
            MelmeZoTab.Pass -> showPreviewHeader()
            MelmeZoTab.Package -> showDrawButtons()
            MelmeZoTab.Task -> showEntryCard()
            // Only the rank page learns whether it is the current page. For example, page 4 with
            // currentPage 4 passes true, and any other page passes false.
            MelmeZoTab.Rank -> showRankPage(pagerState.currentPage == page)
        }
    }
}
