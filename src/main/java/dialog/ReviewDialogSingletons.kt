/*
 * Exposes the review dialog body as a reusable BoxScope composable lambda.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ReviewDialogSingletons {
    val reviewDialogLambda: @Composable BoxScope.() -> Unit = {
        with(ReviewDialogContent) { renderContent() }
    }
}
