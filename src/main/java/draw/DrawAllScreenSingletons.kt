/*
 * Holds single shared instances of the draw screen's composable lambdas: an empty background slot
 * and the pager page builder.
 */
package draw

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal object DrawAllScreenSingletons {
    val gameBackgroundLambda: @Composable (BoxScope.() -> Unit) = {
    }

    val horizontalPagerLambda:
            @Composable (PagerScope.(page: Int) -> Unit) = { page ->
        when (page) {
            // Page 0 shows DrawPage; every other index shows DrawTaskPage.
            0 -> DrawPage()
            else -> DrawTaskPage()
        }
    }
}
