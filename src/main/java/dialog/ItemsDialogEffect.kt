/*
 * Resets the team loading state when the bag dialog's effect is disposed.
 */
package dialog

import androidx.compose.runtime.DisposableEffectResult
import app.game.TeamManager

/** Disposal effect of [ItemsDialog]. */
internal class ItemsDialogEffect : DisposableEffectResult {
    override fun dispose() { TeamManager.resetLoading() }
}
