/*
 * Builds one AllRankData snapshot from the app session, RewardManager balances and
 * LotteryManager.drawCounter, then posts it through ServerApi as holiday rank data.
 * LotteryManager.uploadStats launches it on the IO dispatcher, so a failure is logged here and
 * never reaches the draw code.
 */
package R

import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import app.navigation.VersionInfo
import app.reward.RewardManager
import app.upload.ServerApi

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData

import timber.log.Timber

/**
 * Gathers current player stats and uploads them as holiday rank data.
 */
internal object StatsUploader {
    suspend fun upload() {
        try {
            val app = GameApp.instance
            val rewardData = AllRankData(
                time = TimeUtils.now(),
                versionCode = VersionInfo.getVersionCode(),
                userName = when {
                    // When the "dda" flag is set, the name, picture ("npc_17") and energy (0) are
                    // all replaced, so the record carries none of the account's own values.
                    KeyValueStore.getBoolean("dda") -> "????"
                    else -> app.accountId ?: app.getWrapString(R.string.not_login)
                },
                userId = app.sessionToken ?: "0",
                userPic = if (KeyValueStore.getBoolean("dda")) "npc_17" else (app.avatarName ?: "0"),
                keyNum = RewardManager.keys.value,
                diamondNum = RewardManager.diamond.value,
                electric = if (KeyValueStore.getBoolean("dda")) 0 else RewardManager.energy.value,
                platformChannel = app.resources.getString(R.string.platform_channel),
                holidayNum = LotteryManager.drawCounter.value
            )
            ServerApi.postHolidayRankData(rewardData)
        } catch (e: Exception) {
            // Any Exception from building or posting is only logged, so the launching coroutine
            // ends normally and no retry is made.
            Timber.e(e)
        }
    }
}
