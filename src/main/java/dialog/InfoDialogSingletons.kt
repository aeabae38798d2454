/*
 * Holds a composable lambda that draws InfoDialogContent inside a BoxScope.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object InfoDialogSingletons {
    val content: @Composable (BoxScope.() -> Unit) = {
        InfoDialogContent.apply { content() }
    }
}
