/*
 * Derives the player's VIP tier from AwardManager.energy and answers which VIP effects and bonuses
 * that tier enables. The current level is the last vipPool entry whose num threshold the energy
 * has reached. Effect checks find a VIP entry by effectType (and sometimes effectNum) and compare
 * its level with that level, while bonus getters sum effectNum over the entries already reached.
 * Per-VIP purchase flags live in a state map that initUnlockStates must fill before isVipUnlocked
 * or unlockVip are called.
 */
package app.reward

import app.award.KeyedBooleanState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.showSnackMessage
import app.model.RosterValidator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.model.Vip
import com.pelsalio.core.model.sell.toAward
import java.util.NoSuchElementException

object VipManager {
    /**
     * Keyed by Vip id; each value is a KeyedBooleanState keyed "1p_<id>".
     */
    private val unlockStates = mutableStateMapOf<Int, MutableState<Boolean>>()

    // The property form callers read the getters below under.
    @get:JvmName("currentVipLevelState") val currentVipLevel get() = getCurrentVipLevel()
    /**
     * These properties run their getters again on every read; nothing is cached.
     */
    @get:JvmName("currentVipState") val currentVip get() = getCurrentVip()
    @get:JvmName("vipCostBonusState") val vipCostBonus get() = getVipCostBonus()
    @get:JvmName("refreshShopCost2State") val refreshShopCost2 get() = getRefreshShopCost2()
    @get:JvmName("dailyRefreshTotalState") val dailyRefreshTotal get() = getDailyRefreshTotal()
    @get:JvmName("vipSlotBonusState") val vipSlotBonus get() = getVipSlotBonus()

    fun initUnlockStates() {
        // Calling this again replaces each entry with a new state object.
        SettingsHolder.instance.gameCore.vipPool.forEach { cheat ->
            unlockStates[cheat.id] = KeyedBooleanState(key = "1p_${cheat.id}")
        }
    }

    /**
     * Takes the last match in list order, which is the highest tier reached only if vipPool is
     * sorted by ascending num. With thresholds 0, 100 and 500 and energy 300, the entry with 100
     * is chosen. Below every threshold, the level is 0.
     */
    fun getCurrentVipLevel() =
        SettingsHolder.instance.gameCore.vipPool.lastOrNull { it.num <= AwardManager.energy.value }?.level ?: 0

    fun getCurrentVip(): Vip {
        // Below every threshold this falls back to the first entry, while getCurrentVipLevel
        // returns 0 in the same case; an empty pool throws.
        return SettingsHolder.instance.gameCore.vipPool.lastOrNull{ it.num <= AwardManager.energy.value }
            ?: SettingsHolder.instance.gameCore.vipPool.first()
    }

    fun isVipUnlocked(cheat: Vip): Boolean {
        val key = cheat.id
        // Throws a NullPointerException if initUnlockStates has not run or the id is not in
        // vipPool.
        return unlockStates[key]!!.value
    }

    // 能量低于各阈值时，是否已持有对应的特殊单位或技能
    fun hasRequiredHero(): Boolean {
        // Checks run in order and the first match returns true: with energy 1500, the first two
        // checks are skipped and the last three apply.
        if (AwardManager.energy.value < 300 && SettingsHolder.instance.initializer.data.any { it.isXuanJiaJun() }) return true
        if (AwardManager.energy.value < 1000 && SettingsHolder.instance.dataLoader.data.any { it.isLiBai }) return true
        if (AwardManager.energy.value < 2000 && SettingsHolder.instance.resourceLoader.data.any { it.isJinChanTuoQiao }) return true
        if (AwardManager.energy.value < 3000 && SettingsHolder.instance.initializer.data.any { it.isDaTianShi() }) return true
        if (AwardManager.energy.value < 10000 && SettingsHolder.instance.dataLoader.data.any { it.isSuoLuoMen }) return true
        return false
    }

    // 检查 effectType=33 但 effectNum=10 的 VIP 等级是否达到
    fun isEffect33x10Unlocked(): Boolean {
        // first throws if no VIP has this effectType and effectNum; the same holds for the 33x5,
        // 33x3, 35 and 39 checks.
        return SettingsHolder.instance.gameCore.vipPool
            .first { it.effectType == 33 && it.effectNum == 10 }
            .let { it.level <= getCurrentVipLevel() }
    }

    fun isEffect33x5Unlocked(): Boolean {
        return SettingsHolder.instance.gameCore.vipPool
            .first { it.effectType == 33 && it.effectNum == 5 }
            .let { it.level <= getCurrentVipLevel() }
    }

    fun isEffect33x3Unlocked(): Boolean {
        return SettingsHolder.instance.gameCore.vipPool
            .first { it.effectType == 33 && it.effectNum == 3 }
            .let { it.level <= getCurrentVipLevel() }
    }

    fun isEffect35Unlocked(): Boolean {
        return SettingsHolder.instance.gameCore.vipPool
            .first { it.effectType == 35 }  // 查找 effectType=35 的 VIP
            .let { v -> getCurrentVipLevel() >= v.level }  // 当前 VIP 等级 >= 该 VIP 等级
    }

    fun isEffect37Unlocked(): Boolean {
        // Unlike the checks above, a missing entry does not throw; it falls back to level 999.
        val neLevel = SettingsHolder.instance.gameCore.vipPool
            .find { it.effectType == 37 }
            ?.level ?: 999  // 找不到 effectType=37 → 返回 999（永远不解锁）
        return getCurrentVipLevel() >= neLevel
    }

    fun isEffect39Unlocked(): Boolean {
        return SettingsHolder.instance.gameCore.vipPool
            .first { it.effectType == 39 }
            .let { it.level <= getCurrentVipLevel() }
    }

    suspend fun unlockVip(cheat: Vip) {
        val key = cheat.id

        // Needs initUnlockStates to have run, as in isVipUnlocked.
        val keyFlow = unlockStates[key]!!

        // 检查是否已解锁
        if (keyFlow.value) {
            showSnackMessage(AppWrapper.getString(AppResources.string.already_got))
            return
        }

        // Runs before the flag is set, so if handleVip throws, the VIP stays locked and can be
        // tried again.
        RosterValidator.handleVip(cheat)

        // The flag is set before the award is granted.
        keyFlow.value = true

        val toAward = cheat.toAward()

        // An empty award only shows a message. Otherwise the award is published to
        // GameUiState.rewardAward for display and then granted.
        if (toAward.isEmpty()) {
            showSnackMessage(AppWrapper.getString(AppResources.string.unlock_success))
        } else {
            GameUiState.rewardAward.value = toAward
            AwardManager.grantAward(toAward)
        }
    }

    // 已解锁的 effectType=44 的 VIP 效果值总和
    fun getVipCostBonus(): Int {
        // getCurrentVipLevel is called again for each entry. Reached effectType 44 entries with
        // effectNum 5 and 10 give 15; none give 0.
        return SettingsHolder.instance.gameCore.vipPool
            .filter { it.level <= getCurrentVipLevel() }  // 筛选解锁的 VIP
            .filter { it.effectType == 44 }  // 筛选 effectType=44 的 VIP
            .sumOf { it.effectNum }  // 返回所有满足条件 VIP 的 effectNum 总和
    }

    // effectType=34 的 VIP 等级达到时刷新商店免费
    fun getRefreshShopCost2(): Int {
        val vipLevel = getCurrentVipLevel()
        // Only the first effectType 34 entry is considered: reaching its level makes the refresh
        // free, otherwise the configured refreshShopCost applies.
        for (vip in SettingsHolder.instance.gameCore.vipPool) {
            if (vip.effectType == 34) {
                if (vipLevel >= vip.level) {
                    return 0  // 刷新费用减免为0
                }
                return SettingsHolder.instance.gameCore.refreshShopCost
            }
        }
        // Reached only when no VIP has effectType 34.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    // 每日商店刷新次数加上已解锁的 effectType=32 的 VIP 加成
    fun getDailyRefreshTotal(): Int {
        val baseRefresh = SettingsHolder.instance.gameCore.dailyShopRefreshCount
        val bonus = SettingsHolder.instance.gameCore.vipPool
            .filter { it.level <= getCurrentVipLevel() }
            .filter { it.effectType == 32 }
            .sumOf { it.effectNum }
        // For example, a base of 3 plus reached bonuses of 1 and 2 gives 6.
        return baseRefresh + bonus
    }

    // 已解锁的 effectType=31 的 VIP 加成总和
    fun getVipSlotBonus(): Int {
        // Sums effectNum over reached effectType 31 entries; it is 0 when none are reached.
        return SettingsHolder.instance.gameCore.vipPool
            .filter { it.level <= getCurrentVipLevel() }
            .filter { it.effectType == 31 }
            .sumOf { it.effectNum }
    }
}
