/*
 * Exposes the card slot limit and a FlowRow entry point that renders skills by calling into
 * HeroCardContent's scope.
 */
package app.ui.skill

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

object HeroCardComposables {
    /**
     * Number of slots drawn; each index is also checked for its unlock.
     */
    const val MAX_CARDS = 10

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FlowRowScope.showHeroCards() {
        with(HeroCardContent) {
            renderSkills()
        }
    }
}
