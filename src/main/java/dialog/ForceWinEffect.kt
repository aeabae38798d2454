package dialog

import androidx.compose.runtime.DisposableEffectResult
import app.battle.SettingsHolder
import app.game.TeamManager
import app.battle.trigger.EventSelector
import com.pelsalio.core.model.role.Role
import kotlin.jvm.internal.Ref

// Settles the event as lost when the lose dialog leaves composition, unless force-win was used.
class ForceWinEffect(private val forceWin: Ref.BooleanRef, private val it: List<Role>) : DisposableEffectResult {
    override fun dispose() {
        // isThree and isFour stages are never settled here. For every other stage, the event
        // finishes as lost unless force-win set the flag.
        if (!forceWin.element && !SettingsHolder.instance.optionsState.value.isThree() && !SettingsHolder.instance.optionsState.value.isFour()) {
            // All player-side roles are passed on, including the dead ones, unlike the force-win
            // path.
            TeamManager.launchBattleRoles(it.filter { it.isPlayerSide() })
            // 失败直接算结算
            EventSelector.selectedEvent.value?.let { EventSelector.resolveEvent(it, false) }
        }
    }
}
