/*
 * Renders DebugScreen for a navigation entry via the companion instance; neither the animation
 * scope nor the back stack entry is read.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.debug.DebugScreen

class DebugDestination {
    companion object {
        val instance = DebugDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        DebugScreen()
    }
}
