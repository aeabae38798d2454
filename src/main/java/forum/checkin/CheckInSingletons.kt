/*
 * Exposes the check-in page's content as a stored composable lambda for BoxScope slots.
 */
package forum.checkin

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object CheckInSingletons {
    val checkInContent: @Composable BoxScope.() -> Unit = {
        with(CheckInContent) {
            content()
        }
    }
}
