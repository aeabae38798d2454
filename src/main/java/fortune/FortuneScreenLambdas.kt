package fortune

import ally.detail.AllyPage
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import screen.equip.HeroPage
import app.ui.skill.SkillPage

/**
 * Kept in an object so every recomposition hands the pager the same lambda instance.
 */
object FortuneScreenLambdas {
    // Page order follows the tab titles: ally, skill, then equipment for any other index.
    val fortunePagerContent: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> AllyPage()
            1 -> SkillPage()
            else -> HeroPage()
        }
    }
}
