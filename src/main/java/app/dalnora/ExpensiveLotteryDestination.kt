/*
 * Binds the expensive lottery route to its screen through one shared, stateless instance, whose
 * render GameActivityLambda1206080390 calls with its scope and back stack entry.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feature.lottery.ui.ExpensiveLotteryScreen

class ExpensiveLotteryDestination {
    companion object {
        val instance = ExpensiveLotteryDestination()
    }

    @Composable
    fun render(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Parameters go unused; ExpensiveLotteryScreen is always drawn without arguments.
        ExpensiveLotteryScreen()
    }
}
