/*
 * Keeps a seven-day event's collect, cost and charge task lists and its shop items in Compose
 * snapshot lists. Each list is rebuilt from persisted ids matched against the config pool, and
 * only entries whose day-reward window covers the days elapsed since a stored start time are kept.
 * refresh() records that start time on its first call and may seed the first day counter. It then
 * refreshes collect, cost and charge tasks and sells in that order, and each refresh writes its
 * list back to KeyValueStore. Seven day counters are picked by elapsed days, and buySell grants an
 * item's award and lowers its storage.
 */
package app.tasks

import analytics.TaskManager
import analytics2.Analytics
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.award.KeyedIntState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.shop.SellUtils
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.task.GameTask
import java.util.Objects
import request.UnlockManager

/**
 * 七日活动的任务列表、商品列表与每日计数的管理。
 */
object TaskSellManager {

    /**
     * Task lists filled by refreshTasks through collectFilter, costFilter and chargeFilter; they
     * are snapshot lists, so edits reach Compose readers.
     */
    val collectTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    val costTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    val chargeTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Seven-day shop items, persisted under "pmy63" after every change.
     */
    val sells: SnapshotStateList<Sell> = mutableStateListOf()

    /**
     * One counter per event day 1 to 7, chosen by stageCounterFor from the days elapsed since the
     * stored start time.
     */
    val stageCounter1 = KeyedIntState("k9mn1_2")
    val stageCounter2 = KeyedIntState("k9mn2_2")
    val stageCounter3 = KeyedIntState("k9mn3_2")
    val stageCounter4 = KeyedIntState("k9mn4_2")
    val stageCounter5 = KeyedIntState("k9mn5_2")
    val stageCounter6 = KeyedIntState("k9mn6_2")
    val stageCounter7 = KeyedIntState("k9mn7_2")

    /**
     * True once TaskManager reports the task reached while its reward is still unopened.
     */
    private fun isReachedUnopened(task: GameTask): Boolean {
        return TaskManager.isTaskReached(task) && !task.opened
    }

    /**
     * True when no item shares the sell's id; an empty list gives true. Example: ids [3, 5] with
     * sell id 4 gives true.
     */
    private fun isSellMissingFrom(list: List<Sell>, sell: Sell): Boolean {
        if (Objects.nonNull(list!!) && list!!.isEmpty()) return true
        for (item in list!!) {
            if (item.id == sell!!.id) return false
        }
        return true
    }

    /**
     * Opposite sense to isSellMissingFrom: true when some task shares the id, and false for an
     * empty list.
     */
    private fun isTaskListed(list: List<GameTask>, task: GameTask): Boolean {
        if (Objects.nonNull(list!!) && list!!.isEmpty()) return false
        for (item in list!!) {
            if (item.id == task!!.id) return true
        }
        return false
    }

    /**
     * Predicates that split the shared task pool between the three lists.
     */
    fun chargeFilter(task: GameTask): Boolean = task!!.isChargeTask

    fun collectFilter(task: GameTask): Boolean = task!!.isCollectTask

    fun costFilter(task: GameTask): Boolean = task!!.isCostTask

    /** 五个待领状态：collect、false、cost、charge、false */
    fun computeTokenStatus(): List<Boolean> {
        // Position carries the meaning: 0 collect, 2 cost, 3 charge; slots 1 and 4 are always
        // false.
        return listOf(
            collectTasks.any { isReachedUnopened(it) },
            false,
            costTasks.any { isReachedUnopened(it) },
            chargeTasks.any { isReachedUnopened(it) },
            false,
        )
    }

    /** collect / cost / charge 列表是否有任意已达成待领取 */
    fun hasUnopenedTasks(): Boolean {
        // Concatenation builds a new list and returns true at the first reached but unopened task.
        val all = collectTasks + costTasks + chargeTasks
        if (Objects.nonNull(all!!) && all!!.isEmpty()) return false
        for (task in all!!) {
            if (TaskManager.isTaskReached(task) && !task.opened) return true
        }
        return false
    }

    /** 刷新入口；解锁判定在此处 */
    fun refresh() {
        // Nothing refreshes until unlock 17's condition holds and time sync is enabled.
        val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(17)
        if (!UnlockManager.isUnlockConditionMet(unlock) || !TimeUtils.isTimeSyncEnabled()) return
        // Zero means unset, so the start time is written once and later calls keep it.
        if (KeyValueStore.getLong("p82p3") == 0L) {
            KeyValueStore.putLong("p82p3", TimeUtils.now())
        }
        val daysSince = TimeUtils.daysSince(KeyValueStore.getLong("p82p3"))
        // Seeding rule: within seven days, positive energy and all counters at zero copies energy
        // into counter 1, whatever today's day is. Example: energy 5 on day 3 gives counter 1 the
        // value 5.
        if (daysSince <= 7 &&
            RewardManager.energy.value > 0 &&
            stageCounter1.value == 0 && stageCounter2.value == 0 &&
            stageCounter3.value == 0 && stageCounter4.value == 0 &&
            stageCounter5.value == 0 && stageCounter6.value == 0 &&
            stageCounter7.value == 0
        ) {
            stageCounter1.value = RewardManager.energy.value
        }
        refreshCollectTasks()
        refreshCostTasks()
        refreshChargeTasks()
        refreshSells()
    }

    private fun refreshTasks(
        snapTasks: SnapshotStateList<GameTask>,
        key: String,
        filter: (GameTask) -> Boolean,
    ) {
        // Without time sync the list and its stored copy stay untouched.
        if (!TimeUtils.isTimeSyncEnabled()) return
        // Storage is read only while the list is empty. Stored ids missing from the pool are
        // dropped, and done, opened and needRemoveCount are laid back onto a fresh pool copy.
        if (snapTasks.isEmpty()) {
            val persisted = KeyValueStore.getList(key, GameTask.Companion.serializer())
            val pool = SettingsHolder.getInstance().gameCore.getGameTaskPool()
            snapTasks.addAll(persisted.mapNotNull { stored ->
                pool.firstOrNull { it.id == stored.id }
                    ?.copy(
                        done = stored.done,
                        opened = stored.opened,
                        needRemoveCount = stored.needRemoveCount,
                    )
            })
        }
        val daysSince = TimeUtils.daysSince(KeyValueStore.getLong("p82p3"))
        val pool = SettingsHolder.getInstance().gameCore.getGameTaskPool()
        // Keeps a task when the first non-holiday day reward whose value equals its id has unlock
        // <= daysSince < disappear. Example: unlock 2 and disappear 5 keep it on day 4 but not on
        // day 5. The skipBattle flag keeps every task.
        val inWindow = pool.filter(filter).filter { task ->
            if (DebugFlagsImpl.instance.skipBattle) true
            else {
                val reward = SettingsHolder.getInstance().gameCore.getDayRewardPool()
                    .filterNot { it.isHoliday }
                    .firstOrNull { it.value == task.id }
                reward != null && reward.unlock <= daysSince && reward.disappear > daysSince
            }
        }
        // Only unlisted tasks are added, so restored progress is not overwritten.
        val missing = inWindow.filter { task -> snapTasks.none { it.id == task.id } }
        // Instant tasks start at 0. Others read a stored int under the prefix, the type and each
        // nonzero subType joined by underscores. Example: type 4 with subType [0, 2] appends
        // "4_2". New tasks are sorted by order and appended after existing ones.
        snapTasks.addAll(missing.map { task ->
            task.copy(
                needRemoveCount = if (task.isInstant) 0
                else KeyValueStore.getInt(
                    "k_)az${task.type}" +
                        task.subType.map { if (it == 0) "" else "_$it" }.reduce { acc, s -> acc + s },
                    0,
                ),
            )
        }.sortedBy { it.order })
        // Tasks whose window excludes today are removed. Tasks with no reward entry are neither
        // added nor removed, and skipBattle removes none.
        val inactive = pool.filter(filter).filter { task ->
            if (DebugFlagsImpl.instance.skipBattle) false
            else {
                val reward = SettingsHolder.getInstance().gameCore.getDayRewardPool()
                    .filterNot { it.isHoliday }
                    .firstOrNull { it.value == task.id }
                reward != null && (reward.unlock > daysSince || reward.disappear <= daysSince)
            }
        }
        snapTasks.removeAll { isTaskListed(inactive, it) }
        KeyValueStore.putList(key, snapTasks, GameTask.Companion.serializer())
    }

    fun refreshCollectTasks() = refreshTasks(collectTasks, "k99p3", TaskSellManager::collectFilter)

    fun refreshCostTasks() = refreshTasks(costTasks, "k9lx3", TaskSellManager::costFilter)

    fun refreshChargeTasks() = refreshTasks(chargeTasks, "k12p3", TaskSellManager::chargeFilter)

    fun refreshSells() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        if (sells.isEmpty()) {
            val persisted = KeyValueStore.getList("pmy63", Sell.Companion.serializer())
            val pool = SettingsHolder.getInstance().gameCore.getSellPool()
            sells.addAll(persisted.mapNotNull { stored ->
                pool.firstOrNull { it.id == stored.id }
                    ?.copy(storage = stored.storage, num = stored.num, opened = stored.opened)
            })
        }
        val daysSince = TimeUtils.daysSince(KeyValueStore.getLong("p82p3"))
        val pool = SettingsHolder.getInstance().gameCore.getSellPool()
        // Same window rule as tasks, applied to seven-day sells sorted by order.
        val inWindow = pool.filter { it.isSevenDay() }.filter { sell ->
            if (DebugFlagsImpl.instance.skipBattle) true
            else {
                val reward = SettingsHolder.getInstance().gameCore.getDayRewardPool()
                    .filterNot { it.isHoliday }
                    .firstOrNull { it.value == sell.id }
                reward != null && reward.unlock <= daysSince && reward.disappear > daysSince
            }
        }.sortedBy { it.order }
        sells.addAll(inWindow.filter { sell -> sells.none { it.id == sell.id } })
        // Removal checks against the in-window list, so a sell with no reward entry is also
        // dropped.
        sells.removeAll { isSellMissingFrom(inWindow, it) }
        KeyValueStore.putList("pmy63", sells, Sell.Companion.serializer())
    }

    /**
     * Recomputed on every read.
     */
    val isUnlocked: Boolean
        get() {
            val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(17)
            return UnlockManager.isUnlockConditionMet(unlock)
        }

    /**
     * Gives null outside 1..7, for example on day 0 or day 8.
     */
    fun stageCounterFor(index: Int): KeyedIntState? = when (index) {
        1 -> stageCounter1
        2 -> stageCounter2
        3 -> stageCounter3
        4 -> stageCounter4
        5 -> stageCounter5
        6 -> stageCounter6
        7 -> stageCounter7
        else -> null
    }

    fun isStageReached(index: Int): Boolean {
        // Compares today's counter with the target. Example: counter 3 and index 3 give true; no
        // counter for today gives false.
        val counter = stageCounterFor(TimeUtils.daysSince(KeyValueStore.getLong("p82p3"))) ?: return false
        return counter.value >= index
    }

    fun stageProgressText(index: Int): String {
        val counter = stageCounterFor(TimeUtils.daysSince(KeyValueStore.getLong("p82p3")))
        // Example: counter 3 with index 5 gives "3/5".
        return if (counter != null) "${counter.value}/$index" else ""
    }

    fun addStageProgress(delta: Int) {
        // Does nothing when locked, unsynced or outside days 1 to 7.
        if (!isUnlocked || !TimeUtils.isTimeSyncEnabled()) return
        val counter = stageCounterFor(TimeUtils.daysSince(KeyValueStore.getLong("p82p3")))
        if (counter != null) counter.value = counter.value + delta
    }

    fun reduceSellStorage(sell: Sell) {
        val index = sells.indexOfFirst { it.id == sell.id }
        if (index >= 0) {
            // The element is replaced by a copy, so the snapshot list records the change before
            // the list is persisted.
            sells[index] = sells[index].copy(storage = sells[index].storage - 1)
            KeyValueStore.putList("pmy63", sells, Sell.Companion.serializer())
        }
    }

    suspend fun buySell(sell: Sell) {
        // The price is charged in diamonds or keys according to the sell's money type.
        if (sell.isDiamondMoney()) RewardManager.addDiamond(-sell.price)
        else if (sell.isKeyMoney()) RewardManager.addKeys(-sell.price)
        if (!SellUtils.isPurchasable(sell)) return
        Analytics.trackBattleResult(sell.id, sell.price, sell.priceType)
        val award: Award = sell.toAward()
        RewardManager.grantAward(award)
        // The granted award is also published through GameUiState.rewardAward.
        GameUiState.rewardAward.value = award
        // Marks the item bought under the prefix plus its id, then lowers its storage by one.
        KeyValueStore.putBoolean("s_)" + sell.id, true)
        reduceSellStorage(sell)
    }
}
