/*
 * Exposes the draw result dialog contents as stored composable lambdas; each one brings a content
 * object into scope with with() and calls its content().
 */
package draw

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Holds the DrawResultDialog contents as reusable composable lambdas.
 */
object DrawResultDialogComposables {
    
    val firstIconLambda: (@Composable () -> Unit) = {
        with(DrawResultFirstIconContent) { content() }
    }
    
    val secondIconLambda: (@Composable () -> Unit) = {
        with(DrawResultSecondIconContent) { content() }
    }
    
    val thirdIconLambda: (@Composable () -> Unit) = {
        with(DrawResultThirdIconContent) { content() }
    }
    
    /**
     * Only this lambda takes a BoxScope receiver, because the exit button's content() is a
     * BoxScope extension and cannot be called without one.
     */
    val exitButtonLambda: (@Composable BoxScope.() -> Unit) = {
        with(DrawResultExitButtonContent) { content() }
    }
}
