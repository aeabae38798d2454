/*
 * Shows a titled background screen with a tab row above a horizontal pager, one page per title.
 * NavigationTab and HorizontalPager get the same pagerState, and the page count comes from the
 * size of the title list.
 */
package fortune

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import com.pelsalio.chuanqirensheng.R
import app.battle.SettingsHolder

@Composable
fun FortuneScreen(
) {
    val tabTitles = listOf(
        stringResource(R.string.ally_card),
        stringResource(R.string.skill_card),
        stringResource(R.string.equip_card),
    )
    // Compose compares remember keys by equality, so this lambda stays the same across
    // recompositions while the three titles are unchanged. rememberPagerState takes the count as a
    // function, so this yields 3.
    val pageCount = remember(tabTitles) {
        {
            tabTitles.size
        }
    }

    val pagerState = rememberPagerState(pageCount = pageCount)
    GameBackground(title = stringResource(R.string.my_fortune)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Red-dot flags line up with tabTitles by position; each reads the store its page shows.
            NavigationTab(
                pagerState,
                tabTitles,
                listOf(
                    SettingsHolder.instance.initializer.hasChanges(),
                    SettingsHolder.instance.resourceLoader.hasChanges(),
                    SettingsHolder.instance.dataLoader.hasChanges()
                )
            )
            // With a count of 3, page index 2 falls to the else branch of fortunePagerContent.
            HorizontalPager(
                state = pagerState,
                pageContent = FortuneScreenLambdas.fortunePagerContent,
            )
        }
    }
}
