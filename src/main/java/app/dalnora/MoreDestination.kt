/*
 * Renders MoreScreen for a navigation entry through the companion instance, ignoring the animation
 * scope and back stack entry.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.more.MoreScreen

class MoreDestination {
    companion object {
        val instance = MoreDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        MoreScreen()
    }
}
