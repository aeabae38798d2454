package ui.quest

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/**
 * Page content of the quest screen's pager.
 */
object QuestComposables {

    /**
     * Pages follow tabTitles: routine, new, then one-time quests (any index above 1).
     */
    val content: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> QuestScreen()
            1 -> QuestContent()
            else -> OneTimeQuestScreen()
        }
    }
}
