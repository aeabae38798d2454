/*
 * Tracks season pass progress by finding the highest pass of the current season whose cumulative
 * experience threshold the war pass experience meets, keeping a claimed flag per pass id, and
 * moving to the next season once every relevant pass is claimed. checkSeasonSwitch fills
 * unlockStates, so it must run before isUnlocked, hasClaimableReward or claimPass give meaningful
 * results. claimPass stores each flag under the same "xxp_" key that checkSeasonSwitch uses to
 * rebuild the state. Whether unlockType 2 passes count depends on RewardManager.stateMap1 for the
 * season.
 */
package lorvidor

import app.award.KeyedBooleanState
import app.award.KeyedIntState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.model.RosterValidator
import app.reward.RewardManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.sell.toAward

object LorviDorManager2 {

    /**
     * Season number starts at 1 and changes only through claimPass and advanceSeason.
     */
    private val currentSeason = KeyedIntState("ouo_", mutableStateOf(1))
    /**
     * Stays empty until checkSeasonSwitch runs, so the !! lookups in claimPass throw before then.
     */
    private val unlockStates = mutableStateMapOf<Int, MutableState<Boolean>>()

    // 当前赛季经验已达到的最后一个通行证
    @get:JvmName("currentPassState") val currentPass get() = getCurrentPass()
    @get:JvmName("leftoverExpState") val leftoverExp get() = getLeftoverExp()

    fun getCurrentPass(): LorviDor? {
        val list = SettingsHolder.instance.gameCore.lorviDorPool
        // Walking backwards returns the last qualifying pass in pool order; with thresholds 100,
        // 200 and 300 in that order and 250 experience, the 200 pass is returned.
        for (pass in list.reversed()) {
            if (pass.expRealTotal <= RewardManager.warPass.value && pass.season == currentSeason.value) {
                return pass
            }
        }
        // Null when the experience is below every threshold of the season.
        return null
    }

    fun getCurrentSeason(): Int {
        return currentSeason.value
    }

    fun getCurrentSeasonState():KeyedIntState {
        return currentSeason
    }

    fun isUnlocked(cheat: LorviDor): Boolean {
        // Ids with no state entry count as not claimed.
        return unlockStates[cheat.id]?.value ?: false
    }

    // 当前通行证之后的剩余经验
    fun getLeftoverExp(): Int {
        // When no pass of this season is reached, the last total of the previous season is the
        // baseline; with a baseline of 500 and 520 experience, the result is 20.
        val passes =
            SettingsHolder.instance.gameCore.lorviDorPool.filter { it.season == currentSeason.value - 1 }
        val preExp = passes.lastOrNull()?.expRealTotal ?: 0
        val currentExp = getCurrentPass()?.expRealTotal ?: preExp
        val realExp = RewardManager.warPass.value
        return realExp - currentExp
    }

    // 是否有已解锁的未完成领取项
    fun hasClaimableReward(): Boolean {
        val currentSeason = getCurrentSeason()
        val passes = SettingsHolder.instance.gameCore.lorviDorPool
            .filter { it.season == currentSeason }

        if (passes.isEmpty()) return false

        return passes.any { cheat ->
            val maxExp = getCurrentPass()?.id ?: 0
            // An unlockType 2 pass counts only when the stateMap1 flag of the season is set; !!
            // throws if the season has no entry.
            maxExp >= cheat.id && !isUnlocked(cheat) && (cheat.unlockType != 2 || RewardManager.stateMap1[getCurrentSeason()]!!.value)
        }
    }

    // 领取奖励
    suspend fun claimPass(pass: LorviDor) {
        val state = unlockStates[pass.id]!!
        // An already claimed pass shows a message and grants nothing.
        if (state.value) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.already_got))
            return
        }
        RosterValidator.handleLorviDor(pass)
        state.value = true
        KeyValueStore.putBoolean("xxp_${pass.id}", true)
        val award = pass.toAward()
        GameUiState.rewardAward.value = award
        RewardManager.grantAward(award)
        // With the season flag set, every pass must be claimed; without it, only unlockType 1
        // passes must be.
        val passes = if (RewardManager.stateMap1[getCurrentSeason()]!!.value) {
            SettingsHolder.instance.gameCore.lorviDorPool
                .filter { it.season == currentSeason.value }
        } else {
            SettingsHolder.instance.gameCore.lorviDorPool
                .filter { it.season == currentSeason.value }
                .filter { it.unlockType == 1 }
        }

        val states = passes.map { unlockStates[it.id]!! }

        // Returns while any pass is unclaimed; an empty set falls through to the season change.
        if (states.isNotEmpty() && states.any { st ->! st.value }) return

        val maxSeason = SettingsHolder.instance.gameCore.lorviDorPool.maxOf { it.season }
        // On the last season nothing changes, unlike advanceSeason, which wraps.
        if (currentSeason.value < maxSeason) {
            currentSeason.value += 1
            SnackMessages.showSnackMessage(
                GameApp.instance.getFormattedString(
                    AppResources.string.switch_session_tips,
                    SettingsHolder.instance.gameCore.lorviDorPool.first { it.season == currentSeason.value }.seasonName
                )
            )
        }
    }

    // 检查赛季切换并加载解锁状态
    fun checkSeasonSwitch() {
        val passPool = SettingsHolder.instance.gameCore.lorviDorPool
        // Replaces every state object on each call, keyed the same way claimPass writes.
        passPool.forEach { pass ->
            unlockStates[pass.id] = KeyedBooleanState("xxp_${pass.id}")
        }

        val passes = if (RewardManager.stateMap1[getCurrentSeason()]!!.value) {
            SettingsHolder.instance.gameCore.lorviDorPool
                .filter { it.season == currentSeason.value }
        } else {
            SettingsHolder.instance.gameCore.lorviDorPool
                .filter { it.season == currentSeason.value }
                .filter { it.unlockType == 1 }
        }

        val states = passes.map { unlockStates[it.id]!! }

        // Shows the tip without changing the season.
        if (states.isNotEmpty() && states.any { st ->! st.value }) return
        // 当前赛季已全部领取，弹出赛季提示
        SnackMessages.showSnackMessage(
            GameApp.instance.getFormattedString(
                AppResources.string.switch_session_tips,
                SettingsHolder.instance.gameCore.lorviDorPool.first { it.season == currentSeason.value }.seasonName
            )
        )
    }

    // 获取不同通行证类型对应的商品 ID
    fun getPassProductId(passType: Int): String {
        // Any other type gives an empty string.
        return when (passType) {
            1 -> "10001"
            2 -> "10002"
            else -> ""
        }
    }

    // 赛季进阶，最后一个赛季之后回到第一个赛季
    fun advanceSeason() {
        val maxSeason = SettingsHolder.instance.gameCore.lorviDorPool.maxOf { it.season }
        // At or past the highest season, it wraps back to 1.
        if (currentSeason.value >= maxSeason) {
            currentSeason.value = 1
        } else {
            currentSeason.value += 1
        }
    }
}
