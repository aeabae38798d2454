/*
 * Renders PvpBattleScreen for a navigation entry via the companion instance; render reads no route
 * arguments and ignores the animation scope.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvp.ui.PvpBattleScreen

class PvpBattleDestination {
    companion object {
        val instance = PvpBattleDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        PvpBattleScreen()
    }
}
