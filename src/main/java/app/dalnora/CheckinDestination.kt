/*
 * Renders the checkin screen by calling CheckinScreen.Content; the animation scope and back stack
 * entry passed to render go unused.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import forum.checkin.CheckinScreen

class CheckinDestination {
    companion object {
        val instance = CheckinDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        CheckinScreen.Content()
    }
}
