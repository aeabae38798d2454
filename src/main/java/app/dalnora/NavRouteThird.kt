package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.pelsalio.chuanqirensheng.feature.pvp.ui.PvpRankScreen

/**
 * Navigation destination that renders PvpRankScreen for its back stack entry.
 */
object NavRouteThird {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        PvpRankScreen()
    }
}
