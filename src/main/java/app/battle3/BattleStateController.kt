/*
 * Handles what happens after a battle ends and when the game is left. onRolesUpdated plays the
 * failure sound and onRolesSelected plays the win sound. Each of these hides the game-over overlay
 * and passes the combined roles either to UI state or to JalteZaController. onGameOver and onReset
 * set the two visibility flags, go to the "login" route and restart the screen music. A counter
 * stored under "x98ip" goes up after each failure and is cleared on game over or reset, but only
 * while the options are neither isThree nor isFour.
 */
package app.battle3

import app.battle.trigger.playIdsSub
import androidx.compose.runtime.mutableStateOf

import analytics.StatsReporter
import analytics2.Analytics
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.datastore.KeyValueStore
import app.dispatch.BackgroundDispatchers
import app.game.TeamManager
import app.navigation.NavRouter
import app.save.SaveManager
import app.screen.effect.flashEffect
import app.screen.effect.effect11
import app.screen.effect.effect10
import app.screen.effect.dialogUpgradeEffect
import app.story.Ending
import jalteza.JalteZaController
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.launch
import sound.ScreenMusic

class BattleStateController() : GameOverCallbacks {
    val battling = mutableStateOf(false)
    val finished = mutableStateOf(false)
    /**
     * The game-over getter returns battling and the pause getter returns finished, so any caller
     * toggling them changes those two fields.
     */
    override fun getGameOverVisible() = battling
    override fun getPauseVisible() = finished
    override fun onGameOver(ending: Ending?) {
        if (!SettingsHolder.instance.optionsState.value.isThree() && !SettingsHolder.instance.optionsState.value.isFour()) {
            KeyValueStore.putInt("x98ip", 0)
        }
        getPauseVisible().value = true
        getGameOverVisible().value = false
        // Unlike onReset, this path also resets the save before navigating away.
        SaveManager.resetSave()
        NavRouter.navigate("login")
        ScreenMusic.playScreenMusic()
    }

    override fun onRolesUpdated(allies: List<Role>, enemies: List<Role>) {
        Analytics.trackCoinsSpent(0)
        SettingsHolder.instance.gameOverVisible.value = false
        GameCore.instance.onBattleEffect(SoundEffect.BattleFailed)
        if (!SettingsHolder.instance.optionsState.value.isThree() && !SettingsHolder.instance.optionsState.value.isFour()) {
            KeyValueStore.addValue("x98ip")
        }

        if (JalteZaController.isJalteZaAvailable) {
            TeamManager.launchBattleRoles(allies)
            // Passes false where the win path passes true. The result is not checked, so the roles
            // above are launched either way.
            JalteZaController.applyCurrentEvent(false)
        } else {
            GameUiState.selectedRoles.value = allies + enemies
            flashEffect(dialogUpgradeEffect, effect11)
        }
    }

    override fun onRolesSelected(allies: List<Role>, enemies: List<Role>) {
        Analytics.trackCoinsSpent(1)
        TeamManager.launchBattleRoles(allies)
        SettingsHolder.instance.gameOverVisible.value = false
        GameCore.instance.onBattleEffect(SoundEffect.BattleWin)
        // Kill reporting and event handling run on a background dispatcher, after the analytics,
        // team launch and sound above have already run on the calling thread.
        GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
            StatsReporter.reportKills(enemies)
            // When the current event reports true, no replay is queued, no roles are offered and
            // no upgrade flash is shown.
            if (JalteZaController.applyCurrentEvent(true)) return@launch
            // If the selected event's play id is in playIdsSub, that event is queued for replay
            // instead of the combined allies and enemies being offered as available roles.
            if (playIdsSub.contains(EventSelector.selectedEvent.value?.play)) {
                GameUiState.eventReplay.value = EventSelector.selectedEvent.value
            } else {
                GameUiState.availableRoles.value = allies + enemies
            }
            flashEffect(dialogUpgradeEffect, effect10)
        }
    }

    override fun onReset() {
        if (!SettingsHolder.instance.optionsState.value.isThree() && !SettingsHolder.instance.optionsState.value.isFour()) {
            KeyValueStore.putInt("x98ip", 0)
        }
        getPauseVisible().value = true
        getGameOverVisible().value = false
        SnackMessages.showSnackMessage(
            text = GameApp.instance.getWrapString(R.string.congratulations)
        )
        NavRouter.navigate("login")
        ScreenMusic.playScreenMusic()
    }
}
