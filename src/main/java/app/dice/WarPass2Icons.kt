/*
 * Wraps the BoxScope extension from WarPass2IconContent in a lambda value that a Box can take as
 * content.
 */
package app.dice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object WarPass2Icons {
    val warPass2Icon: @Composable BoxScope.() -> Unit = {
        with(WarPass2IconContent) {
            drawWarPass2Icon()
        }
    }
}
