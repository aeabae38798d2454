package app.navigation

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.game.TeamManager
import app.onMain
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.chuanqirensheng.GameLauncher
import java.io.File
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 1, 4 and 50: 退出 on the agreement, and back on the menu then confirming, end the process; the first-run guide blocks back and moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class AppExitTest {
    private val exits = mutableListOf<Int>()

    private fun start(): GameLauncher.Host {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        return GameLauncher.Host.start(File("target/exit-test"))
    }

    @After
    fun allowExit() = System.setSecurityManager(null)

    @Test
    fun quittingTheAgreementEndsTheProcess() {
        val host = start()
        runCatching { host.tap(502f, 1191f) }
        assertEquals(listOf(0), exits)
    }

    @Test
    fun backOnTheMenuAsksAndOnlyConfirmingEndsTheProcess() {
        // A player past the first-run guide, which blocks back while it shows.
        TutorialState.stage.value = 20
        TutorialState.hintShown.value = false
        val host = start()
        host.signIn()
        host.back()
        assertNotNull(GameUiState.dialogState.value)
        // 取消 keeps the game; 确定 ends it.
        host.tap(218f, 1189f)
        assertNull(GameUiState.dialogState.value)
        assertEquals(listOf<Int>(), exits)
        host.back()
        runCatching { host.tap(502f, 1191f) }
        assertEquals(listOf(0), exits)
    }

    @Test
    fun theFirstRunGuideShowsOnTheMenuAndBlocksBack() {
        TutorialState.stage.value = 0
        val host = start()
        assertTrue(TutorialState.hintShown.value)
        host.back()
        assertNull(GameUiState.dialogState.value)
        assertEquals("login", GameApp.instance.navController?.currentDestination?.route)
    }

    @Test
    fun theGuidesSkillChosenInThePickerMovesTheGuideOnToTheEvents() {
        val host = start()
        // Both notices agreed to (one sign-in a class: a second player would be refused).
        host.tap(218f, 1189f)
        host.tap(360f, 1188f)
        host.frames(4000)
        onMain { SettingsHolder.getInstance().leaveBattle(false) }
        // Stage 11: the guide's ally card opened the first ally's detail.
        TutorialState.stage.value = 11
        GameUiState.leftAlly.value = TeamManager.sortedAllies.first()
        host.frames()
        // Its lit skill slot opens the skill picker (stage 12); 选择 under the first skill.
        host.tap(150f, 745f)
        assertEquals(12, TutorialState.stage.value)
        host.tap(138f, 710f)
        assertEquals(13, TutorialState.stage.value)
    }
}
