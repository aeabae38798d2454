/*
 * Renders CheapLotteryScreen for a navigation entry through the single instance held in the
 * companion, ignoring both render arguments.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.lottery.ui.CheapLotteryScreen

class CheapLotteryDestination {
    companion object {
        val instance = CheapLotteryDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        CheapLotteryScreen()
    }
}
