/*
 * applyUnlock flips reward and season states for an unlock id, records the id under a "cc" key and
 * hides three UI panels. isUnlockConditionMet checks stored counters, reward values and that same
 * key family. The group helpers count how many of ten consecutive unlock ids pass.
 */
package request

import analytics.EventType
import analytics.StatsReporter.savedTotal
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle2.TowerBattle
import app.lorvidor.LorviDorUnlockManager
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.reward.RewardManager
import app.reward.VipManager
import com.pelsalio.core.model.unlock.Unlock
import talent.TalentUpgradeManager

object UnlockManager {
    suspend fun applyUnlock(unlockId: Int) {
        // Ids 10001 to 10010 map to stateMap1 keys 1 to 10, so 10003 sets stateMap1[3]; a missing
        // key throws at the !!.
        if (unlockId in 10001..10010) {
            val index = unlockId - 10000
            RewardManager.stateMap1[index]!!.value = true
        }
        // Ids 10011 to 10020 map to stateMap2 keys 1 to 10, e.g. 10011 sets key 1.
        if (unlockId in 10011..10020) {
            val index = unlockId - 10010
            RewardManager.stateMap2[index]!!.value = true
        }
        // Only the first item of each season's group is compared. A match sets that season's state
        // and refreshes its best experience, and updateBestExp still runs when seasonStates has no
        // entry for the season.
        SettingsHolder.instance.gameCore.getLorviDor3Pool().groupBy { it.season }.forEach { (season, items) ->
            if (items.firstOrNull()?.unlockId == unlockId) {
                RewardManager.seasonStates[season]?.let {
                    it.value = true
                }
                LorviDorUnlockManager.updateBestExp(season)
            }
        }
        // The Code condition in isUnlockConditionMet reads this same key, so applying an unlock
        // can satisfy later code-gated unlocks.
        KeyValueStore.putBoolean("cc$unlockId", true)
        GameUiState.let {
            it.bannerVisible.value = false
            it.warPass2UnlockVisible.value = false
            it.settingsVisible.value = false
        }
    }

    fun isUnlockConditionMet(unlock: Unlock): Boolean {
        if (DebugFlagsImpl.skipBattle || unlock.initialLock == 0) return true

        // conditionNum is read at the same index as conditionType, so a branch that reads it
        // throws if it is shorter. Every condition is evaluated and all must pass; an empty list
        // passes, and an unknown type fails.
        return unlock.conditionType.mapIndexed { index, type ->
            // condition 为 true 表示该条件未达成
            val condition = when (type) {
                ConditionType.LoginDay.type -> {
                    savedTotal < unlock.conditionNum[index]
                }
                ConditionType.Age.type -> {
                    KeyValueStore.getInt("k_)az" + EventType.AGE.code + "_1") < unlock.conditionNum[index]
                }
                ConditionType.Die.type -> {
                    KeyValueStore.getInt("x98ip") < unlock.conditionNum[index]
                }
                ConditionType.PvpDie.type -> {
                    KeyValueStore.getInt("lo52ip") < unlock.conditionNum[index]
                }
                ConditionType.ElectricLess.type -> {
                    // Passes only while energy is below the number; e.g. energy 30 against 50
                    // passes, and 50 fails.
                    RewardManager.energy.value >= unlock.conditionNum[index]
                }
                ConditionType.ElectricMoreOrEqual.type -> {
                    RewardManager.energy.value < unlock.conditionNum[index]
                }
                ConditionType.NoMoney.type -> {
                    // A number of 2 selects one stored counter, and any other number selects the
                    // other; it passes only when that count is above 0.
                    if (unlock.conditionNum[index] == 2) {
                        KeyValueStore.getInt("lo88ip") <= 0
                    } else {
                        KeyValueStore.getInt("lo367p") <= 0
                    }
                }
                ConditionType.Tower.type -> {
                    TowerBattle.getMaxClearedTowerId().value < unlock.conditionNum[index]
                }
                ConditionType.Talent.type -> {
                    TalentUpgradeManager.getLevels().values.sum() < unlock.conditionNum[index]
                }
                ConditionType.Ad.type -> {
                    // Ignores conditionNum and passes once extraMoney is above 0.
                    RewardManager.extraMoney.value <= 0
                }
                ConditionType.Code.type -> {
                    !KeyValueStore.getBoolean("cc${unlock.conditionNum[index]}")
                }
                ConditionType.Charge.type -> {
                    // A number of 0 passes only at zero or negative energy; any other number needs
                    // energy above 0.
                    if (unlock.conditionNum[index] == 0) {
                        RewardManager.energy.value > 0
                    } else {
                        RewardManager.energy.value <= 0
                    }
                }
                ConditionType.VipLevel.type -> {
                    VipManager.getCurrentVipLevel() < unlock.conditionNum[index]
                }
                ConditionType.GiftId.type -> {
                    !KeyValueStore.getBoolean("qnxp0_${unlock.conditionNum[index]}")
                }
                else -> true
            }
            return@mapIndexed !condition
        }.takeIf { it.isNotEmpty() }?.all { it } ?: true
    }

    fun reset() {
    }

    fun getGroup101Unlock(index: Int): Unlock {
        return SettingsHolder.instance.gameCore.getUnlockById(index + 101)
    }

    fun countGroup101Unlocked(): Int {
        val reversedQualities = (0..9)
        // Counts ids 110 down to 101, with index 0 reading id 110; the order does not affect the
        // result, which ranges from 0 to 10.
        return reversedQualities.count { index ->
            isUnlockConditionMet(getGroup101Unlock(9 - index))
        }
    }

    fun getGroup201Unlock(index: Int): Unlock {
        return SettingsHolder.instance.gameCore.getUnlockById(index + 201)
    }

    fun countGroup201Unlocked(): Int {
        val reversedQualities = (0..9)
        // Same count over ids 210 down to 201.
        return reversedQualities.count { index ->
            isUnlockConditionMet(getGroup201Unlock(9 - index))
        }
    }

    fun getGroup301Unlock(index: Int): Unlock {
        return SettingsHolder.instance.gameCore.getUnlockById(index + 301)
    }

    fun countGroup301Unlocked(): Int {
        val reversedQualities = (0..9)
        // Same count over ids 310 down to 301.
        return reversedQualities.count { index ->
            isUnlockConditionMet(getGroup301Unlock(9 - index))
        }
    }
}
