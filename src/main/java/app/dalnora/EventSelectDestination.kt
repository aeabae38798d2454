/*
 * Renders EventSelectScreen for a navigation entry through the companion instance, taking nothing
 * from the animation scope or back stack entry.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.event.EventSelectScreen

class EventSelectDestination {
    companion object {
        val instance = EventSelectDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        EventSelectScreen()
    }
}
