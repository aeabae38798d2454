/*
 * Draws a row of equal-width tab buttons over a stretched tab background and ties them to a shared
 * PagerState: a click scrolls the pager to that tab's page, and the pager's current page decides
 * which tab is shown as selected.
 */
package app.screen.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import app.theme.tabHeight
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.launch

/**
 * 导航选项卡
 */
@Composable
fun NavigationTab(
    pageState: PagerState,
    titles: List<String>,
    titlesChecked: List<Boolean> = listOf(false, false, false, false, false, false)
) {
    // This scope is tied to this composition, and animateScrollToPage suspends, so clicks launch
    // it here; a pending scroll is cancelled when the tab row leaves the composition.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .zIndex(999f)
            .paint(
                painterResource(R.drawable.common_tab),
                contentScale = ContentScale.FillBounds
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // titlesChecked is read with the same index, so it needs at least as many entries as
        // titles; the default covers six.
        titles.forEachIndexed { index, title ->
            EffectButton(
                onClick = {
                    scope.launch { pageState.animateScrollToPage(index) }
                },
                modifier = Modifier.weight(1f)
            ) {
                // Five or more titles use the smaller h3 style, while four tabs, for example, use
                // h2.
                GameTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(tabHeight()),
                    title = title,
                    selected = (index == pageState.currentPage),
                    showRedIcon = titlesChecked[index],
                    style = if (titles.size >= 5) MaterialTheme.typography.h3 else MaterialTheme.typography.h2,
                )
            }
        }
    }
}
