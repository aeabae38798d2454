package ui.quest

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * Page content of the quest screen's pager.
 */
object QuestComposables {

    /**
     * Any page index above 1 shows the sign page.
     */
    val content: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> mission()
            1 -> bounty()
            else -> sign()
        }
    }
}
