package com.pelsalio.chuanqirensheng

import app.battle.GameUiState
import java.io.File
import org.junit.Assert.assertFalse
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
}
