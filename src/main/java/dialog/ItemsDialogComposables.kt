/*
 * Exposes the badge dialog content as a lambda that runs ItemsDialog in its box scope.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ItemsDialogComposables {
    /**
     * 徽章弹窗
     */
    val itemsDialog: @Composable BoxScope.() -> Unit = {
        with(ItemsGridContentLambda) { ItemsDialog() }
    }
}
