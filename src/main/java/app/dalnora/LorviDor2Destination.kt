/*
 * Renders LorviDor2Screen for a navigation entry through the companion instance, reading no route
 * arguments and leaving the animation scope unused.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import lorvidor.ui.LorviDor2Screen

class LorviDor2Destination {
    companion object {
        val instance = LorviDor2Destination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        LorviDor2Screen()
    }
}
