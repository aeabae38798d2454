/*
 * Keeps an ally and its role so a dialog body can render their detail card.
 */
package ally.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.role.Role

class DialogContentLambda(
    private val ally: Ally,
    private val role: Role
) {
    @Composable
    fun Content(scope: BoxScope) {
        // Draws the card from the ally and role fixed at construction.
        SingleDetailAllyCard(ally, role)
    }
}
