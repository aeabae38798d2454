/*
 * Picks the background track for the current navigation route and hands it to SoundPlayer, whose
 * coroutines all run on the single-thread dispatcher declared here.
 */
package sound

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.navigation.NavRouter

import com.pelsalio.core.model.event.Event

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import java.util.concurrent.Executors

object ScreenMusic {
    /**
     * With one thread, SoundPlayer's MediaPlayer and SoundPool calls run one at a time, in launch
     * order.
     */
    val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun playScreenMusic() {
        // While selectionB holds a value, whatever is already playing is left untouched.
        if (GameUiState.selectionB.value != null) {
            return
        }
        if (NavRouter.isCurrentRoute("login")) {
            SoundPlayer.playMenuMusic()
        } else if (NavRouter.isCurrentRoute("event_select")) {
            SoundPlayer.restartMusic(EventSelector.ageState.value)
        } else if (NavRouter.isCurrentRoute("event_detail")) {
            if (SettingsHolder.instance.gameOverVisible.value) {
                val selectedEvent: Event? =
                    EventSelector.selectedEvent.value
                // A null event compares false, so audio_5 is chosen.
                SoundPlayer.playEventMusic(selectedEvent?.play == 21)
            } else {
                SoundPlayer.restartMusic(EventSelector.ageState.value)
            }
        } else {
            SoundPlayer.resumeMusic()
        }
    }
}
