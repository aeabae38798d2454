/*
 * Renders AboutScreen for a navigation entry through the companion instance, ignoring the
 * animation scope and back stack entry passed to render.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.about.AboutScreen

class AboutDestination {
    companion object {
        val instance = AboutDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        AboutScreen()
    }
}
