package app.event.play

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.onMain
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.GameLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An event's own play on the event detail screen, in a life started from the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class EventPlayScreenTest {
    @Test
    fun aRiotWithAnAllyPlacedIsDecidedOnScreen() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/riot-test"))
        host.signIn()
        host.frames(4000)
        onMain { SettingsHolder.getInstance().leaveBattle(false) }
        val riot = SettingsHolder.instance.gameCore.eventPool.first { it.name == "平定暴亂" }
        onMain { EventSelector.selectEvent(riot) }
        host.frames(2000)
        // The slot, 槍兵's 选择 in the picker, then 我决定了 under the pad: 成功率 100%.
        host.tap(360f, 345f)
        host.tap(434f, 703f)
        host.tap(360f, 494f)
        host.frames(3000)
        assertEquals(riot.name, GameUiState.eventStart.value?.name)
    }
}
