package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import pvp.ui.PvpBattleScreen

class DalnoRaDestination4 {
    companion object {
        val instance = DalnoRaDestination4()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Renders the same screen regardless of back stack entry contents or scope.
        PvpBattleScreen()
    }
}
