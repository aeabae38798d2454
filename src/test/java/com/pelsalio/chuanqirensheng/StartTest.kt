package com.pelsalio.chuanqirensheng

import app.battle.GameUiState
import com.pelsalio.chuanqirensheng.application.GameApp
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start, as the launcher runs it: GameApp's startup jobs, then GameActivity's first screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
class StartTest {
    @Test
    fun startAsksForThePrivacyAgreementAndAgreeingShowsThePermissionNotice() {
        val host = GameLauncher.Host.start(File("target/start-test"))
        // GameApp's startup ran: the compliance check shows the privacy agreement over the menu.
        assertTrue(GameUiState.hintShown.value)
        assertTrue(host.shot("agreement").length() > 0)
        // 同意 (agree) on the 720 × 1600 screen closes it and shows the permission notice.
        host.tap(218f, 1189f)
        assertFalse(GameUiState.hintShown.value)
        assertTrue(GameUiState.tipShown.value)
    }

    @Test
    fun signingInAfterTheNoticesTakesTheClockFromTheGameServer() {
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
    }
}
