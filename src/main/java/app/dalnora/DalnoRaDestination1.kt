package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.event.Content as EventDetailScreen

class DalnoRaDestination1 {
    companion object {
        val instance = DalnoRaDestination1()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Scope and back stack entry go unread; this screen takes no arguments.
        EventDetailScreen()
    }
}
