/*
 * Holds shared composable lambdas that draw nothing, for dialogs needing empty content or buttons.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object CommonDialogSingletons {
    // empty content
    val contentLambda: @Composable BoxScope.() -> Unit = {}

    // empty button content
    val buttonLambda: @Composable BoxScope.() -> Unit = {}
}
