/*
 * Keeps the holiday shop items and holiday tasks in two Compose-observable lists. Each refresh
 * rebuilds them from the config pools in SettingsHolder gameCore and from progress cached in
 * KeyValueStore, then writes them back. Tasks and sells are unlocked or expired by matching them
 * to dayRewardPool entries whose value equals their id, using the days since launch. Time gates
 * compare TimeUtils.now with the launch time and return false whenever time sync is disabled.
 * Seven keyed counters hold one count for each day from 1 to 7, and getProgressText, addCounter
 * and hasReachedCounter read or update them.
 */
package R

import analytics.TaskManager
import analytics2.Analytics
import androidx.compose.runtime.mutableStateListOf
import app.award.KeyedIntState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.shop.SellUtils
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.task.GameTask
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

object HolidayManager {
    /**
     * Every change is persisted under "iex3ncvu_2" by decreaseSellStorage and refreshSellList.
     */
    val sellList = mutableStateListOf<Sell>()
    val taskList = mutableStateListOf<GameTask>()

    fun containsTask(tasks: List<GameTask>, task: GameTask): Boolean {
        // Only ids are compared; the empty check gives the same false that any would.
        if (tasks.isEmpty()) return false
        return tasks.any { it.id == task.id }
    }

    fun isSellMissing(sells: List<Sell>, sell: Sell): Boolean {
        // An empty list counts every sell as missing, so refreshSellList clears sellList when
        // nothing is unlocked.
        if (sells.isEmpty()) return true
        return sells.none { it.id == sell.id }
    }

    fun getProgressText(total: Int): String {
        // Counts days from the timestamp stored under "p82p3", not from launch time, so it can
        // pick a different day than addCounter does.
        val days = TimeUtils.daysSince(KeyValueStore.getLong("p82p3"))
        val counter = getDayCounter(days)
        if (counter != null) {
            // For example, day 3 with a counter value of 5 and total 10 gives "5/10"; a day
            // outside 1 to 7 gives "".
            return counter.value.toString() + '/' + total
        }
        return ""
    }

    fun decreaseSellStorage(sell: Sell) {
        // Only the first entry with the same id is changed; if nothing matches, both the list and
        // the store are left untouched.
        val index = sellList.indexOfFirst { it.id == sell.id }
        if (index >= 0) {
            sellList[index] = sellList[index].copy(storage = sellList[index].storage - 1)
            KeyValueStore.putList("iex3ncvu_2", sellList, Sell.serializer())
        }
    }

    /** 节日商品购买（扣除货币 / 库存扣减） */
    suspend fun purchaseSell(sell: Sell) {
        // The price is deducted by passing a negative amount; a sell priced in neither diamonds
        // nor keys deducts nothing here.
        if (sell.isDiamondMoney()) {
            RewardManager.addDiamond(-sell.price)
        } else if (sell.isKeyMoney()) {
            RewardManager.addKeys(-sell.price)
        }
        val purchased = SellUtils.purchase(sell, false)
        // When SellUtils.purchase reports false, nothing below runs: no analytics, no award and no
        // stock change.
        if (!purchased) return

        // 上报分析事件（价格和价格档）
        Analytics.trackBattleResult(sell.id, sell.price, sell.priceType)

        val reward = sell.toAward()
        RewardManager.grantAward(reward)
        // Setting rewardAward publishes the granted award to the UI state.
        GameUiState.rewardAward.value = reward

        // Records a per-id flag that this sell was bought.
        KeyValueStore.putBoolean("s_)" + sell.id, true)
        decreaseSellStorage(sell)
    }

    fun isWithinTenDays(): Boolean {
        if (!TimeUtils.isTimeSyncEnabled()) return false
        val start = TimeUtils.launchTimeMillis()
        val now = TimeUtils.now()
        // Inclusive at both ends: 864000000 ms is 10 × 86400000, so the window covers ten days
        // from launch.
        return start <= now && now <= start + 864000000L
    }

    fun isWithinWeek(): Boolean {
        if (!TimeUtils.isTimeSyncEnabled()) return false
        val start = TimeUtils.launchTimeMillis()
        val now = TimeUtils.now()
        // 604800000 ms is 7 × 86400000, a seven-day window.
        return start <= now && now <= start + 604800000L
    }

    fun isBeforeTenDayDeadline(): Boolean {
        if (!TimeUtils.isTimeSyncEnabled()) return false
        val deadline = TimeUtils.launchTimeMillis() + 864000000L
        // Unlike isWithinTenDays, there is no lower bound, so a time before launch also counts.
        return TimeUtils.now() <= deadline
    }

    /**
     * True only after the week window and before the ten-day limit; for example, launch plus 8
     * days gives true.
     */
    fun isTenDayOnly(): Boolean = isWithinTenDays() && !isWithinWeek()

    /**
     * 从 gameTaskPool 筛选节日任务，解密缓存恢复进度，排序追加到 taskList，移除已过期的任务
     */
    fun refreshTaskList() {
        // The cache is restored only while taskList is empty, so later calls keep the in-memory
        // progress.
        if (taskList.isEmpty()) {
            val cached = KeyValueStore.getAll()["skjsyj1_2"] as String?

            val cachedTasks = if (cached.isNullOrEmpty()) {
                emptyList<GameTask>()
            } else {
                // The stored text is decrypted and its keyTag is removed before JSON decoding; a
                // null decode result becomes an empty list.
                val jsonStr =
                    KeyValueStore.json.decodeFromString(
                        ListSerializer(GameTask.serializer()).nullable,
                        TextCipher.decryptText(cached)
                            ?.replace(KeyValueStore.keyTag("skjsyj1_2"), "").orEmpty()
                    )
                jsonStr.orEmpty()
            }
            // A cached task with no id in gameTaskPool is dropped; one that matches takes the
            // current config but keeps its cached done, opened and needRemoveCount.
            taskList += cachedTasks.mapNotNull { cachedTask ->
                SettingsHolder.instance.gameCore.gameTaskPool
                    .firstOrNull { it.id == cachedTask.id }
                    ?.copy(
                        done = cachedTask.done,
                        opened = cachedTask.opened,
                        needRemoveCount = cachedTask.needRemoveCount
                    )
            }
        }

        val daysSinceReg = TimeUtils.daysSinceLaunch()

        // 匹配 dayRewardPool 中 value=任务id 的节日奖励
        val holidayDayRewards =
            SettingsHolder.instance.gameCore.dayRewardPool.filter { it.isHoliday }
        val holidayTasks = SettingsHolder.instance.gameCore.gameTaskPool.filter { it.isHolidayTask }
        // The ids are taken before new tasks are appended, so each pool task is added at most
        // once.
        val existingIds = taskList.map { it.id }
        val newTasks = holidayTasks
            .filter { candidate -> candidate.id !in existingIds }
            .map { candidate ->
                val remove = if (!candidate.isInstant) {
                    // The key is built from type plus "_n" for each nonzero subType; for example,
                    // type 4 with subType [0, 2] reads "k_)az4_2".
                    KeyValueStore.getInt(
                        "k_)az${candidate.type}${candidate.subType.map { if (it == 0) "" else "_$it" }.reduce { acc, s -> acc + s }}",
                        0
                    )
                } else 0
                candidate.copy(needRemoveCount = remove)
            }
            .sortedWith(compareBy { it.order })

        taskList += newTasks


        val expiredTasks = mutableListOf<GameTask>()
        val holidayTaskPool = SettingsHolder.instance.gameCore.gameTaskPool.filter { it.isHolidayTask }

        // A task expires only if a matching day reward exists; tasks with no match are never
        // removed, and skipBattle turns off all expiry.
        for (task in holidayTaskPool) {
            if (DebugFlagsImpl.skipBattle) continue
            val dayReward = holidayDayRewards.firstOrNull { it.value == task.id }
            // For example, unlock 2 and disappear 5 keep the task on days 2 to 4 and remove it on
            // day 1 or day 5.
            if (dayReward != null && (dayReward.unlock > daysSinceReg || dayReward.disappear <= daysSinceReg)) {
                expiredTasks.add(task)
            }
        }
        taskList.removeAll { task ->
            containsTask(expiredTasks, task)
        }

        // The list is saved on every call, even when it is unchanged.
        KeyValueStore.putList("skjsyj1_2", taskList, GameTask.serializer())
    }

    /**
     * 从 sellPool 筛选已解锁的节日商品，按 order 排序，追加到 sellList，移除不在其中的商品，重新存档
     */
    fun refreshSellList() {
        // Without time sync, the whole refresh is skipped, including the cache restore.
        if (!TimeUtils.isTimeSyncEnabled()) return
        if (sellList.isEmpty()) {
            // This mirrors the task restore: the current config is kept, with the cached storage,
            // num and opened.
            val cachedSells = KeyValueStore.getList("iex3ncvu_2", Sell.serializer()).mapNotNull { cached ->
                SettingsHolder.instance.gameCore.sellPool
                    .firstOrNull { it.id == cached.id }
                    ?.copy(
                        storage = cached.storage,
                        num = cached.num,
                        opened = cached.opened
                    )
            }
            sellList += cachedSells
        }

        val daysSinceReg = TimeUtils.daysSinceLaunch()
        val holidaySells =  SettingsHolder.instance.gameCore.sellPool
            .filter { it.isHoliday() }
        val holidayDayRewards = SettingsHolder.instance.gameCore.dayRewardPool.filter { it.isHoliday }
        // A sell counts as unlocked once the day reaches its reward's unlock, with no disappear
        // check; a sell with no matching reward is left out unless skipBattle is set.
        val daySell = holidaySells
            .filter { DebugFlagsImpl.skipBattle || holidayDayRewards.firstOrNull { r -> r.value == it.id }
                ?.let { r -> r.unlock <= daysSinceReg } == true
                 }
            .sortedBy { it.order }
        // Newly unlocked sells are appended in order, and existing entries keep their place.
        sellList += daySell.filter { candidate -> candidate.id !in sellList.map { it.id } }
        // Any sell no longer unlocked is dropped from the local list.
        sellList.removeAll { local -> isSellMissing(daySell, local)  }
        KeyValueStore.putList("iex3ncvu_2", sellList, Sell.serializer())
    }

    /**
     * One persisted counter for each day since launch, from 1 to 7.
     */
    val dayCounter1 = KeyedIntState("k9mn1_2")
    val dayCounter2 = KeyedIntState("k9mn2_2")
    val dayCounter3 = KeyedIntState("k9mn3_2")
    val dayCounter4 = KeyedIntState("k9mn4_2")
    val dayCounter5 = KeyedIntState("k9mn5_2")
    val dayCounter6 = KeyedIntState("k9mn6_2")
    val dayCounter7 = KeyedIntState("k9mn7_2")

    /**
     * 仅在 isWithinWeek() 内生效：递增当天的计数器 登入天数：第1天→day1，第2天→day2 ...
     */
    fun addCounter(num: Int) {
        // Outside the week window, or on a day with no counter, the call does nothing.
        if (isWithinWeek()) {
            val dayNum = TimeUtils.daysSinceLaunch()
            getDayCounter(dayNum)?.let { it.value = it.value + num }
        }
    }

    /**
     * 登入天数获取计数器 登入天数：第1天→day1，第2天→day2 ...
     */
    fun getDayCounter(dayReg: Int): KeyedIntState? {
        // Day 0, negative days and days above 7 map to null.
        return when (dayReg) {
            1 -> dayCounter1
            2 -> dayCounter2
            3 -> dayCounter3
            4 -> dayCounter4
            5 -> dayCounter5
            6 -> dayCounter6
            7 -> dayCounter7
            else -> null
        }
    }

    /** 节日入口区各项的状态标记 */
    fun getStatusFlags(): List<Boolean> {
        // There are always five entries: sign, task and lottery status, then two fixed false
        // slots.
        val result = mutableListOf<Boolean>()
        result.add(SignInManager.hasClaimableSign())
        result.add(hasClaimableTask())
        result.add(LotteryManager.hasDrawsLeft())
        result.add(false)
        result.add(false)


        return result
    }

    /**
     * 遍历 taskList，检查是否有已达成且未 opened 的任务
     */
    fun hasClaimableTask(): Boolean {
        for (task in taskList) {
            // A task is claimable when TaskManager reports it reached and it has not been opened
            // yet.
            if (TaskManager.isTaskReached(task) && !task.opened) {
                return true
            }
        }
        return false
    }

    /**
     * 主刷新：十天内或强制刷新时，刷新签到/任务/商品
     */
    fun refresh(forceRefresh: Boolean = false) {
        // forceRefresh bypasses the ten-day gate; sign states are rebuilt first, then tasks, then
        // sells.
        if (!isWithinTenDays() && !forceRefresh) return
        SignInManager.initSignStates()
        refreshTaskList()
        refreshSellList()
    }

    /** 当天计数器是否已达到 target */
    fun hasReachedCounter(target: Int): Boolean {
    	// When there is no counter for the current day, the result is false.
    	return getDayCounter(TimeUtils.daysSinceLaunch())?.let { it.value >= target } ?: false
    }
}
