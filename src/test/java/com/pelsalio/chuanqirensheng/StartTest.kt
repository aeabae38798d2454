package com.pelsalio.chuanqirensheng

import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start, as the launcher runs it: GameApp's startup jobs, then GameActivity's first screen.
 * The game's stores outlive a test in the JVM, so the first launch (the agreement) runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class StartTest {
    @Test
    fun startAsksForThePrivacyAgreementAndAgreeingShowsThePermissionNotice() {
        val host = GameLauncher.Host.start(File("target/start-test"))
        // GameApp's startup ran: the compliance check shows the privacy agreement over the menu.
        assertTrue(GameUiState.hintShown.value)
        assertTrue(host.shot("agreement").length() > 0)
        // Back does not answer it: it stays until 同意 or 退出.
        host.back()
        assertTrue(GameUiState.hintShown.value)
        // 同意 (agree) on the 720 × 1600 screen closes it and shows the permission notice.
        host.tap(218f, 1189f)
        assertFalse(GameUiState.hintShown.value)
        assertTrue(GameUiState.tipShown.value)
    }

    @Test
    fun startGameAfterSigningInWithTheServersClockOpensCountryCreationAndBackTheMenu() {
        // A player past the tutorial (its stage stored under "cd"): no guide hint holds back.
        KeyValueStore.putInt("cd", 16)
        TutorialState.stage.value = 16
        TutorialState.hintShown.value = false
        val host = GameLauncher.Host.start(File("target/start-test"))
        host.tap(218f, 1189f)
        // 同意 on the permission notice brings the sign-in's dialog; 登录 signs in a local player.
        host.tap(360f, 1188f)
        host.press(ok = true)
        val end = System.currentTimeMillis() + 10_000
        while (GameApp.instance.timeState.value == 0L && System.currentTimeMillis() < end) host.frames(100)
        assertTrue(GameApp.instance.sessionToken.orEmpty().isNotEmpty())
        // The login's answer from the server's stand-in set the game's clock.
        assertNotEquals(0L, GameApp.instance.timeState.value)
        // 开始游戏 on the menu opens country creation; back returns to the menu.
        val route = { GameApp.instance.navController!!.currentDestination?.route }
        host.tap(372f, 528f)
        assertEquals("create_country", route())
        host.back()
        assertEquals("login", route())
    }
}
