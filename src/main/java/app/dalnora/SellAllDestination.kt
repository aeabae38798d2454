/*
 * Renders SellAllScreen, opening it on a tab index read from the route arguments.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import screen.life.SellAllScreen

class SellAllDestination {
    companion object {
        val instance = SellAllDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // No argument bundle or no key gives tab 0; "2" gives 2; non-numeric text makes toInt
        // throw.
        val initTabIndex = it.arguments?.getString("initTabIndex")?.toInt() ?: 0
        SellAllScreen(initTabIndex)
    }
}
