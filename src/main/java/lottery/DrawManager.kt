/*
 * Runs a draw feature with a weekly cycle, a persisted task list, a pity counter and seeded
 * ten-draw batches, with all state kept in KeyValueStore under fixed keys. The task and week
 * methods return early and clear tasks while isFeatureEnabled() is false. When enabled, updateWeek
 * seeds the cycle start times, detects a week change, wipes the stored and in-memory tasks and
 * calls refreshTasks to build a new list. runDrawBatch calls drawAward or drawEnsureAward per
 * draw, updates pity and the seed counter, and hands each batch to RewardManager.
 */
package lottery

import analytics.EventType
import analytics.StatsReporter
import analytics.TaskManager
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.shop.ShopManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.task.GameTask
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextDoubleClosure
import java.util.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

object DrawManager {
    const val debugEnabled = false

    /**
     * Mirrors the int stored under "p9xn883", held in Compose state so observers recompose when
     * the week changes.
     */
    val weekIndexState: MutableState<Int> = mutableStateOf(0)
    val tasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Recomputed from tasks on every read, so nothing is cached.
     */
    @get:JvmName("taskStatusState") val taskStatus get() = getTaskStatus()

    fun isFeatureEnabled(): Boolean {
        return false
    }

    // True on the first two days of each seven-day cycle.
    fun isInBonusWindow(): Boolean {
        if (!isFeatureEnabled()) return false
        if (KeyValueStore.getLong("p12e3kl0") == 0L) return true
        // The divisor is milliseconds per day, so this counts whole days since the start. Example:
        // 8 days elapsed gives 8 % 7 = 1, which is below 2, so the result is true.
        return ((TimeUtils.now() - KeyValueStore.getLong("p12e3kl0")) / 86400000) % 7 < 2
    }

    fun refreshTasks() {
        if (!isFeatureEnabled()) {
            tasks.clear()
            return
        }
        // Without time sync, nothing is loaded or generated, and tasks keep whatever they held
        // before.
        if (!TimeUtils.isTimeSyncEnabled()) return
        if (tasks.isEmpty()) {
            try {
                val items = KeyValueStore.getList(
                    "hx21m5x",
                    GameTask.serializer()
                ).map {
                    // Only the id and the done/opened flags come from storage, and the task
                    // definition is fetched by id from gameCore. A decoding failure is logged and
                    // leaves tasks empty, so a fresh list is built below.
                    SettingsHolder.instance.gameCore.getGameTaskById(
                        it.id).copy(
                        done = it.done,
                        opened = it.opened
                    )
                }
                tasks.addAll(items)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        val pool = SettingsHolder.instance.gameCore.getGameTaskPool()
        if (tasks.isEmpty()) {
            // A draw task qualifies when the level lies within talent[0]..talent[1], inclusive.
            // Example: level 5 with talent [3, 8] passes.
            val level = KeyValueStore.getInt(
                "k_)az${EventType.AGE.code}_1", 1)
            tasks.addAll(
                pool.filter { it.isDrawTask }
                    .filter { level >= it.talent.first() && level <= it.talent[1] }
                    .shuffled(RANDOM)
            )
            KeyValueStore.putLong(
                "axymox",
                TimeUtils.now()
            )
            val taskListStr = Json.encodeToString(
                ListSerializer(GameTask.serializer()), tasks)
            // If encryption returns null, an empty string is stored instead.
            KeyValueStore.putString(
                "hx21m5x",
                TextCipher.encryptText(taskListStr) ?: ""
            )
        }
    }

    fun refreshTasksOrClear() {
        if (!isFeatureEnabled()) {
            tasks.clear()
            return
        }
        refreshTasks()
    }

    /**
     * Counts down from 100 as savePity raises the stored counter. Example: a stored 90 gives 10,
     * which makes isPityReady true.
     */
    val pityLeft get() = KeyValueStore.getInt("xp2mm9")
        .let { 100 - it }

    fun isPityReady() = pityLeft <= 10

    /**
     * Needs at least one type-1 pool entry, because reduce throws on an empty list.
     */
    fun getCombinedDrawAward(): Award = SettingsHolder.instance.gameCore
        .getDrawPool()
        .filter { it.type == 1 }
        .map { SettingsHolder.instance.gameCore.getPoolById(it.pool).toAward() }
        .reduce { a, b -> a.plus(b) }

    fun updateWeek() {
        if (!isFeatureEnabled()) {
            tasks.clear()
            return
        }
        // Both start keys are written when either one is missing, so the later week arithmetic
        // never reads 0.
        if (KeyValueStore.getLong(
                "p12e3kl0",
            ) == 0L || KeyValueStore
                .getLong("pbdra2z") == 0L
        ) {
            KeyValueStore.putLong(
                "p12e3kl0",
                TimeUtils.now()
            )
            KeyValueStore.putLong(
                "pbdra2z",
                TimeUtils.now()
            )
        }
        weekIndexState.value = KeyValueStore.getInt(
            "p9xn883"
        )
        val newWeekIndex = TimeUtils.weeksBetween(
            TimeUtils.now(), KeyValueStore.getLong(
                "p12e3kl0"))
        // The stored index matches, so the week is unchanged and no reset happens.
        if (newWeekIndex == weekIndexState.value) return
        weekIndexState.value = newWeekIndex
        KeyValueStore.putInt(
            "p9xn883",
            newWeekIndex
        )
        tasks.clear()
        // The empty list is persisted before refreshTasks runs, so that call generates new tasks
        // instead of reloading last week's.
        KeyValueStore.putString(
            "hx21m5x",
            TextCipher.encryptText(
                Json.encodeToString(
                    ListSerializer(GameTask.serializer()),
                    emptyList<GameTask>())) ?: ""
        )
        refreshTasks()
        // Resets every counter whose key begins with the DRAW event prefix.
        KeyValueStore.getAll().keys
            .filter { it.startsWith("k_)az${EventType.DRAW.code}") }
            .forEach { KeyValueStore.putInt(it, 0) }
        // Align the cycle start to the original start's offset within the week.
        val diff = KeyValueStore.getLong("pbdra2z") % 604800000 -
            (TimeUtils.now() % 604800000)
        // The divisor is milliseconds per week. Example: the first start sits 2 days into its week
        // and now sits 5 days in, so diff is -3 days and the start moves back to the same weekday
        // offset.
        KeyValueStore.putLong("p12e3kl0", TimeUtils.now() + diff)
        weekIndexState.value = TimeUtils.weeksBetween(TimeUtils.now(), KeyValueStore.getLong("p12e3kl0"))
        KeyValueStore.putInt("p9xn883", weekIndexState.value)
    }

    fun drawAward(times: Int): Award {
        val pool = SettingsHolder.instance.gameCore.getDrawPool().filter { it.type == 1 }
        // Weighted pick over cumulative rates. Example: rates 1 and 3 give a total of 4. A roll of
        // 2.5 skips the first entry (acc 1) and selects the second (acc 4).
        val total = pool.sumOf { it.rate }
        val current = makeRandom(times).nextDoubleClosure(0.0, total)
        var acc = 0.0
        for (item in pool) {
            acc += item.rate
            if (current < acc) {
                val value = SettingsHolder.instance.gameCore.getPoolById(
                    item.pool).toAward(random = makeRandom(times))
                return value.pickRandomSubset(makeRandom(times))
            }
        }
        // Reached when no cumulative bound exceeds the roll.
        return Award()
    }

    fun drawEnsureAward(times: Int): Award {
        val pool = SettingsHolder.instance.gameCore.getPoolById(
            SettingsHolder.instance.gameCore.drawEnsurePool
        )
        // toAward uses makeRandom() with index 0, while the subset uses the draw index.
        return pool.toAward(random = makeRandom()).pickRandomSubset(makeRandom(times))
    }

    suspend fun runDrawBatch(times: Int = 1) {
        // ShopManager.isActive stops overlapping runs, and the finally block clears it even on an
        // exception or cancellation.
        if (ShopManager.isActive) return
        ShopManager.isActive = true
        try {
            var result = Award()
            repeat(times) { batch ->
                var isOrange = false
                val draws = List(10) { index ->
                    val times = index + 1
                    // The tenth draw uses the guaranteed pool only when pity is ready and no
                    // orange item has appeared earlier in the batch.
                    val draw = if (isPityReady() && times == 10 && !isOrange)
                        drawEnsureAward(times)
                    else drawAward(times)
                    isOrange =
                        isOrange || draw.outAllies.any { it.isOrange() } || draw.outSkills.any { it.isOrange() } || draw.outHeroes.any { it.isOrange() }
                    result = result.plus(draw)
                    // result accumulates across every batch and is published after each draw, and
                    // the 50 ms delay paces the UI.
                    GameUiState.pendingAward.value = result
                    delay(50)
                    draw
                }.reduce { acc, award -> acc.plus(award) }
                // An orange item resets pity; otherwise the counter grows by 10. Example: 80
                // becomes 90, so the next batch is pity-ready.
                if (isOrange) savePity(0)
                else savePity(KeyValueStore.getInt(
                    "xp2mm9") + 10)
                // "lo3mm9" keeps the batch count parameter, not the per-draw index. makeRandom reads
                // "lo3mm9a", advanced once a batch, into its seed.
                KeyValueStore.putInt("lo3mm9", times)
                // Advancing this counter changes the seed for the next batch's draws.
                KeyValueStore.putInt("lo3mm9a", KeyValueStore.getInt("lo3mm9a") + 1)
                // The grant is launched in the global scope and not awaited, so the loop continues
                // immediately.
                GameApp.globalScope.async {
                    RewardManager.grantAward(
                        draws.copy(
                            key = -10 * SettingsHolder.instance.gameCore.getAllyCouponRate()
                        )
                    )
                }
            }
            // Reports ten draws per batch run.
            StatsReporter.reportDrawOne(
                times * 10)
        } finally {
            ShopManager.isActive = false
        }
    }

    fun savePity(count: Int) {
        KeyValueStore.putInt("xp2mm9", count)
    }

    // Seeded from the user, the stored draw count and the draw index, so results are reproducible.
    fun makeRandom(times: Int = 0): Random {
        val id = GameApp.instance.sessionToken ?: "no user"
        // Example: a token whose character codes sum to 500, a counter of 2 and times 3 give 500 +
        // 1902 + 191751 = 194153.
        val seed = id.sumOf { it.code } + KeyValueStore.getInt(
            "lo3mm9a"
        ) * 951L + times * 63917
        return Random(seed)
    }

    fun getTaskStatus(): List<Boolean> {
        if (!isFeatureEnabled()) return listOf(false, false)
        // The first flag is false; the second is true when any task is reached but not yet opened.
        return listOf(
            false,
            tasks.any { TaskManager.isTaskReached(it) && !it.opened }
        )
    }
}
