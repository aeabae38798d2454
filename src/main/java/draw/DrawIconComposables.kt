package draw

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Holds the DrawIcon content as a reusable composable lambda.
 */
object DrawIconComposables {
    
    /**
     * Kept as a single instance on the object, so every caller passes the same BoxScope lambda.
     */
    val drawIconLambda: (@Composable BoxScope.() -> Unit) = {
        with(DrawIconContent) { content() }
    }
}
