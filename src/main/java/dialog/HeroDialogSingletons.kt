/*
 * Holds a composable lambda that draws HeroGridContent inside a BoxScope.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object HeroDialogSingletons {
    val content: @Composable BoxScope.() -> Unit = {
        HeroGridContent.apply { content() }
    }
}
