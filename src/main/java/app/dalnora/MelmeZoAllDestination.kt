/*
 * Renders melmeZoAllScreen for a navigation entry via the companion instance; the animation scope
 * and back stack entry go unused.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import melmezo.ui.melmeZoAllScreen

class MelmeZoAllDestination {
    companion object {
        val instance = MelmeZoAllDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        melmeZoAllScreen()
    }
}
