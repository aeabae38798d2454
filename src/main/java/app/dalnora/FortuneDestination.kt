/*
 * Renders FortuneScreen for a navigation entry via the companion instance; render reads neither
 * its animation scope nor its back stack entry.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import fortune.FortuneScreen

class FortuneDestination {
    companion object {
        val instance = FortuneDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        FortuneScreen()
    }
}
