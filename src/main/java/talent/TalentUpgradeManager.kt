/*
 * Tracks how many times each talent, keyed by mainId, has been upgraded, in a Compose state map
 * that is loaded from and saved to the key-value store under one key. loadLevels replaces the map
 * and clamps each saved level to the pool's levelLimit. checkCondition gates an upgrade on a
 * prerequisite talent's count or a story reputation level. upgradeTalent spends diamonds,
 * increments and saves, and getEffectiveLevels derives a filtered, capped view.
 */
package talent

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.story.StoryLookup
import app.model.RosterValidator
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.reward.RewardManager
import app.pvp.IdLists
import app.game.TeamManager
import analytics.StatsReporter
import analytics2.Analytics
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.talent.Talent
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

object TalentUpgradeManager {
    // 天赋mainId -> 已升级次数
    @get:JvmName("levelsMap") val levels = mutableStateMapOf<Int, Int>()

    // 检查天赋升级的前置条件
    // return <是否未满足前置条件, 提示信息>
    fun checkCondition(rawScroll: Talent): Pair<Boolean, String> {
        when (rawScroll.conditionType) {
            0 -> {
                return Pair(false, "")
            }

            // Type 100: the talent of the same type one row up (position[0] minus 1, same column)
            // must be upgraded at least conditionNum times; e.g. num 3 with that talent at 2 gives
            // true.
            100 -> {
                val num = rawScroll.conditionNum
                val allAttributeTalent = SettingsHolder.instance.gameCore.talentPool.first {
                    it.type == rawScroll.type && it.position[0] == rawScroll.position[0] - 1 && it.position[1] == rawScroll.position[1]
                }
                val usedCount = levels[allAttributeTalent.mainId] ?: 0
                return Pair(usedCount < num, GameApp.instance.getWrapString(R.string.talent_condition1) + num + GameApp.instance.getWrapString(R.string.talent_condition2))
            }

            else -> {
                // Any other type is a story id, checked against reputationLevelIds at index
                // storyId minus 1.
                val storyId = rawScroll.conditionType
                val storyRank = rawScroll.conditionNum
                val where = StoryLookup.getStoryNameById(storyId) + GameApp.instance.getWrapString(
                    R.string.talent_condition3
                ) + storyRank + GameApp.instance.getWrapString(
                    R.string.talent_condition2
                )
                val isStoryRankEnough = TeamManager.reputationLevelIds[storyId - 1] >= storyRank
                return Pair(!isStoryRankEnough, where)
            }
        }
    }

    // 通过IdLists过滤出所有有效的天赋
    fun getEffectiveLevels(): Map<Int, Int> {
        var map = levels.filter { it.value > 0 }       // 去除未升级的天赋
        map = map.filter { !IdLists.oddIds.contains(it.key) }
        map = map.filter { IdLists.allIds.contains(it.key) }
        // mainIds中的天赋等级最多计为5
        map = map.mapValues { e -> if (IdLists.mainIds.contains(e.key)) e.value.coerceAtMost(5) else e.value }
        return map
    }

    fun getLevels(): SnapshotStateMap<Int, Int> {
        // Returns the same state map object, not a copy.
        return levels
    }

    fun loadLevels() {
        // Cleared first so talents absent from the save do not keep old counts.
        levels.clear()
        val res = KeyValueStore.getMap("bb", Int.serializer(), Int.serializer())
        levels.putAll(res)
        // 存档中的天赋等级有可能比天赋池配置的上限大，这里将该天赋等级置于配置的上限
        levels.forEach {
            val entity = SettingsHolder.instance.gameCore.talentPool.first { t -> t.mainId == it.key }
            if (it.value > entity.levelLimit) {
                levels[it.key] = entity.levelLimit
            }
        }
    }

    // 升级天赋，返回天赋池中升级后的天赋
    suspend fun upgradeTalent(scroll: Talent, diamondCost: Int): Talent {
        // At the cap the scroll comes back unchanged and no diamonds are spent.
        if ((levels[scroll.mainId] ?: 0) >= scroll.levelLimit) return scroll

        RosterValidator.handleTalent(scroll)
        val before = levels[scroll.mainId] ?: 0
        GameCore.instance.onBattleEffect(SoundEffect.UpgradeTalent)
        RewardManager.addDiamond(-diamondCost)
        levels[scroll.mainId] = before + 1

        // The whole map is written back after the increment.
        KeyValueStore.setMap("bb", levels, Int.serializer(), Int.serializer())

        GameApp.globalScope.launch(Dispatchers.Main) { StatsReporter.reportTalentUp(before + 1) }
        Analytics.trackDailyReward(scroll.id, scroll.level, diamondCost)
        // Looks up the pool entry for the new level, e.g. before 2 yields the level 3 record of
        // the same mainId.
        return SettingsHolder.instance.gameCore.talentPool.first { t -> t.mainId == scroll.mainId && t.level == (before + 1)}
    }
}
