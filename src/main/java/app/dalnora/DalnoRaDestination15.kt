package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.more.VipScreen

class DalnoRaDestination15 {
    companion object {
        /**
         * Single shared instance; the class carries no state between renders.
         */
        val instance = DalnoRaDestination15()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        VipScreen()
    }
}
