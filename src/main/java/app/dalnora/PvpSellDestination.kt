/*
 * Renders pvpSellScreen for a navigation entry through the companion instance, reading no route
 * arguments and ignoring the animation scope.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvp.ui.pvpSellScreen

class PvpSellDestination {
    companion object {
        val instance = PvpSellDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        pvpSellScreen()
    }
}
