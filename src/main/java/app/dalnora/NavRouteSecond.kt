/*
 * Defines a navigation destination whose content ignores the back stack entry and shows
 * TowerBattleScreen.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import tower.ui.TowerBattleScreen

object NavRouteSecond {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        TowerBattleScreen()
    }
}
