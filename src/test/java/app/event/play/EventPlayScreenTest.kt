package app.event.play

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.onMain
import app.reward.getEventAward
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

    /** A life's host at guide [stage]: 同意 twice, not signed in, as the device keeps the first player signed in (LoginManager's "kp"). */
    private fun agreed(stage: Int, dir: String): GameLauncher.Host {
        TutorialState.stage.value = stage
        val host = GameLauncher.Host.start(File("target/$dir"))
        host.tap(218f, 1189f)
        host.tap(360f, 1188f)
        host.frames(4000)
        onMain { SettingsHolder.getInstance().leaveBattle(false) }
        return host
    }

    @Test
    fun aLostBattlesCloseShowsItsFailDialogAndTakesThePenalty() {
        val host = agreed(20, "lost-battle-test")
        val boss = SettingsHolder.instance.gameCore.eventPool.first { it.name == "魔王降臨" }
        val penalty = boss.getEventAward(false).elements
        val lost = penalty.indexOfFirst { it < 0 }
        onMain { EventSelector.selectEvent(boss) }
        host.frames(2000)
        val before = TeamManager.getInitResource(lost)
        // 开始战斗 with no ally placed loses at once; 关闭 on 战斗失败 settles the loss.
        host.tap(360f, 412f)
        host.frames(3000)
        host.tap(360f, 1280f)
        host.frames(2000)
        assertEquals(boss.name, GameUiState.eventEnd.value?.name)
        assertEquals(before + penalty[lost], TeamManager.getInitResource(lost))
        // 下次再见 ends the event, so the next host's start finds no dialog left open.
        host.tap(360f, 1174f)
    }

    @Test
    fun aWrongAnswerFailsTheScholarsQuestion() {
        val host = agreed(20, "question-test")
        val question = SettingsHolder.instance.gameCore.eventPool.first { it.name == "學者問答" }
        onMain { EventSelector.selectEvent(question) }
        host.frames(2000)
        // The question's line, then its second answer 以兵為本: the fail dialog comes, not the pass.
        host.tap(360f, 1000f)
        host.tap(360f, 310f)
        host.frames(2000)
        assertEquals(question.name, GameUiState.eventEnd.value?.name)
        host.tap(360f, 1174f)
    }

    @Test
    fun aBattleEventPickedAfterTheBattleGuideLeavesTheGuideOff() {
        val host = agreed(13, "guide-done-test")
        // The battle guide has ended (SelectAllyToBattleDialog's resetGuide: stage 13, "c1" loading).
        TutorialState.ready.value = true
        TutorialState.loading.value = true
        GameUiState.eventSkip.value = SettingsHolder.instance.gameCore.eventPool.first { it.name == "魔王降臨" }
        host.frames(2000)
        // The detail's 选择 starts the battle with no guide stage 15 over it.
        host.tap(360f, 1190f)
        host.frames(2000)
        assertEquals(null, GameUiState.eventSkip.value)
        assertEquals(13, TutorialState.stage.value)
    }
}
