/*
 * Cleanup result for the PvP battle screen: on dispose, it clears the shown flag and restores
 * StageOne options.
 */
package pvp.ui

import androidx.compose.runtime.DisposableEffectResult
import app.battle.SettingsHolder
import stage.StageOne

internal class BattleScreenDisposable : DisposableEffectResult {
    override fun dispose() {
        SettingsHolder.instance.pvpBattleShown.value = false
        SettingsHolder.instance.optionsState.value = StageOne()
    }
}
