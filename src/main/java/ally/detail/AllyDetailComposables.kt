/*
 * Holds a BoxScope composable lambda that forwards its scope to StarUpPreviewLambda.
 */
package ally.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object AllyDetailComposables {
    val starUpPreview: @Composable BoxScope.() -> Unit = { StarUpPreviewLambda.Content(this) }
}
