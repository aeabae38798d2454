/*
 * Keeps a lambda that draws the VIP label within any Box's scope.
 */
package app.ui.more

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object VipScreenSingletons {
    /**
     * The object is brought in as receiver so that its BoxScope extension can be called on this
     * lambda's Box.
     */
    val vipLabelLambda: @Composable BoxScope.() -> Unit = {
        with(VipLabelContent) {
            drawVipLabel()
        }
    }
}
