package app.sign

import analytics.StatsReporter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import app.award.KeyedBooleanState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sign
import com.pelsalio.core.model.sell.toAward

/**
 * Sign-in (check-in) reward manager.
 * Type=1 signs with day requirements, shown in pages of 30.
 */
object SignRewardManager {

    val signStates = mutableStateMapOf<Int, MutableState<Boolean>>()

    /**
     * Initialize sign-in states for all type=1 signs
     */
    fun initStates() {
        val allSigns = SettingsHolder.instance.gameCore.signPool.filter { it.type == 1 }
        allSigns.forEach { sign ->
            signStates[sign.id] = KeyedBooleanState("mq1m_${sign.id}")
        }
    }

    /**
     * Get the page of 30 type=1 signs selected by the number claimed so far
     */
    @get:JvmName("pageSignsState") val pageSigns get() = getPageSigns()

    fun getPageSigns(): List<Sign> {
        val claimed = signStates.values.count { it.value }
        val signs = SettingsHolder.instance.gameCore.signPool.filter { it.type == 1 }
        // When every sign is claimed, show the last 30 rather than an empty page; e.g. 65 signs
        // all claimed gives 35..65, while 31 claimed gives 30..60.
        val pageStart = if (claimed == signs.size) {
            (signs.size - 30).coerceAtLeast(0)
        } else {
            (claimed / 30) * 30
        }
        // The clamp lets the last page hold fewer than 30 signs.
        val end = (pageStart + 30).coerceAtMost(signs.size)
        return signs.subList(pageStart, end)
    }

    /**
     * Check if a sign is claimed
     */
    fun isClaimed(mission: Sign): Boolean {
        // Unknown ids count as unclaimed.
        return signStates[mission.id]?.value ?: false
    }

    /**
     * Claim sign-in reward - checks the day requirement first
     */
    suspend fun claimReward(sign: Sign, isWatchAd: Boolean = false) {
        // Throws if initStates has not run or the sign is not type 1.
        val state = signStates[sign.id]!!
        if (state.value) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.already_got)
            )
            return
        }

        // Check day requirement
        val totalDays = StatsReporter.savedTotal
        if (totalDays < sign.day) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.not_enough_day)
            )
            return
        }

        // Claim
        state.value = true
        KeyValueStore.putBoolean("xxmm_${sign.id}", true)

        // Grant reward
        var reward = sign.toAward()
        // Watching an ad doubles the reward.
        if (isWatchAd) reward = reward + reward
        GameUiState.rewardAward.value = reward
        RewardManager.grantAward(reward)
    }
}
