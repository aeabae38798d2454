/*
 * Keeps two shared composable lambdas for alert dialogs: an empty column-scoped content block, and
 * a box sized to the dialog dimensions, padded and centred, with nothing inside it.
 */
package dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.Dimens

internal object GameAlertDialogSingletons {
    /**
     * Emits nothing, so it can fill a ColumnScope content slot without adding any elements.
     */
    val columnContent: @Composable (ColumnScope.() -> Unit) = {}
    val alertContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(Dimens.dialogWidth, Dimens.dialogHeight)
                .padding(Dimens.padding()),
            contentAlignment = Alignment.Center
        ) {
        }
    }
}
