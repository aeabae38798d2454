package dialog

import androidx.compose.runtime.DisposableEffectResult
import app.game.TeamManager

// Refreshes the carried skills once the hero dialog leaves the composition.
class HeroDialogDisposable : DisposableEffectResult {
    /**
     * Runs on every close, whether or not any hero changed.
     */
    override fun dispose() {
        TeamManager.refreshCarriedSkills()
    }
}
