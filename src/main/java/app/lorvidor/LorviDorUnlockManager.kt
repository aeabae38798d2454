/*
 * Tracks which passes in the season pool the player has claimed. Each claim is kept in a
 * Compose-observable map and persisted in KeyValueStore under a per-id key. initUnlockStates must
 * run before claims or claim checks, since map entries only exist after it. refreshState compares
 * the current activity season with the last recorded one. On a season change it resets the shared
 * experience in RewardManager, and it raises experience to season two's top threshold once that
 * season counts as unlocked. Read queries such as findCurrentPass call refreshState first, so
 * reading them can change experience.
 */
package app.lorvidor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.award.KeyedBooleanState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.reward.RewardManager
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.sell.toAward

/**
 * 迷你战令（lorviDor3Pool）奖励领取管理器
 */
object LorviDorUnlockManager {

    // 单个战令项领取状态的存储键前缀
    private const val KEY_UNLOCK = "xx3p"

    // 每个战令项的领取状态（Compose 响应式）
    val unlockStates: SnapshotStateMap<Int, MutableState<Boolean>> = mutableStateMapOf()

    /** 初始化每个战令项的领取状态（读 KeyValueStore，Compose 响应式） */
    fun initUnlockStates() {
        // The map is filled only once; later calls only rerun the season check, and pool entries
        // added after that first fill get no state.
        if (unlockStates.isEmpty()) {
            for (pass in SettingsHolder.instance.gameCore.lorviDor3Pool) {
                // The key matches the one unlockPass writes, so a claim persisted there is what
                // this state reflects.
                unlockStates[pass.id] = KeyedBooleanState(
                    "${KEY_UNLOCK}_${pass.id}",
                )
            }
        }
        refreshState()
    }

    /** 
     * 检查赛季状态。
     * 如果进入新赛季，重置迷你战令经验。
     */
    fun refreshState() {
        val season = currentActivitySeason()
        // Zero means neither an active nor a displayed activity; nothing is recorded or reset
        // then.
        if (season == 0) return

        // 记录/更新最新活动赛季
        val lastSeason = KeyValueStore.getInt(KEY_SEASON)
        // A stored zero means no season was recorded yet, so the first season seen is saved
        // without resetting experience.
        if (lastSeason == 0) {
            KeyValueStore.putInt(KEY_SEASON, season)  // 首次记录
            updateBestExp(season)
            return
        }
        if (lastSeason != season) {
            KeyValueStore.putInt(KEY_SEASON, season)
            // 新赛季：除非第二赛季已解锁或海外版经验已满，否则重置经验
            val seasonTwoReached = isSeasonTwoUnlocked(season) || (isOverseas() && isSeasonExpReached(season))
            if (!seasonTwoReached) {
                RewardManager.miniLorviDorExp.value = 0
            }
        }

        // Runs on every path with a nonzero season, so unlocked season-two experience is never
        // left below its top threshold.
        updateBestExp(season)
    }

    /**
     * 第二赛季已解锁时，将迷你战令经验提升到该赛季的最高经验。
     */
    fun updateBestExp(season: Int = currentActivitySeason()) {
        // 仅允许第二赛季
        if (!isSeasonTwoUnlocked(season)) return
        // Example: season-two thresholds 0, 100 and 300 give 300, so experience 120 becomes 300
        // and 400 stays. With no season-two passes it returns unchanged.
        val maxExp = SettingsHolder.instance.gameCore.lorviDor3Pool.filter { it.season == 2 }.maxOfOrNull { it.expRealTotal } ?: return
        if (maxExp > RewardManager.miniLorviDorExp.value) {
            RewardManager.miniLorviDorExp.value = maxExp
        }
    }

    /** 当前活动赛季 */
    fun currentActivitySeason(): Int =
        MelmeZoRepository.findActiveActivity()?.season
            ?: MelmeZoRepository.getDisplayActivity()?.season
            ?: 0

    /** 当前经验是否已达到指定赛季的最高经验 */
    fun isSeasonExpReached(season: Int): Boolean {
        // A season with no passes counts as not reached.
        val maxExp = SettingsHolder.instance.gameCore.lorviDor3Pool
            .filter { it.season == season }
            .maxOfOrNull { it.expRealTotal } ?: return false
        return RewardManager.miniLorviDorExp.value >= maxExp
    }

    /** 当前赛季 ID */
    fun getActiveSeason(): Int =
        currentActivitySeason().takeIf { it != 0 }
            ?: SettingsHolder.instance.gameCore.lorviDor3Pool.firstOrNull()?.season
            ?: 0

    /** 获取当前赛季战令项列表 */
    fun getSeasonPasses(): List<LorviDor> {
        // With no activity season this falls back to the first pool entry's season, so the list
        // can be non-empty without an activity.
        val season = getActiveSeason()
        return SettingsHolder.instance.gameCore.lorviDor3Pool.filter { it.season == season }
    }

    /**
     * Gives 0 when the season has no passes.
     */
    fun getFirstUnlockId(): Int = getSeasonPasses().firstOrNull()?.unlockId ?: 0

    // The names the unlock dialog and the top bar read these under: the season's paid unlock is
    // sold under its unlock id.
    @get:JvmName("activeSeasonState") val activeSeason get() = getActiveSeason()
    @get:JvmName("remainingExpState") val remainingExp get() = getRemainingExp()

    /** 当前赛季是否为免费赛季（isFree=1） */
    fun isFreeSeason(): Boolean =
        getSeasonPasses().firstOrNull()?.isFree == 1

    /** 当前赛季高级战令是否已解锁（免费赛季视为已解锁） */
    fun isPremiumUnlocked(): Boolean {
        // Freeness is judged from the season's first pass alone.
        if (isFreeSeason()) return true
        // A missing season state counts as locked.
        if (RewardManager.seasonStates[getActiveSeason()]?.value != true) return false
        return true
    }

    /** 当前经验等级对应的战令项 */
    fun findCurrentPass(): LorviDor? {
        refreshState()
        val exp = RewardManager.miniLorviDorExp.value
        // Picks the last pass in pool order whose threshold is at most exp. Example: thresholds 0,
        // 100 and 300 with exp 150 give the 100 pass.
        return getSeasonPasses().findLast { it.expRealTotal <= exp }
    }

    /** 当前经验超出当前战令项所需经验的部分 */
    fun getRemainingExp(): Int {
        refreshState()
        val exp = RewardManager.miniLorviDorExp.value
        val currentPass = findCurrentPass()
        // Example: exp 150 over the 100 pass gives 50. If no pass is reached, the whole experience
        // is returned.
        return exp - (currentPass?.expRealTotal ?: 0)
    }

    /** 指定战令项是否已领取 */
    fun isPassUnlocked(pass: LorviDor): Boolean = unlockStates[pass.id]?.value == true

    /** 当前赛季是否有可领取的奖励（非锁定且未领取） */
    fun hasClaimableReward(): Boolean {
        if (!MelmeZoRepository.isRankActive()) return false
        val currentPass = findCurrentPass()
        val passes = getSeasonPasses()
        if (passes.isEmpty()) return false
        return passes.any { pass ->
            val reachable = currentPass != null && pass.level <= currentPass.level
            // Passes of unlockType 2 in a paid season stay blocked until premium is unlocked.
            val notUnlocked = !isFreeSeason() && pass.unlockType == 2 && !isPremiumUnlocked()
            reachable && !isPassUnlocked(pass) && !notUnlocked
        }
    }

    /** 领取战令项奖励 */
    suspend fun unlockPass(pass: LorviDor) {
        if (!MelmeZoRepository.isRankActive()) return
        // Ids without an entry, such as when initUnlockStates has not run, are ignored.
        val state = unlockStates[pass.id] ?: return
        if (state.value) return  // 已经领取过了
        // Marked before persisting and granting, so a repeat call arriving meanwhile sees it
        // claimed and returns.
        state.value = true
        KeyValueStore.putBoolean("${KEY_UNLOCK}_${pass.id}", true)
        val award = pass.toAward()
        GameUiState.rewardAward.value = award
        RewardManager.grantAward(award)
    }

    // 最近记录的活动赛季的存储键
    private const val KEY_SEASON = "ou3o_"

    /** 是否海外版 */
    fun isOverseas(): Boolean {
        return "hykbProductChina".contains("Oversea")
    }

    /** 第二赛季是否已解锁（非海外版看赛季状态，否则看第二赛季是否有已领取的战令项） */
    fun isSeasonTwoUnlocked(season: Int): Boolean {
        if (season != 2) return false
        // Outside the overseas case a true season-two state is enough; otherwise any claimed
        // season-two pass counts.
        if (!isOverseas() && RewardManager.seasonStates[2]?.value == true) return true
        // 第二赛季内任一战令项已领取
        return SettingsHolder.instance.gameCore.lorviDor3Pool.filter { it.season == 2 }
            .any { isPassUnlocked(it) }
    }
}
