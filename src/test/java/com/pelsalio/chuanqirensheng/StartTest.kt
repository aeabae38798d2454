package com.pelsalio.chuanqirensheng

import app.battle.GameUiState
import java.io.File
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
    fun startRunsTheStartupJobsAndDrawsTheFirstScreen() {
        val host = GameLauncher.Host.start(File("target/start-test"))
        // GameApp's startup ran: the compliance check asks for the privacy agreement.
        assertTrue(GameUiState.hintShown.value)
        assertTrue(host.shot("menu").length() > 0)
    }
}
