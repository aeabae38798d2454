/*
 * Renders the event detail screen, imported under the alias EventDetailScreen, ignoring the
 * animation scope and back stack entry given to render.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.event.Content as EventDetailScreen

class EventDetailDestination {
    companion object {
        val instance = EventDetailDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        EventDetailScreen()
    }
}
