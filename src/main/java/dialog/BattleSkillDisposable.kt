/*
 * Removes battle skills from the team inventory when its effect is disposed.
 */
package dialog

import androidx.compose.runtime.DisposableEffectResult
import app.game.TeamManager

class BattleSkillDisposable : DisposableEffectResult {
    override fun dispose() {
        TeamManager.removeBattleSkillsFromInventory()
    }
}
