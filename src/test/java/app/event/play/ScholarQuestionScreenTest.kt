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

/** 學者問答's lines on the event detail screen; a host test has its class to itself, as EventPlayScreenTest's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class ScholarQuestionScreenTest {
    @Test
    fun aWrongAnswerFailsTheEvent() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/question-test"))
        host.signIn()
        host.frames(4000)
        onMain { SettingsHolder.getInstance().leaveBattle(false) }
        val question = SettingsHolder.instance.gameCore.eventPool.first { it.name == "學者問答" }
        onMain { EventSelector.selectEvent(question) }
        host.frames(2000)
        // The question's line, then its second answer 以兵為本: the fail dialog comes, not the pass.
        host.tap(360f, 1000f)
        host.tap(360f, 310f)
        host.frames(2000)
        assertEquals(question.name, GameUiState.eventEnd.value?.name)
    }
}
