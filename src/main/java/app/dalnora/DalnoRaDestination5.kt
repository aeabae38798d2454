package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.about.AboutScreen

class DalnoRaDestination5 {
    companion object {
        /**
         * Shared singleton; the class has no state of its own to reset.
         */
        val instance = DalnoRaDestination5()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        AboutScreen()
    }
}
