package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import screen.life.LifeScreen

/**
 * Navigation destination that renders LifeScreen for its back stack entry.
 */
object NavRouteFirst {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        LifeScreen()
    }
}
