/*
 * Keeps per-player task lists for six categories, restores each from an encrypted JSON entry in
 * KeyValueStore, tops it up from gameCore.gameTaskPool, and writes it back. On restore, every
 * stored task is looked up again by id in the pool. Only per-player fields are copied across: done
 * and opened, plus needRemoveCount in some lists. refreshTasks runs the loaders in a fixed order,
 * and several loaders return early while TimeUtils.isTimeSyncEnabled() is false. isTaskReached and
 * getProgressText read counters and other managers to judge and show progress. claimTaskReward
 * marks a task opened in whichever list owns it, persists that list, then grants the award.
 */
package analytics

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.lorvidor.MelmeZo
import app.datastore.KeyValueStore
import app.gift.GiftPoolManager
import app.model.RosterValidator
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.pvp.PvpManager
import app.reward.RewardManager
import app.reward.VipManager
import app.tasks.TaskSellManager
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.task.GameTask
import com.pelsalio.core.util.RANDOM
import feature.holiday.ui.QuestStateHolder
import R.HolidayManager
import R.LotteryManager
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import lottery.DrawManager
import com.pelsalio.chuanqirensheng.feature.pvp.ui.lastDayRanks
import timber.log.Timber

/**
 * Singleton whose lists are Compose SnapshotStateLists, so UI reading them recomposes when a
 * loader or claim changes them. All state is shared between these lists and KeyValueStore, and
 * each list is reloaded only when empty.
 */
object TaskManager {
    /**
     * Stored under "hy", with the day stamp under "ay"; regenerated on a new day by
     * loadDailyTasks.
     */
    val dailyTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Stored under "yh9", with the day stamp under "kl08"; grows by one batch per day in
     * loadWarPassTasks.
     */
    val warPassTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Stored under "yh9xik"; filled once from the pool when nothing usable is stored.
     */
    val warPass2Tasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Stored under "k9r3", with the day stamp under "0knv"; grows by one batch per day in
     * loadNewTasks.
     */
    val newTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Stored under "lo"; gains any one-time pool task not yet held.
     */
    val oneTimeTasks: SnapshotStateList<GameTask> = mutableStateListOf()
    /**
     * Stored under "hx21y", with the day stamp under "axy1"; replaced each day by loadPvpTasks.
     */
    val pvpTasks: SnapshotStateList<GameTask> = mutableStateListOf()

    /**
     * Builds the key suffix appended to "az<type>" for counters: each non-zero subType becomes
     * "_n" and zeros vanish, e.g. [2, 0, 5] gives "_2_5" and [0] gives "". AGE tasks whose first
     * subType is 0 are forced to "_1", the same suffix the daily and pvp loaders use to read the
     * player's age.
     */
    fun subTypeSuffix(task: GameTask): String {
        if ( task.type== TaskType.AGE.code && task.subType.firstOrNull() == 0)return "_1"
        return task.subType.joinToString("") { if (it == 0) "" else "_$it" }
    }

    /**
     * Empties dailyTasks and zeroes every stored key starting with "az". Keys beginning "k_)"
     * don't match, so the prefixed counters used for needRemoveCount snapshots survive. The "hy"
     * entry is not touched here; loadDailyTasks rewrites it when it regenerates the now-empty
     * list.
     */
    fun clearTaskProgress() {
        dailyTasks.clear()
        // Takes the key set from getAll() once, then writes 0 under each matching key.
        KeyValueStore.getAll().keys.filter { it.startsWith("az") }.forEach { KeyValueStore.putInt(it, 0) }
        GiftPoolManager.resetGiftDialogFlags()
    }

    /**
     * Restores newTasks on first use and appends one batch of pool tasks when the stored stamp is
     * from another day. It then always stamps the time and rewrites the whole list. Returns with
     * nothing changed when time sync is off.
     */
    fun loadNewTasks() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        if (newTasks.isEmpty()) {
            // A missing key yields "", which skips decoding and gives an empty list. The cast
            // requires the stored value to be a String.
            val str = KeyValueStore.getAll()["k9r3"] as String? ?: ""
            val tasks = if (str.isNotEmpty()) {
                // Decrypts, strips the tag from keyTag, then decodes a nullable list; a stored
                // JSON null becomes an empty list. There is no try here, so decode exceptions
                // reach the caller.
                KeyValueStore.json.decodeFromString(ListSerializer(GameTask.serializer()).nullable, TextCipher.decryptText(str)?.replace(KeyValueStore.keyTag("k9r3"), "") ?: "") ?: listOf()
            } else listOf()

            // Stored entries are rebuilt from the current pool, and only done, opened and
            // needRemoveCount are carried over. Ids that are no longer in the pool are dropped.
            newTasks.addAll(tasks.mapNotNull { task ->
                SettingsHolder.instance.gameCore.gameTaskPool.find { it.id == task.id }?.copy(done = task.done)?.copy(opened = task.opened)?.copy(needRemoveCount = task.needRemoveCount)
            })
        }

        // Only the calendar day of the stored stamp matters, so several calls on one day add at
        // most one batch.
        val lastRefresh = KeyValueStore.getLong("0knv")
        if (!TimeUtils.isSameDay(lastRefresh, TimeUtils.now())) {
            val pool = SettingsHolder.instance.gameCore.gameTaskPool
            // Only pool entries with an id above the highest held id qualify, so each day
            // continues where the last batch stopped; an empty list starts from 0. For example,
            // with ids 101..103 held and newQuestCount 2, pool new tasks 104 and 105 are added if
            // they come first in pool order.
            val maxId = newTasks.maxOfOrNull { it.id } ?: 0
            newTasks.addAll(pool.filter { it.isNewTask }
                .filter { it.id > maxId }
                .take(SettingsHolder.instance.gameCore.newQuestCount)
                .map { t ->
                    // progress counted before the task was added is subtracted later
                    val needRemoveCount = if (!t.isInstant) {
                        // Builds the same suffix as subTypeSuffix but without its AGE rule, e.g.
                        // [3, 0] gives "_3". reduce requires subType to be non-empty.
                        val suffix = t.subType.map { if (it == 0) "" else "_$it" }.reduce { acc, s -> acc + s }
                        // The current counter becomes the task's starting offset, so only progress
                        // after the task was added counts. Example: counter 40 now and num 10
                        // means isTaskReached turns true once the counter reaches 50.
                        KeyValueStore.getInt("k_)az${t.type}$suffix", 0)
                    } else {
                        // Instant tasks get no offset and count the full counter.
                        0
                    }
                    t.copy(needRemoveCount = needRemoveCount)
                })
        }
        // Written on every call, not only when a batch was added.
        KeyValueStore.putLong("0knv",  TimeUtils.now())
        // The whole list is rewritten each call. If encryptText returns null, an empty string is
        // stored, which the next load reads as an empty list.
        val json = Json.encodeToString(ListSerializer(GameTask.serializer()), newTasks)
        KeyValueStore.putString("k9r3", TextCipher.encryptText(json) ?: "")
    }

    /**
     * Has no time-sync gate and no day stamp. Restores once, then appends each one-time pool task
     * whose id is not held yet, so pool additions are picked up without duplicating held tasks.
     */
    fun loadOneTimeTasks() {
        if (oneTimeTasks.isEmpty()) {
            val str = KeyValueStore.getAll()["lo"] as String? ?: ""
            val tasks = if (str.isNotEmpty()) {
                KeyValueStore.json.decodeFromString(ListSerializer(GameTask.serializer()).nullable, TextCipher.decryptText(str)?.replace(KeyValueStore.keyTag("lo"), "") ?: "") ?: listOf()
            } else listOf()

            // needRemoveCount is not carried over, so one-time tasks keep the pool's value.
            oneTimeTasks.addAll(tasks.mapNotNull { task ->
                SettingsHolder.instance.gameCore.gameTaskPool.find { it.id == task.id }?.copy(done = task.done)?.copy(opened = task.opened)
            })
        }

        val pool = SettingsHolder.instance.gameCore.gameTaskPool
        // filter runs fully before addAll, so the membership check sees only tasks held before
        // this call.
        oneTimeTasks.addAll(pool.filter { it.isOneTimeTask }
            .filter { task -> oneTimeTasks.none { it.id == task.id } })
        val json = Json.encodeToString(ListSerializer(GameTask.serializer()), oneTimeTasks)
        KeyValueStore.putString("lo", TextCipher.encryptText(json) ?: "")
    }

    /**
     * Keeps one pvp set per day. On the same day it restores once; on a new day it discards the
     * set. Then, if the list is empty, it builds a fresh shuffled set and stamps the day.
     */
    fun loadPvpTasks() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        val lastRefresh = KeyValueStore.getLong("axy1")
        val isSameDay = TimeUtils.isSameDay(lastRefresh, TimeUtils.now())
        if (isSameDay) {
            if (pvpTasks.isEmpty()) {
                try {
                    // Restores through getList and getGameTaskById instead of the decrypt path
                    // used by the other lists. Unlike them, it does not skip ids by mapNotNull.
                    pvpTasks.addAll(KeyValueStore.getList("hx21y", GameTask.serializer()).map { task ->
                        SettingsHolder.instance.gameCore.getGameTaskById(task.id).copy(done = task.done)
                            .copy(opened = task.opened)
                    })
                } catch (e: Exception) {
                    Timber.e(e)
                    // On any failure the error is logged and clearTaskProgress runs. That clears
                    // dailyTasks and the "az" counters, not pvpTasks. pvpTasks stays empty because
                    // the mapped list is built before addAll, so it is regenerated below.
                    clearTaskProgress()
                }
            }
        } else {
            pvpTasks.clear()
        }

        val pool = SettingsHolder.instance.gameCore.gameTaskPool
        if (pvpTasks.isEmpty()) {
            // Age counter; 1 when absent.
            val age = KeyValueStore.getInt("k_)az${TaskType.AGE.code}_1", 1)
            pvpTasks.addAll(pool.filter { it.isPvpTask }
                .filter {  age >= it.talent.first() && age <= it.talent[1]}
                .shuffled(RANDOM)
                )
            // The stamp is written only on regeneration, so a same-day restore keeps the original
            // stamp.
            KeyValueStore.putLong("axy1",  TimeUtils.now())
            val json = Json.encodeToString(ListSerializer(GameTask.serializer()), pvpTasks)
            KeyValueStore.putString("hx21y", TextCipher.encryptText(json) ?: "")
        }
    }

    /**
     * On the same day it restores the daily set once. On a new day it resets progress and
     * start-game flags. If the list is then empty, it draws a random age-matching set sized by VIP
     * bonus plus dailyQuestCount, and stamps the day.
     */
    suspend fun loadDailyTasks() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        // Runs on every call that passes the time-sync gate, before the day check.
        StatsReporter.markStartGame()
        val lastRefresh = KeyValueStore.getLong("ay")
        val isSameDay = TimeUtils.isSameDay(lastRefresh, TimeUtils.now())
        if (isSameDay) {
            if (dailyTasks.isEmpty()) {
                try {
                    // Unlike loadNewTasks, decode failures here are caught and reset daily
                    // progress, so a fresh set is drawn below.
                    val str = KeyValueStore.getAll()["hy"] as String? ?: ""
                    val tasks = if (str.isNotEmpty()) {
                        KeyValueStore.json.decodeFromString(ListSerializer(GameTask.serializer()).nullable, TextCipher.decryptText(str)?.replace(KeyValueStore.keyTag("hy"), "") ?: "") ?: listOf()
                    } else listOf()

                    dailyTasks.addAll(tasks.mapNotNull { task ->
                        SettingsHolder.instance.gameCore.gameTaskPool.find { it.id == task.id }?.copy(done = task.done)?.copy(opened = task.opened)
                    })
                } catch (e: Exception) {
                    Timber.e(e)
                   clearTaskProgress()
                }
            }
        } else {
            // New day: the list is emptied and every "az"-prefixed counter restarts at zero.
            // Counters read with the "k_)" prefix keep their values.
            clearTaskProgress()
            StatsReporter.clearStartGameFlags()
        }

        // Ensures the "ks8x" flag is 1 after any daily load past the gate.
        if (KeyValueStore.getInt("ks8x") == 0) {
            KeyValueStore.putInt("ks8x", 1)
        }
        val pool = SettingsHolder.instance.gameCore.gameTaskPool
        if (dailyTasks.isEmpty()) {
            // Age is capped at 999 before range matching, e.g. a stored 1500 matches like 999.
            val age = kotlin.math.min(999, KeyValueStore.getInt("k_)az${TaskType.AGE.code}_1", 1))
            dailyTasks.addAll(pool.filter { it.isDailyTask }
                .filter { age >= it.talent.first() && age <= it.talent[1]}
                .shuffled(RANDOM)
                .take(VipManager.vipSlotBonus + SettingsHolder.instance.gameCore.dailyQuestCount))
            // The stamp is written only on regeneration, so restoring on the same day keeps it.
            KeyValueStore.putLong("ay", TimeUtils.now())
            val json = Json.encodeToString(ListSerializer(GameTask.serializer()), dailyTasks)
            KeyValueStore.putString("hy", TextCipher.encryptText(json) ?: "")
        }
    }

    /**
     * Has no daily refresh. Restores once, and only if the list is still empty (nothing stored or
     * no stored id left in the pool) fills it with every war-pass-2 pool task. The list is
     * persisted only on that fill path.
     */
    fun loadWarPass2Tasks() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        if (warPass2Tasks.isEmpty()) {
            val str = KeyValueStore.getAll()["yh9xik"] as String? ?: ""
            val tasks = if (str.isNotEmpty()) {
                KeyValueStore.json.decodeFromString(ListSerializer(GameTask.serializer()).nullable, TextCipher.decryptText(str)?.replace(KeyValueStore.keyTag("yh9xik"), "") ?: "") ?: listOf()
            } else listOf()

            warPass2Tasks.addAll(tasks.mapNotNull { task ->
                SettingsHolder.instance.gameCore.gameTaskPool.find { it.id == task.id }?.copy(done = task.done)?.copy(opened = task.opened)?.copy(needRemoveCount = task.needRemoveCount)
            })
        }
        if (warPass2Tasks.isEmpty()) {
            val pool = SettingsHolder.instance.gameCore.gameTaskPool
            warPass2Tasks.clear()
            warPass2Tasks.addAll(pool.filter { it.isWarPass2Task })
            // Stamps "kl08xk" when the list is first filled.
            KeyValueStore.putLong("kl08xk",TimeUtils.now())
            val json = Json.encodeToString(ListSerializer(GameTask.serializer()), warPass2Tasks)
            KeyValueStore.putString("yh9xik", TextCipher.encryptText(json) ?: "")
        }
    }

    /**
     * Restores warPassTasks, then on a new day, by the "kl08" stamp, appends up to
     * warPassQuestCount pool tasks with taskType 3 and ids above the current maximum. Each
     * appended task gets a counter snapshot as in loadNewTasks. The list is rewritten on every
     * call.
     */
    fun loadWarPassTasks() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        if (warPassTasks.isEmpty()) {
            val str = KeyValueStore.getAll()["yh9"] as String? ?: ""
            val tasks = if (str.isNotEmpty()) {
                KeyValueStore.json.decodeFromString(ListSerializer(GameTask.serializer()).nullable, TextCipher.decryptText(str)?.replace(KeyValueStore.keyTag("yh9"), "") ?: "") ?: listOf()
            } else listOf()

            warPassTasks.addAll(tasks.mapNotNull { task ->
                SettingsHolder.instance.gameCore.gameTaskPool.find { it.id == task.id }?.copy(done = task.done)?.copy(opened = task.opened)?.copy(needRemoveCount = task.needRemoveCount)
            })
        }
        val lastRefresh = KeyValueStore.getLong("kl08")
        if (!TimeUtils.isSameDay(lastRefresh, TimeUtils.now())) {
            val pool = SettingsHolder.instance.gameCore.gameTaskPool
            val maxId = warPassTasks.maxOfOrNull { it.id } ?: 0
            // Selection uses taskType == 3, while claimTaskReward routes by isWarPassTask, so
            // tasks chosen here need that flag to be claimable from this list.
            warPassTasks.addAll(pool.filter { it.taskType == 3 }
                .filter { it.id > maxId }
                .take(SettingsHolder.instance.gameCore.warPassQuestCount)
                .map { t ->
                    // progress counted before the task was added is subtracted later
                    val needRemoveCount = if (!t.isInstant) {
                        // Same suffix rule as in loadNewTasks; subType must be non-empty for
                        // reduce.
                        val suffix = t.subType.map { if (it == 0) "" else "_$it" }.reduce { acc, s -> acc + s }
                        KeyValueStore.getInt("k_)az${t.type}$suffix", 0)
                    } else {
                        0
                    }
                    t.copy(needRemoveCount = needRemoveCount)
                })
            // Unlike loadNewTasks, the stamp moves only when a batch was added.
            KeyValueStore.putLong("kl08",TimeUtils.now())
        }
        val json = Json.encodeToString(ListSerializer(GameTask.serializer()), warPassTasks)
        KeyValueStore.putString("yh9", TextCipher.encryptText(json) ?: "")
    }

    /**
     * The first matching branch decides, so order matters. MONTHLY_DRAW_RANK and the login-season
     * case come before the generic MelmeZo check. The final branch reads the stored counter under
     * "az<type><suffix>", prefixed "k_)" unless taskType is 1, minus needRemoveCount, and compares
     * that with num.
     */
    fun isTaskReached(task: GameTask): Boolean {
        return when {
            task.type == TaskType.ENDING.code -> {
                // The key uses the string form of subType itself, not subTypeSuffix.
                KeyValueStore.getBoolean("t3_${task.subType}")
            }
            task.type == TaskType.HAVE_TYPE_ITEM.code -> {
                when {
                    // subType[0] picks the collection counted: 1 initializer, 3 resourceLoader, 4
                    // dataLoader; any other value is never reached. first() requires a non-empty
                    // subType.
                    task.subType.first() == 1 -> SettingsHolder.instance.initializer.data.size >= task.num
                    task.subType.first() == 3 -> SettingsHolder.instance.resourceLoader.data.size >= task.num
                    task.subType.first() == 4 -> SettingsHolder.instance.dataLoader.data.size >= task.num
                    else -> false
                }
            }

            task.type == TaskType.HAVE_STAR_ITEM.code -> {
                when {
                    // subType[0] encodes a threshold: 1..5 means star ≥ value, 6..10 means
                    // resourceLoader level ≥ value−5, and 11..15 means dataLoader level ≥
                    // value−10. Example: subType 8 with num 3 needs three resourceLoader entries
                    // at level 3 or higher.
                    task.subType.first() in 1..5 -> SettingsHolder.instance.initializer.data.filter { it.star >= task.subType.first() }.size >= task.num
                    task.subType.first() in 6..10 -> SettingsHolder.instance.resourceLoader.data.filter { it.level >= task.subType.first() - 5 }.size >= task.num
                    task.subType.first() in 11..15 -> SettingsHolder.instance.dataLoader.data.filter { it.level >= task.subType.first() - 10 }.size >= task.num
                    else -> false
                }
            }

            task.type == TaskType.COST.code -> {
                 // Compares the running keysUsed total with num.
                 RewardManager.keysUsed.value >= task.num
            }
            task.type == TaskType.CHARGE.code -> {
                    TaskSellManager.isStageReached(task.num)
            }

            task.type == TaskType.HOLIDAY_LOTTERY.code -> {
                    LotteryManager.hasReached(task.num)
            }

            task.type == TaskType.HOLIDAY_CHARGE.code -> {
                    HolidayManager.hasReachedCounter(task.num)
            }

            task.type == TaskType.PVP_BATTLE.code -> {
                when (task.subType.first()) {
                    // subType 0 counts wins plus losses; any other value counts wins only. For
                    // example, 2 wins and 1 loss meet num 3 only under subType 0.
                    0 -> PvpManager.dailyWinCount.value + PvpManager.dailyLossCount.value >= task.num
                    else -> PvpManager.dailyWinCount.value >= task.num
                }
            }
            task.type == TaskType.PVP_RANK.code -> {
                // The player is matched by sessionToken against each entry's userId. Subtypes 1..5
                // require exactly places 1..5. Subtypes 6..9 cover places 6–10, 11–20, 21–50 and
                // 51–100.
                val dataList = lastDayRanks.value
                val userId = GameApp.instance.sessionToken
                when (task.subType.first()) {
                    1 -> dataList.getOrNull(0)?.userId == userId
                    2 -> dataList.getOrNull(1)?.userId == userId
                    3 -> dataList.getOrNull(2)?.userId == userId
                    4 -> dataList.getOrNull(3)?.userId == userId
                    5 -> dataList.getOrNull(4)?.userId == userId
                    6 -> {
                        // The subList end is clamped to size, so a short list still checks its
                        // partial band, e.g. 7 entries checks places 6 and 7 only.
                        val subList = if (dataList.size > 5) dataList.subList(5, minOf(dataList.size, 10)).map { it.userId } else listOf()
                        subList.contains(userId)
                    }
                    7 -> {
                        val subList = if (dataList.size > 10) dataList.subList(10, minOf(dataList.size, 20)).map { it.userId } else listOf()
                        subList.contains(userId)
                    }
                    8 -> {
                        val subList = if (dataList.size > 20) dataList.subList(20, minOf(dataList.size, 50)).map { it.userId } else listOf()
                        subList.contains(userId)
                    }
                    9 -> {
                        val subList = if (dataList.size > 50) dataList.subList(50, minOf(dataList.size, 100)).map { it.userId } else listOf()
                        subList.contains(userId)
                    }
                    else -> false
                }
            }
            task.type == TaskType.HOLIDAY_RANK.code -> {
                val dataList = QuestStateHolder.ranks.value
                when (task.subType.first()) {
                    1 -> {
                        // Holiday ranks also require drawCounter to be at least the holidayNum of
                        // the last entry in the top 10, or 9999 when the list is empty. Places 1–3
                        // further need at least 3 entries. Example: with 12 entries and the 10th
                        // at holidayNum 40, a player in place 2 needs drawCounter 40 or more.
                        dataList.getOrNull(0)?.userId == GameApp.instance.sessionToken && (if (LotteryManager.drawCounter.value >= (dataList.take(10).lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false) && dataList.size >= 3
                    }
                    2 -> {
                        dataList.getOrNull(1)?.userId == GameApp.instance.sessionToken && (if (LotteryManager.drawCounter.value >= (dataList.take(10).lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false) && dataList.size >= 3
                    }
                    3 -> {
                        dataList.getOrNull(2)?.userId == GameApp.instance.sessionToken && (if (LotteryManager.drawCounter.value >= (dataList.take(10).lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false) && dataList.size >= 3
                    }
                    // Subtype 4 accepts place 4 or 5 and has no minimum list size.
                    4 -> {
                        (dataList.getOrNull(3)?.userId == GameApp.instance.sessionToken || dataList.getOrNull(4)?.userId == GameApp.instance.sessionToken) && (if (LotteryManager.drawCounter.value >= (dataList.take(10).lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false)
                    }
                    5 -> {
                        val subList = if (dataList.size > 5) dataList.subList(5, minOf(dataList.size, 10)).map { it.userId } else listOf()
                        subList.contains(GameApp.instance.sessionToken) && (if (LotteryManager.drawCounter.value >= (dataList.take(10).lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false)
                    }
                    6 -> {
                        val subList = if (dataList.size > 10) dataList.subList(10, minOf(dataList.size, 50)).map { it.userId } else listOf()
                        // Subtypes 6 and 7 take the threshold from the last entry of the whole
                        // list rather than from the top-10 cut.
                        subList.contains(GameApp.instance.sessionToken) && (if (LotteryManager.drawCounter.value >= (dataList.lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false)
                    }
                    7 -> {
                        val subList = if (dataList.size > 50) dataList.subList(50, minOf(dataList.size, 100)).map { it.userId } else listOf()
                        subList.contains(GameApp.instance.sessionToken) && (if (LotteryManager.drawCounter.value >= (dataList.lastOrNull()?.holidayNum
                                ?: 9999)
                            ) true else false)
                    }
                    else -> false
                }
            }
            task.type == TaskType.MONTHLY_DRAW_RANK.code -> {
                MelmeZo.isRankTaskReached(task)
            }
            // Checked before the generic MelmeZo branch, so this login task uses the saved-season
            // flag instead of getTaskTarget.
            task.isMelmeZoTask && task.type == TaskType.START_GAME.code && task.subType.firstOrNull() == 1 -> {
                MelmeZo.isLoginSeasonSaved()
            }
            MelmeZo.isMelmeZoTask(task) -> {
                MelmeZo.getTaskTarget(task) >= task.num
            }
            else -> {
                (KeyValueStore.getInt(
                    "${
                        if (task.taskType != 1) {
                            "k_)"
                        } else {
                            ""
                        }
                    }az${task.type}${subTypeSuffix(task)}"
                ) - task.needRemoveCount) >= task.num
            }
        }
    }

    /**
     * Follows isTaskReached branch by branch to build "current/num" text. Rank types give "" or
     * delegate to MelmeZo, and some types use other managers' own formatting. The generic branch
     * subtracts needRemoveCount, so the shown number matches what isTaskReached compares.
     */
    fun getProgressText(task: GameTask): String {
        return when {
            task.type == TaskType.ENDING.code -> {
                // Shows a localized completed or not-yet-completed string instead of a count.
                if ( KeyValueStore.getBoolean("t3_${task.subType}")) GameApp.instance.getWrapString(
                    AppResources.string.completed) else GameApp.instance.getWrapString(AppResources.string.not_complete_yet)
            }
            task.type == TaskType.HAVE_TYPE_ITEM.code -> {
                when {
                    task.subType.first() == 1 -> "${SettingsHolder.instance.initializer.data.size}/${task.num}"
                    task.subType.first() == 3 -> "${SettingsHolder.instance.resourceLoader.data.size}/${task.num}"
                    task.subType.first() == 4 -> "${SettingsHolder.instance.dataLoader.data.size}/${task.num}"
                    else -> "0/${task.num}"
                }
            }

            task.type == TaskType.HAVE_STAR_ITEM.code -> {
                when {
                    task.subType.first() in 1..5 -> "${SettingsHolder.instance.initializer.data.filter { it.star >= task.subType.first() }.size}/${task.num}"
                    task.subType.first() in 6..10 -> "${SettingsHolder.instance.resourceLoader.data.filter { it.level >= task.subType.first() - 5 }.size}/${task.num}"
                    task.subType.first() in 11..15 -> "${SettingsHolder.instance.dataLoader.data.filter { it.level >= task.subType.first() - 10 }.size}/${task.num}"
                    else -> "0/${task.num}"
                }
            }

            task.type == TaskType.COST.code -> {
                "${RewardManager.keysUsed.value}/${task.num}"
            }
            task.type == TaskType.CHARGE.code -> {
                TaskSellManager.stageProgressText(task.num)
            }

            // Reads the counter for today's index from daysSinceLaunch and shows 0 when there is
            // none. Completion is still judged by hasReachedCounter.
            task.type == TaskType.HOLIDAY_CHARGE.code -> {
                    "${HolidayManager.getDayCounter(TimeUtils.daysSinceLaunch())?.value ?: 0}/${task.num}"
            }

            task.type == TaskType.HOLIDAY_LOTTERY.code -> {
                LotteryManager.formatProgress(task.num)
            }

            task.type == TaskType.PVP_BATTLE.code -> {
                when (task.subType.first()) {
                    0 -> "${PvpManager.dailyWinCount.value + PvpManager.dailyLossCount.value}/${task.num}"
                    else -> "${PvpManager.dailyWinCount.value}/${task.num}"
                }
            }
            // Rank tasks show no progress text.
            task.type == TaskType.PVP_RANK.code -> {
                ""
            }
            task.type == TaskType.HOLIDAY_RANK.code -> {
                ""
            }
            task.type == TaskType.MONTHLY_DRAW_RANK.code -> {
                MelmeZo.getMyRankText(task)
            }
            task.isMelmeZoTask && task.type == TaskType.START_GAME.code
                    && task.subType.firstOrNull() == 1 -> {
                // Login-season progress is shown as 1 or 0 against num.
                val done = if (MelmeZo.isLoginSeasonSaved()) 1 else 0
                "$done/${task.num}"
            }
            MelmeZo.isMelmeZoTask(task) -> {
                val current = MelmeZo.getTaskTarget(task)
                "$current/${task.num}"
            }
            else -> {
                // Same key rule as isTaskReached: the "k_)" prefix is added unless taskType is 1.
                val current = KeyValueStore.getInt("${if (task.taskType != 1) {
                    "k_)"
                } else {
                    ""
                }}az${task.type}${subTypeSuffix(task)}")
                when {
                    // REPUTATION_LEVEL tasks show no text even though their counter is read.
                    task.type == TaskType.REPUTATION_LEVEL.code -> {
                        ""
                    }
                    else -> {
                        "${current - task.needRemoveCount}/${task.num}"
                    }
                }
            }
        }
    }

    /**
     * Calls the loaders in a fixed order. The daily and new loaders run only when their list is
     * empty, so their day-rollover logic is skipped while the list is populated. The pvp, war-pass
     * and one-time loaders run on every call and handle rollover themselves.
     */
    suspend fun refreshTasks() {
        if (dailyTasks.isEmpty()) {
            loadDailyTasks()
        }

        loadPvpTasks()
        loadWarPassTasks()
        loadWarPass2Tasks()
        if (newTasks.isEmpty()) {
            loadNewTasks()
        }
        loadOneTimeTasks()
    }

    /**
     * Routes by the first category flag that matches. Each branch finds the task by id in its
     * owning list and returns if it is already opened; otherwise it marks it opened and writes the
     * encrypted list with writeStringSuspend. Only then does it grant the award and publish it to
     * GameUiState.rewardAward. Because the write comes first, a crash before the grant loses the
     * award rather than leaving it claimable twice.
     */
    suspend fun claimTaskReward(task: GameTask, award: Award) {
            // Runs before any opened check, so it runs even for repeated claims.
            RosterValidator.handleTask(task)
            when {
                task.isDailyTask -> {
                    // Requires the task to be present in dailyTasks; indexOfFirst gives -1
                    // otherwise.
                    val index = dailyTasks.indexOfFirst { it.id == task.id }
                    if (dailyTasks[index].opened) return
                    dailyTasks[index] = dailyTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        dailyTasks
                    )
                    KeyValueStore.writeStringSuspend("hy", TextCipher.encryptText(json) ?: "")
                    var finalAward = award
                    // When VIP effect 37 is unlocked, the award is combined with itself through
                    // Award's plus operator before being granted and shown.
                    if (VipManager.isEffect37Unlocked()) {
                        val extra = award
                        finalAward += extra
                    }
                    RewardManager.grantAward(finalAward)
                    GameUiState.rewardAward.value = finalAward
                }
                task.isPvpTask -> {
                    val index = pvpTasks.indexOfFirst { it.id == task.id }
                    if (pvpTasks[index].opened) return
                    pvpTasks[index] = pvpTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        pvpTasks
                    )
                    KeyValueStore.writeStringSuspend("hx21y", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isNewTask -> {
                    val index = newTasks.indexOfFirst { it.id == task.id }
                    if (newTasks[index].opened) return
                    newTasks[index] = newTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        newTasks
                    )
                    KeyValueStore.writeStringSuspend("k9r3", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                // The collect, cost and charge lists belong to TaskSellManager; each has its own
                // store key.
                task.isCollectTask -> {
                    val index = TaskSellManager.collectTasks.indexOfFirst { it.id == task.id }
                    if (TaskSellManager.collectTasks[index].opened) return
                    TaskSellManager.collectTasks[index] = TaskSellManager.collectTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        TaskSellManager.collectTasks
                    )
                    KeyValueStore.writeStringSuspend("k99p3", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isCostTask -> {
                    val index = TaskSellManager.costTasks.indexOfFirst { it.id == task.id }
                    if (TaskSellManager.costTasks[index].opened) return
                    TaskSellManager.costTasks[index] = TaskSellManager.costTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        TaskSellManager.costTasks
                    )
                    KeyValueStore.writeStringSuspend("k9lx3", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isChargeTask -> {
                    val index = TaskSellManager.chargeTasks.indexOfFirst { it.id == task.id }
                    if (TaskSellManager.chargeTasks[index].opened) return
                    TaskSellManager.chargeTasks[index] = TaskSellManager.chargeTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        TaskSellManager.chargeTasks
                    )
                    KeyValueStore.writeStringSuspend("k12p3", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isWarPassTask -> {
                    val index = warPassTasks.indexOfFirst { it.id == task.id }
                    if (warPassTasks[index].opened) return
                    warPassTasks[index] = warPassTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        warPassTasks
                    )
                    KeyValueStore.writeStringSuspend("yh9", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                // The draw task list belongs to DrawManager and is persisted under "hx21m5x".
                task.isDrawTask -> {
                    val index = DrawManager.tasks.indexOfFirst { it.id == task.id }
                    if (DrawManager.tasks[index].opened) return
                    DrawManager.tasks[index] = DrawManager.tasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        DrawManager.tasks
                    )
                    KeyValueStore.writeStringSuspend("hx21m5x", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                // The holiday task list belongs to HolidayManager.
                task.isHolidayTask -> {
                    val index = HolidayManager.taskList.indexOfFirst { it.id == task.id }
                    if (HolidayManager.taskList[index].opened) return
                    HolidayManager.taskList[index] = HolidayManager.taskList[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        HolidayManager.taskList
                    )
                    KeyValueStore.writeStringSuspend("skjsyj1_2", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isMelmeZoTask -> {
                    val index = MelmeZo.taskList.indexOfFirst { it.id == task.id }
                    // The MelmeZo branches return silently when the id is not in their list.
                    if (index < 0 || MelmeZo.taskList[index].opened) return
                    MelmeZo.taskList[index] = MelmeZo.taskList[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        MelmeZo.taskList
                    )
                    KeyValueStore.writeStringSuspend("mtd_task", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isMelmeZoRankTask -> {
                    val index = MelmeZo.rankTasks.indexOfFirst { it.id == task.id }
                    if (index < 0 || MelmeZo.rankTasks[index].opened) return
                    MelmeZo.rankTasks[index] = MelmeZo.rankTasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        MelmeZo.rankTasks
                    )
                    KeyValueStore.writeStringSuspend("mtd_rank_task", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
                task.isWarPass2Task -> {
                    val index = warPass2Tasks.indexOfFirst { it.id == task.id }
                    if (warPass2Tasks[index].opened) return
                    warPass2Tasks[index] = warPass2Tasks[index].copy(opened = true)
                    val json = Json.encodeToString(
                        ListSerializer(GameTask.serializer()),
                        warPass2Tasks
                    )
                    KeyValueStore.writeStringSuspend("yh9xik", TextCipher.encryptText(json) ?: "")
                    RewardManager.grantAward(award)
                    GameUiState.rewardAward.value = award
                }
               else ->  if (task.isOneTimeTask) {
                        val index = oneTimeTasks.indexOfFirst { it.id == task.id }
                        if (oneTimeTasks[index].opened) return
                        oneTimeTasks[index] = oneTimeTasks[index].copy(opened = true)
                        val json = Json.encodeToString(
                            ListSerializer(GameTask.serializer()),
                            oneTimeTasks
                        )
                        KeyValueStore.writeStringSuspend("lo", TextCipher.encryptText(json) ?: "")
                        RewardManager.grantAward(award)
                        GameUiState.rewardAward.value = award
                        return
                    } else {
                        // A task that matches no category throws IllegalStateException with its
                        // taskType.
                        error("未知任务类型${task.taskType}")
                    }
            }
        }
    }
