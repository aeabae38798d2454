/*
 * Limits relives to three per day. offerRelive shows an alert whose confirm action runs a rewarded
 * ad handler, and only that handler's callback counts the relive and calls the caller's action.
 * Every public entry point first calls resetIfNewDay, which zeroes both counters when the stored
 * day differs from today, but only while time sync is enabled.
 */
package app.battle

import app.award.KeyedIntState
import app.datastore.KeyValueStore
import app.ads.RewardAdController
import app.navigation.TimeUtils
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import dialog.CommonAlert

object ReliveManager {
    private val gameCounter = KeyedIntState("gckc")
    private val reliveCounter = KeyedIntState("gckcrli")

    fun canRelive(): Boolean {
        resetIfNewDay()
        return reliveCounter.value < 3
    }

    /** Clears both daily counters once the stored day differs from the current one. */
    fun resetIfNewDay() {
        if (TimeUtils.isTimeSyncEnabled()) {
            val lastEpoch = KeyValueStore.getLong("1cxk")
            if (!TimeUtils.isSameDay(lastEpoch, TimeUtils.now())) {
                // Stores the current time before zeroing the counters, so later calls on the same
                // day skip the reset.
                KeyValueStore.putLong("1cxk", TimeUtils.now())
                gameCounter.value = 0
                reliveCounter.value = 0
            }
        }
    }

    fun recordRelive(callback: () -> Unit) {
        resetIfNewDay()
        // Counts a game and runs the callback immediately. The relive counter is untouched, so
        // this never uses up the daily relive limit.
        gameCounter.value += 1
        callback()
    }

    fun offerRelive(callback: () -> Unit) {
        resetIfNewDay()

        if (reliveCounter.value >= 3) {
            return
        }

        GameUiState.dialogState.value = CommonAlert(
            title = GameApp.instance.getWrapString(R.string.force_win_title),
            content = GameApp.instance.getWrapString(R.string.force_win_tips),
            onConfirm = {
                val rewardKey = "relive"
                RewardAdController.callHandler(rewardKey) {
                    reliveCounter.value += 1
                    callback()
                }
            }
        )
    }
}
