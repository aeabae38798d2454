/*
 * Exposes WarPassIconContent's BoxScope drawing function as a lambda value for Box content.
 */
package app.dice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object WarPassIcons {
    val warPassIcon: @Composable BoxScope.() -> Unit = {
        with(WarPassIconContent) {
            drawWarPassIcon()
        }
    }
}
