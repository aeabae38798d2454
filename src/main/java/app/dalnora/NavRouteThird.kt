package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvp.ui.PvpEnemyStore

/**
 * Navigation destination that renders PvpEnemyStore for its back stack entry.
 */
object NavRouteThird {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        PvpEnemyStore()
    }
}
