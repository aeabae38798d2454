/*
 * Handles special signs, the type-2 entries of signPool, with a map from sign id to a keyed
 * boolean claim state that initSignStates builds. Until initSignStates runs, the map is empty:
 * claimSign returns silently and isSignClaimed reports false. claimSign checks the claim state and
 * the days since launch before marking the sign and granting its award.
 */
package R

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import app.award.KeyedBooleanState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Sign
import com.pelsalio.core.model.sell.toAward

object SignInManager {
    val signedMap = mutableStateMapOf<Int, MutableState<Boolean>>()

    /**
     * 领取特殊签到奖励，year 为 true 时奖励翻倍
     */
    suspend fun claimSign(signInfo: Sign, year: Boolean = false) {
        // With no state for this id, nothing happens and no message is shown.
        val state = signedMap[signInfo.id] ?: return
        if (state.value) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.already_got))
            return
        }
        // If the sign's day has not been reached yet, a message is shown and no state changes.
        if (TimeUtils.daysSinceLaunch() < signInfo.day) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.not_enough_day))
            return
        }
        // The sign is marked claimed before the award is granted.
        state.value = true
        val signKey = "x9n22jd${signInfo.id}"
        KeyValueStore.putBoolean(signKey, true)
        var reward = signInfo.toAward()
        if (year) {
            // When year is true, the award is doubled by adding it to itself.
            reward = reward.plus(reward)
        }

        GameUiState.rewardAward.value = reward
        RewardManager.grantAward(reward)
    }

    fun getSpecialSigns(): List<Sign> =
        SettingsHolder.instance.gameCore.signPool.filter { it.type == 2 }

    /**
     * 初始化特殊签到的领取状态
     */
    fun initSignStates() {
        // Running this again replaces the state object for each sign id.
        getSpecialSigns().forEach { sign ->
            val state = KeyedBooleanState("dukl23${sign.id}")
            signedMap[sign.id] = state
        }
    }

    fun isSignClaimed(mission: Sign): Boolean =
        signedMap[mission.id]?.value ?: false

    /**
     * 遍历特殊签到列表，检查是否有可领取的签到
     */
    fun hasClaimableSign(): Boolean {
        return getSpecialSigns().any {
            // A sign is claimable once its day is reached and it has not been claimed.
            TimeUtils.daysSinceLaunch() >= it.day && !isSignClaimed(it)
        }
    }
}
