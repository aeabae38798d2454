/*
 * Renders VipScreen for a navigation entry via the companion instance, ignoring the animation
 * scope and back stack entry.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.more.VipScreen

class VipDestination {
    companion object {
        val instance = VipDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        VipScreen()
    }
}
