package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import screen.life.FirstScreen

/**
 * Navigation destination that renders FirstScreen for its back stack entry.
 */
object NavRouteFirst {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        FirstScreen()
    }
}
