/*
 * Maps pager page indices to the life-screen pages that a pager shows.
 */
package screen.life

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import screen.talent.renderTalentPage

object LifeScreenSingletons {
    /**
     * Indices 0 to 2 open talent pages 1 to 3. Index 3 opens RecordPage, and any other index
     * opens TcgPage.
     */
    val pagerContent:  @Composable PagerScope.(Int) -> Unit = { index ->
        when (index) {
            0 -> renderTalentPage(index + 1)
            1 -> renderTalentPage(index + 1)
            2 -> renderTalentPage(index + 1)
            3 -> RecordPage()
            else -> TcgPage()
        }
    }
}
