/*
 * Provides a stored box-scope lambda that fills its box with SellPage, called with fixed
 * arguments.
 */
package pvp.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import screen.sell.SellPage

object PvpSellScreenSingletons {
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        SellScreenBackgroundContent.drawBackground(boxScope = this)
    }

    object SellScreenBackgroundContent {
        @Composable
        fun drawBackground(boxScope: BoxScope) {
            // Both arguments are constants, so every use of this lambda shows the same page.
            SellPage(listOf(8), true)
        }
    }
}
