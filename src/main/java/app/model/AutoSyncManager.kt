/*
 * Schedules background work on the app's global IO coroutine scope. One job waits, then fetches a
 * profile into the shared dialog state. Another reloads user settings and shows a tip. A third is
 * an endless loop that calls RosterValidator.onStart. Two flags keep the sync job and the loop
 * from starting more than once while the object lives.
 */
package app.model

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import app.battle.GameUiState
import app.battle.SnackMessages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AutoSyncManager {
    private var syncInProgress = false
    private var keepAliveStarted = false

    fun startInitialLoad() {
        if (!GameApp.instance.accountState.value.canShowAifadian) return
        GameApp.globalScope.launch(Dispatchers.IO) {
            // A null profile after this 3-second wait leaves the dialog state unchanged.
            delay(3000)
            val profile = GameApp.instance.fetchProfile()
            if (profile != null) {
                GameUiState.dialogStateHolder.value = profile
            }
        }
    }

    suspend fun runAutoSync() {
        val app = GameApp.instance
        // Started at most once per process
        if (app.isPaymentReady() && !GameApp.isAdEnabled && !syncInProgress) {
            // This flag is never cleared, so later calls skip this block.
            syncInProgress = true
            GameApp.globalScope.launch(Dispatchers.IO) {
                async {
                    // The wait is 1,500,000 ms, which is 25 minutes. The 300,000 ms delay after
                    // the tip just ends the block.
                    delay(1_500_000L)
                    app.loadUserSettings()
                    SnackMessages.showSnackMessage(app.getWrapString(R.string.auto_sync_tips))
                    delay(300_000)
                }
            }
        }
        // Reached even when the sync condition fails, so the first call always starts the loop.
        if (keepAliveStarted) return
        keepAliveStarted = true
        // Periodic check every 30 seconds, never stops
        GameApp.globalScope.launch(Dispatchers.IO) {
            async {
                // The first check runs 30 seconds after launch, then again every 30 seconds.
                delay(30_000L)
                while (true) {
                    RosterValidator.onStart()
                    delay(30_000L)
                }
            }
        }
    }
}
