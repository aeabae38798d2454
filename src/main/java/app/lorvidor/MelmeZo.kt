/*
 * Runs a seasonal draw activity. It picks the current activity window from the login data and
 * keeps its task, rank-task and shop lists in Compose snapshot state, mirrored to encrypted
 * storage. It performs seeded draws with a pity counter, and it downloads and uploads ranking
 * lists. Draw total, pity, season and list snapshots live in KeyValueStore under "mtd_" keys, and
 * resetSeasonDataIfChanged wipes them whenever the displayed activity's season differs from the
 * stored one. refreshAll resets, syncs the three lists and then starts a ranking refresh. Draws go
 * through runDraws or fetchDrawAward, which share the drawing flag.
 */
package app.lorvidor

import app.battle.SettingsHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model.LoginData
import analytics2.Analytics
import app.battle.GameUiState
import app.navigation.MessageToaster as ToastUtils
import app.debug.DebugFlagsImpl
import analytics.EventType
import analytics.StatsReporter
import analytics.TaskManager
import app.upload.ServerApi
import app.prefs.VariableUtils
import game.pvp.AllRankData
import app.reward.RewardManager
import app.shop.purchase
import request.UnlockManager
import app.navigation.TextCipher as CryptoUtils
import app.navigation.TimeUtils
import app.navigation.VersionInfo
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.DrawItem
import com.pelsalio.core.model.DrawType
import com.pelsalio.core.model.MelmeZoActivity
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.model.skill.isHeroSkill
import com.pelsalio.core.model.task.GameTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import app.datastore.KeyValueStore

/** The name the pass unlock manager reads the activity windows under. */
typealias MelmeZoRepository = MelmeZo

/**
 * A singleton, so every caller reads and writes the same lists and states, and composables
 * observing them see each change.
 */
object MelmeZo {

    /**
     * Size of a batch draw. It is also drawCount's starting value and the count runDrawMode uses
     * for every mode other than "normal".
     */
    private const val DRAW_BATCH_SIZE = 10

    // ==================== 状态 ====================

    private val tasks = mutableStateListOf<GameTask>()
    /**
     * rankTasks would get the JVM getter getRankTasks(), the same signature as the function below,
     * so the getter gets a name of its own. Kotlin callers still write rankTasks.
     */
    @get:JvmName("rankTaskList") val rankTasks = mutableStateListOf<GameTask>()
    /**
     * The shop list for the current day, rebuilt or restored by syncSellItems and decremented by
     * decrementSellStorage.
     */
    val sellItems = mutableStateListOf<Sell>()
    /**
     * Full ranking written by fetchRank. getMyRank reads it while draws are still active.
     */
    private val rankEntries = mutableStateOf<List<AllRankData>>(emptyList())
    /**
     * Ranking written by refreshRankEntries. getMyRank reads it in the rank-only phase, and
     * isRankTaskReached always reads it.
     */
    private val drawRankEntries = mutableStateOf<List<AllRankData>>(emptyList())
    /**
     * True while a draw is running. runDraws and fetchDrawAward refuse to start while it is set,
     * and each clears it when it finishes or fails.
     */
    private val drawing = mutableStateOf(false)
    /**
     * Number of draws in the latest draw, set at the start by runDraws and fetchDrawAward. Nothing
     * resets it afterwards.
     */
    private val drawCount = mutableStateOf(DRAW_BATCH_SIZE)
    /**
     * Time of the last successful refreshRankEntries fetch, used to allow at most one fetch per 10
     * seconds while drawRankEntries is non-empty. It is held only in memory and starts at 0.
     */
    private var lastRankFetchTime = 0L

    // ==================== 状态访问 ====================

    fun getTaskList(): SnapshotStateList<GameTask> = tasks
    /**
     * These accessors hand out the live state objects, so a caller that writes to them changes
     * what this object reads.
     */
    fun getRankTasks(): SnapshotStateList<GameTask> = rankTasks
    fun getSellItemsList(): SnapshotStateList<Sell> = sellItems
    fun getRankEntriesState(): MutableState<List<AllRankData>> = rankEntries
    fun getDrawRankEntriesState(): MutableState<List<AllRankData>> = drawRankEntries
    fun getDrawingState(): MutableState<Boolean> = drawing
    fun getDrawCountState(): MutableState<Int> = drawCount

    // The names the draw steps (DrawBatchLambda, TryConsumeLambda, ...) read these under.
    @get:JvmName("drawingStateState") val drawingState get() = drawing
    /**
     * Like rankTasks, these getters would clash on the JVM with getTotalDraws and getPity. Both
     * call those functions, so reading them can also trigger a season reset.
     */
    @get:JvmName("totalDrawsState") val totalDraws get() = getTotalDraws()
    @get:JvmName("pityState") val pity get() = getPity()
    /**
     * Renamed for the same clash with getTaskList().
     */
    @get:JvmName("taskListState") val taskList get() = tasks

    // ==================== 活动数据 ====================

    fun getPlayerState() = GameApp.instance.accountState.value as LoginData

    /**
     * The login data carries a single activity, and id 0 is read as no activity. The list
     * therefore holds zero or one element, and the lastOrNull searches below examine at most one
     * activity.
     */
    fun getActivityList(): List<MelmeZoActivity> {
        val activity = getPlayerState().melmeZoActivity
        return if (activity.id == 0) emptyList() else listOf(activity)
    }

    /**
     * Parses the activity's start or end text into a timestamp compared against TimeUtils.now().
     * Despite its name, it is used for both ends.
     */
    private fun getActivityStart(text: String): Long {
        return TimeUtils.parseTime(text)
    }

    /**
     * An activity is active when enabled == 1 and now lies in [start, end). The start instant
     * counts as active; the end instant falls into findLastActivity's window instead.
     */
    fun findActiveActivity(): MelmeZoActivity? {
        val now = TimeUtils.now()
        return getActivityList().lastOrNull { activity ->
            activity.enabled == 1 &&
                now >= getActivityStart(activity.startTime) &&
                now < getActivityStart(activity.endTime)
        }
    }

    /**
     * The grace window is [end, end + 3 days), as computed by getActivityEndWithGrace. For
     * example, an end at day 30 00:00 stays in this window until day 33 00:00. It does not overlap
     * the active window, so getDisplayActivity never has both to choose from.
     */
    private fun findLastActivity(): MelmeZoActivity? {
        val now = TimeUtils.now()
        return getActivityList().lastOrNull { activity ->
            activity.enabled == 1 &&
                now >= getActivityStart(activity.endTime) &&
                now < getActivityEndWithGrace(activity)
        }
    }

    /** 进行中的活动；没有时取处于排行奖励期的上一期活动 */
    fun getDisplayActivity(): MelmeZoActivity? =
        findActiveActivity() ?: findLastActivity()

    /**
     * The target is the active activity's drawType, otherwise the displayed one's, otherwise 0.
     * The first pool entry whose id or type equals the target wins, so with no activity an entry
     * with id or type 0 can still match.
     */
    fun getCurrentDrawType(): DrawType? {
        val activity = findActiveActivity()
        val targetId = activity?.drawType ?: (getDisplayActivity()?.drawType ?: 0)
        return SettingsHolder.instance.gameCore.getDrawTypePool().firstOrNull { it.id == targetId || it.type == targetId }
    }

    fun isActivityUnlocked(activity: MelmeZoActivity?): Boolean {
        if (activity == null) return false
        // The unlock condition is looked up by the activity's unlockId and checked by
        // UnlockManager. A null activity is always locked.
        return UnlockManager.isUnlockConditionMet(SettingsHolder.instance.gameCore.getUnlockById(activity.unlockId))
    }

    /** 是否在抽卡期间 */
    fun isDrawActive(): Boolean {
        // Without time sync enabled, draws count as inactive whatever the activity times say.
        if (!TimeUtils.isTimeSyncEnabled()) return false
        return isActivityUnlocked(findActiveActivity())
    }

    /** 是否在排行窗口（抽卡期间或排行奖励期） */
    fun isRankWindowOpen(): Boolean {
        // Same time-sync guard. The window spans both the active period and the 3-day grace
        // period.
        if (!TimeUtils.isTimeSyncEnabled()) return false
        return isActivityUnlocked(getDisplayActivity())
    }

    /** 当前活动是否配置了排行任务 */
    fun isRankRewardOpen(): Boolean {
        val activity = getDisplayActivity() ?: return false
        // Needs a non-empty id range with a start above 0. For example, start 501 and end 506
        // gives six rank tasks, while start 0 or end 500 disables ranking.
        return activity.rankRewardStartId > 0 && activity.rankRewardEndId >= activity.rankRewardStartId
    }

    /** 是否处于排行奖励期（抽卡已结束） */
    fun isRankPhaseOnly(): Boolean = isRankWindowOpen() && !isDrawActive()

    // ==================== 数值 ====================

    fun getTotalDraws(): Int {
        // The season check runs before the read, so the first read in a new season clears the
        // stored counters and returns 0.
        resetSeasonDataIfChanged()
        return KeyValueStore.getInt("mtd_total")
    }

    fun getPity(): Int {
        resetSeasonDataIfChanged()
        return KeyValueStore.getInt("mtd_pity")
    }

    fun getRemainingDraws(): Int {
        val drawType = getCurrentDrawType()
        // Falls back to a threshold of 70 when there is no draw type. Example: drawNum 70 and pity
        // 25 give 45, and the 45th draw from now is the pity draw, because pity fires once pity +
        // 1 reaches 70. The result is clamped at 0.
        val pityThreshold = drawType?.drawNum ?: 70
        return max(0, pityThreshold - getPity())
    }

    fun getMyRank(): Int? {
        val myId = GameApp.instance.sessionToken
        // Uses the draw ranking in the rank-only phase and the full ranking otherwise.
        val entries = if (isRankPhaseOnly()) drawRankEntries.value else rankEntries.value
        val index = entries.indexOfFirst { it.userId == myId }.takeIf { it >= 0 }
        // Converts a 0-based index to a 1-based rank: a match at index 2 gives rank 3. If the
        // token is absent or the list is empty, the result is null.
        return index?.plus(1)
    }

    fun getMyRankText(task: GameTask): String {
        val rank = getMyRank()
        // Gives empty text when getMyRank finds no entry.
        return if (rank != null) rank.toString() else ""
    }

    fun getTaskTarget(task: GameTask): Int {
        // Tasks outside this activity give 0.
        if (!isMelmeZoTask(task)) return 0
        // DRAW tasks read the live draw total. Other qualifying tasks read the per-season progress
        // key that setAgeTaskProgress writes, and get 0 when no activity is displayed.
        if (task.type == EventType.DRAW.code) return getTotalDraws()
        val activity = getDisplayActivity() ?: return 0
        val year = activity.season
        return KeyValueStore.getInt(buildTaskProgressKey(year, task), 0)
    }

    fun getRankScore(data: AllRankData): Int = data.melmeZoNum

    // ==================== 同步 ====================

    fun syncTasks() {
        val activity = getDisplayActivity()
        // With no activity, both the in-memory list and the stored copy are emptied.
        if (activity == null) {
            tasks.clear()
            saveList("mtd_task", tasks.toList())
            return
        }

        // Storage is read back only when memory is empty, so after the first sync the in-memory
        // list is the source. Stored entries are rebuilt from the current pool by id, and ids
        // missing from the pool are dropped. Only done, opened and needRemoveCount carry over,
        // with instant tasks forced to 0.
        if (tasks.isEmpty()) {
            val saved: List<GameTask> = loadList("mtd_task")
            tasks.addAll(saved.mapNotNull { stored ->
                SettingsHolder.instance.gameCore.getGameTaskPool()
                    .firstOrNull { it.id == stored.id }
                    ?.let { task ->
                        task.copy(
                            done = stored.done,
                            opened = stored.opened,
                            needRemoveCount = if (task.isInstant) 0 else stored.needRemoveCount
                        )
                    }
            })
        }

        // The activity's tasks are pool entries with a matching taskType, in ascending id order.
        val config = SettingsHolder.instance.gameCore.getGameTaskPool()
            .filter { it.taskType == activity.taskType }
            .sortedWith(compareBy<GameTask> { it.id })

        // Clears needRemoveCount on held tasks whose config is now instant.
        for (taskConfig in config) {
            val idx = tasks.indexOfFirst { it.id == taskConfig.id }
            if (idx >= 0 && tasks[idx].needRemoveCount != 0 && taskConfig.isInstant) {
                tasks[idx] = tasks[idx].copy(needRemoveCount = 0)
            }
        }

        // New config tasks are appended after the held ones, each with a baseline from
        // getNeedRemoveCount2. The list is therefore held tasks first, then new ones, and not
        // strictly sorted by id.
        val newTasks = config
            .filter { config2 -> tasks.none { it.id == config2.id } }
            .map { task -> task.copy(needRemoveCount = getNeedRemoveCount2(task)) }
        tasks.addAll(newTasks)

        // Drops held tasks that the activity no longer configures.
        tasks.removeAll { item -> config.none { it.id == item.id } }

        // Completion is recomputed only during the draw period; in the grace period the saved done
        // flags stand.
        if (isActiveNow()) {
            syncTaskCompletion()
        }

        saveList("mtd_task", tasks.toList())
    }

    fun syncTaskCompletion() {
        // Only items whose done flag differs from TaskManager's answer are replaced.
        for (i in tasks.indices) {
            val task = tasks[i]
            val completed = TaskManager.isTaskReached(task)
            if (task.done != completed) {
                tasks[i] = task.copy(done = completed)
            }
        }
    }

    fun syncSellItems() {
        val activity = getDisplayActivity()
        // With no activity, the shop is emptied in memory and in storage.
        if (activity == null) {
            sellItems.clear()
            saveList("mtd_sell", sellItems.toList())
            return
        }

        // Gift ids are resolved against the sell pool, unknown ids are dropped, and the result is
        // sorted by id.
        val config = activity.giftSellIds.mapNotNull { id ->
            SettingsHolder.instance.gameCore.getSellPool().firstOrNull { it.id == id }
        }.sortedWith(compareBy<Sell> { it.id })

        // The first sync on a different calendar day from the stored stamp replaces the list with
        // fresh config, which restores every item's storage, then stamps the time and saves.
        if (!TimeUtils.isSameDay(KeyValueStore.getLong("mtd_sell_time"), TimeUtils.now())) {
            sellItems.clear()
            sellItems.addAll(config)
            KeyValueStore.putLong("mtd_sell_time", TimeUtils.now())
            saveList("mtd_sell", sellItems.toList())
            return
        }

        // On the same day, memory is restored from storage only when empty, keeping each item's
        // storage, num and opened.
        if (sellItems.isEmpty()) {
            val saved: List<Sell> = loadList("mtd_sell")
            sellItems.addAll(saved.mapNotNull { stored ->
                SettingsHolder.instance.gameCore.getSellPool()
                    .firstOrNull { it.id == stored.id }
                    ?.copy(storage = stored.storage, num = stored.num, opened = stored.opened)
            })
        }

        // Items new to the config are appended and items no longer configured are removed. Held
        // items keep their counts.
        val existingIds = sellItems.map { it.id }
        sellItems.addAll(config.filter { item -> item.id !in existingIds })
        sellItems.removeAll { item -> config.none { it.id == item.id } }

        saveList("mtd_sell", sellItems.toList())
    }

    fun syncRankTasks() {
        val activity = getDisplayActivity()
        // Rank tasks need a displayed activity and a valid id range; otherwise both copies are
        // emptied.
        if (activity == null || activity.rankRewardStartId == 0 || activity.rankRewardEndId < activity.rankRewardStartId) {
            rankTasks.clear()
            saveList("mtd_rank_task", rankTasks.toList())
            return
        }

        // Storage restore brings back only done and opened, rebuilt from the pool by id.
        if (rankTasks.isEmpty()) {
            val saved: List<GameTask> = loadList("mtd_rank_task")
            rankTasks.addAll(saved.mapNotNull { stored ->
                SettingsHolder.instance.gameCore.getGameTaskPool()
                    .firstOrNull { it.id == stored.id }
                    ?.copy(done = stored.done, opened = stored.opened)
            })
        }

        // Each id in the inclusive range is looked up in the task pool, and gaps are skipped. For
        // example, 501..503 with no task 502 gives tasks 501 and 503.
        val config = (activity.rankRewardStartId..activity.rankRewardEndId)
            .mapNotNull { SettingsHolder.instance.gameCore.getGameTaskPool().firstOrNull { task -> task.id == it } }
            .sortedWith(compareBy<GameTask> { it.id })

        val existingIds = rankTasks.map { it.id }
        rankTasks.addAll(config.filter { item -> item.id !in existingIds })
        rankTasks.removeAll { item -> config.none { it.id == item.id } }

        saveList("mtd_rank_task", rankTasks.toList())
    }

    /**
     * Passing forceEmpty = true skips the clear-and-return branch, so the lists sync even outside
     * the rank window.
     */
    fun refreshAll(forceEmpty: Boolean = false) {
        // Runs first so that the syncs below start from cleared data when the season has changed.
        resetSeasonDataIfChanged()
        if (isActiveNow()) {
            // Records the login season only while draws are active.
            saveLoginSeason()
        }
        // Outside the rank window only memory is cleared; stored lists and counters stay.
        if (!isRankWindowOpen() && !forceEmpty) {
            tasks.clear()
            rankTasks.clear()
            sellItems.clear()
            rankEntries.value = emptyList()
            drawRankEntries.value = emptyList()
            return
        }
        syncTasks()
        syncRankTasks()
        syncSellItems()
        // Only fetches during the rank-only phase; see launchRankRefresh.
        launchRankRefresh()
    }

    // ==================== 排行 ====================

    private fun rankContainsMyId(entries: List<AllRankData>, start: Int, end: Int, myId: String): Boolean {
        // Checks the half-open slice [start, end), clipped to the list size. Example: 7 entries
        // with start 5 and end 10 checks indices 5 and 6, which are ranks 6 and 7.
        if (entries.size <= start) return false
        return entries.subList(start, min(entries.size, end)).any { it.userId == myId }
    }

    fun isRankTaskReached(task: GameTask): Boolean {
        val entries = drawRankEntries.value
        val myId = GameApp.instance.sessionToken
        // Needs a session token and a non-empty draw ranking containing it; otherwise no rank task
        // is reached.
        if (myId.isNullOrEmpty() || entries.isEmpty()) return false
        val myEntry = entries.firstOrNull { it.userId == myId } ?: return false
        // The local draw total must be at least the count the server holds for this user.
        val drawEnough = getTotalDraws() >= myEntry.melmeZoNum

        // The first subType picks the band: 1 to 3 mean exact ranks 1 to 3, 4 means ranks 4–5, 5
        // means ranks 6–10 and 6 means ranks 11–50. Any other value is never reached.
        return when (task.subType.firstOrNull()) {
            1 -> entries.getOrNull(0)?.userId == myId && drawEnough
            2 -> entries.getOrNull(1)?.userId == myId && drawEnough
            3 -> entries.getOrNull(2)?.userId == myId && drawEnough
            4 -> rankContainsMyId(entries, 3, 5, myId) && drawEnough
            5 -> rankContainsMyId(entries, 5, 10, myId) && drawEnough
            6 -> rankContainsMyId(entries, 10, 50, myId) && drawEnough
            else -> false
        }
    }

    // ==================== 抽奖 ====================

    /** A draw by mode name: "normal" is a single draw (the x1 button), any other a batch of ten. */
    suspend fun runDrawMode(mode: String) = runDraws(if (mode == "normal") 1 else DRAW_BATCH_SIZE)

    /**
     * Guards run in order: activity active, no draw running, enough keys. The affordability check
     * uses getDrawCost for the whole count.
     */
    suspend fun runDraws(count: Int = 1) {
        if (!isDrawActive()) {
            ToastUtils.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            return
        }
        if (drawing.value) return
        if (!canAffordDraws(count)) {
            ToastUtils.show(GameApp.instance.getWrapString(R.string.key_not_enough))
            return
        }

        // The flag is set before the first suspension point and cleared in finally, so failure or
        // cancellation still releases it.
        drawing.value = true
        drawCount.value = count
        try {
            val drawType = getCurrentDrawType()
            val packageTarget = drawType?.drawNum ?: 70
            // Works on local copies. The stored total changes only after the loop, so every draw
            // in a batch seeds createSeededRandom with the same total and differs only by index.
            var totalDraws = getTotalDraws()
            var pity = getPity()
            var awardAccum = Award()

            repeat(count) { i ->
                val isPityTriggered = pity + 1 >= packageTarget
                val currentDraw = if (isPityTriggered) {
                    drawFixedAward(i + 1)
                } else {
                    drawRank(i + 1)
                }
                val hasRare = hasOrangeAward(currentDraw)
                awardAccum = awardAccum.plus(currentDraw)
                totalDraws++
                pity = if (hasRare) 0 else pity + 1

                // Publishes the running total, with miniLorviDorExp holding the number of draws
                // done so far.
                GameUiState.dailyAward.value = awardAccum.copy(miniLorviDorExp = i + 1)

                // Paces draws at 50 ms each. A cancellation here ends the batch before counters
                // are saved or anything is granted.
                delay(50L)
            }

            // Counters are persisted before the award is granted.
            KeyValueStore.putInt("mtd_total", totalDraws)
            KeyValueStore.putInt("mtd_pity", pity)

            // The cost is subtracted from the award's key amount and the draw count is added to
            // miniLorviDorExp before the grant. Example: cost 10 for 10 draws with no keys won
            // gives key = -100.
            val costAward = awardAccum.copy(
                key = awardAccum.key - getDrawCost(count),
                miniLorviDorExp = awardAccum.miniLorviDorExp + count
            )
            RewardManager.grantAward(costAward)
            // The UI gets the award without the cost, with miniLorviDorExp set to the count.
            GameUiState.dailyAward.value = awardAccum.copy(miniLorviDorExp = count)
            StatsReporter.reportDraw(count)
            // Uploads the new total in the background after every draw.
            launchRankUpload()

        } finally {
            drawing.value = false
        }
    }

    /**
     * Filters the draw pool by the active activity's drawType, which is held in year, then picks a
     * card weighted by rate.
     */
    fun drawRank(index: Int): Award {
        val activity = findActiveActivity() ?: return Award()
        val year = activity.drawType
        val cards = SettingsHolder.instance.gameCore.getDrawPool().filter { it.type == year }
        if (cards.isEmpty()) return Award()

        // Cumulative weighting: rates 70, 25 and 5 total 100, and a roll of 72.3 falls in the
        // second card's range (70 ≤ 72.3 < 95).
        val totalRate = cards.sumOf { it.rate }
        val random = createSeededRandom(index)
        val roll = random.nextDouble() * totalRate
        var cumulative = 0.0
        for (card in cards) {
            cumulative += card.rate
            if (roll < cumulative) {
                val pool = SettingsHolder.instance.gameCore.getPoolById(card.pool)
                // The same Random feeds the pool roll and the card pick, so a given seed always
                // yields the same card.
                val award = pool.toAward(random = random)
                val fixed = rollAward(award, random, card.cardType)
                return fixed
            }
        }
        return Award()
    }

    /** 保底抽：从当前抽卡类型的保底奖池里出奖 */
    fun drawFixedAward(index: Int): Award {
        // The pity pool is the draw type's drawReward, and no card type is preferred.
        val drawType = getCurrentDrawType() ?: return Award()
        val drawReward = drawType.drawReward
        val random = createSeededRandom(index)
        val pool = SettingsHolder.instance.gameCore.getPoolById(drawReward)
        return rollAward(pool.toAward(random = random), random)
    }

    /**
     * Configured showItem ids are tried first. If none resolve, the fallback is the three
     * lowest-rate draw items of the activity's type.
     */
    fun getShowcaseAwards(): List<Award> {
        val activity = getDisplayActivity() ?: return emptyList()
        if (activity.showItem.isNotEmpty()) {
            val fromShow = activity.showItem.mapNotNull { findAwardById(it) }
            if (fromShow.isNotEmpty()) return fromShow
        }
        return SettingsHolder.instance.gameCore.getDrawPool()
            .filter { it.type == activity.drawType }
            .sortedWith(compareBy<DrawItem> { it.rate })
            .take(3)
            .map { drawItem ->
                val random = createSeededRandom(drawItem.id)
                // Seeded by the item id, so the showcase stays the same until the stored draw
                // total changes.
                val pool = SettingsHolder.instance.gameCore.getPoolById(drawItem.pool)
                rollAward(pool.toAward(random = random), random, drawItem.cardType)
            }
    }

    /**
     * Gathers every card from every pool of the activity's draw type, expanding each pool with
     * split().
     */
    fun buildPreviewAward(): Award {
        val activity = getDisplayActivity()
        val drawType = activity?.drawType ?: return Award()
        val allyList = mutableListOf<Ally>()
        val skillList = mutableListOf<Skill>()
        val heroList = mutableListOf<Skill>()

        SettingsHolder.instance.gameCore.getDrawPool()
            .filter { it.type == drawType }
            .forEach { drawItem ->
                SettingsHolder.instance.gameCore.getPoolById(drawItem.pool).split().forEach { pool ->
                    val award = pool.toAward()
                    allyList.addAll(award.outAllies)
                    skillList.addAll(award.outSkills)
                    heroList.addAll(award.outHeroes)
                }
            }

        // Removes duplicates by id, then puts orange cards first and orders by ascending id; the
        // same applies to skills and heroes.
        val allies = allyList
            .distinctBy { it.id }
            .sortedWith(compareByDescending<Ally> { it.isOrange() }.thenBy { it.id })
        val skills = skillList
            .distinctBy { it.id }
            .sortedWith(compareByDescending<Skill> { it.isOrange() }.thenBy { it.id })
        val heroes = heroList
            .distinctBy { it.id }
            .sortedWith(compareByDescending<Skill> { it.isOrange() }.thenBy { it.id })

        return Award(allies = allies, skills = skills, heroes = heroes)
    }

    // ==================== 商店 ====================

    suspend fun purchaseSell(sell: Sell) {
        // Purchases need the draw period itself, not just the grace period.
        if (!isActiveActivity()) {
            ToastUtils.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
            return
        }
        // Stock is read from the passed sell object, not from the list entry.
        if (sell.storage <= 0) {
            ToastUtils.show(GameApp.instance.getWrapString(R.string.sold_out))
            return
        }

        when {
            // The price is deducted before purchase() runs, and only for diamond- or key-priced
            // sells.
            sell.isDiamondMoney() -> RewardManager.addDiamond(-sell.price)
            sell.isKeyMoney() -> RewardManager.addKeys(-sell.price)
        }
        // When purchase() returns false, the steps below are skipped: no stock decrement,
        // tracking, award or flag.
        if (!sell.purchase()) return

        decrementSellStorage(sell)
        Analytics.trackBattleResult(sell.id, sell.price, sell.priceType)

        val award = sell.toAward()
        RewardManager.grantAward(award)
        GameUiState.rewardAward.value = award
        // Marks the sell id as bought in storage.
        KeyValueStore.putBoolean("s_)" + sell.id, true)
    }

    fun decrementSellStorage(sell: Sell) {
        // Matches by id and does nothing when the item is absent. The new count is saved
        // immediately.
        val idx = sellItems.indexOfFirst { it.id == sell.id }
        if (idx >= 0) {
            sellItems[idx] = sellItems[idx].copy(storage = sellItems[idx].storage - 1)
            saveList("mtd_sell", sellItems.toList())
        }
    }

    // ==================== 奖励领取 ====================

    suspend fun fetchDrawAward(miniLorviDorExp: Int): Award {
        // The parameter is the number of draws. The flag is checked and set on Main, and keys are
        // not checked here.
        val canDraw = withContext(Dispatchers.Main) {
            when {
                !isDrawActive() -> {
                    ToastUtils.show(GameApp.instance.getWrapString(R.string.monthly_draw_ended))
                    false
                }
                drawing.value -> false
                else -> {
                    drawing.value = true
                    drawCount.value = miniLorviDorExp
                    true
                }
            }
        }
        if (!canDraw) return Award()
        try {
            val type = getCurrentDrawType()
            val freeDraws = type?.drawNum ?: 70
            // Draws run on Default with the same pity rules as runDraws.
            val (awardData, totalDraws, pity) = withContext(Dispatchers.Default) {
                var total = getTotalDraws()
                var currentPity = getPity()
                var award = Award()
                repeat(miniLorviDorExp) { i ->
                    val drawn = if (currentPity + 1 >= freeDraws) drawFixedAward(i + 1) else drawRank(i + 1)
                    award = award.plus(drawn)
                    total++
                    currentPity = if (hasOrangeAward(drawn)) 0 else currentPity + 1
                }
                Triple(award, total, currentPity)
            }
            // Adds the draw count to miniLorviDorExp for the grant and the UI, but the caller
            // receives awardData without it.
            val finalAward = awardData.copy(miniLorviDorExp = awardData.miniLorviDorExp + miniLorviDorExp)
            withContext(Dispatchers.Main) {
                // Counters are persisted on Main before the award is granted.
                KeyValueStore.putInt("mtd_total", totalDraws)
                KeyValueStore.putInt("mtd_pity", pity)
            }
            RewardManager.grantAward(finalAward)
            withContext(Dispatchers.Main) {
                GameUiState.dailyAward.value = finalAward
                StatsReporter.reportDraw(miniLorviDorExp)
                launchRankUpload()
            }
            withContext(Dispatchers.Main) {
                drawing.value = false
            }
            return awardData
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                drawing.value = false
            }
            throw e
        }
    }

    // ==================== 排行拉取 ====================

    suspend fun fetchRank() {
        // The full ranking is emptied whenever no rank reward is configured.
        if (!isRankRewardOpen()) {
            rankEntries.value = emptyList()
            return
        }
        val activity = getDisplayActivity() ?: run {
            rankEntries.value = emptyList()
            return
        }
        val year = activity.season
        try {
            val data = ServerApi.fetchMelmeZoRank(GameApp.instance.resources.getString(R.string.platform_channel), year)
            // Decodes the JSON list in the response message. On failure the error is logged and
            // the previous list stays.
            rankEntries.value = KeyValueStore.json.decodeFromString(ListSerializer(AllRankData.serializer()), data.message)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun launchRankRefresh() {
        // Fetches only in the rank-only phase and, while entries exist, at most once per 10
        // seconds.
        if (!isRankPhaseOnly()) return
        if (drawRankEntries.value.isNotEmpty() && TimeUtils.now() - lastRankFetchTime < 10_000L) return
        GameApp.globalScope.launch(Dispatchers.IO) {
            refreshRankEntries()
        }
    }

    suspend fun refreshRankEntries(force: Boolean = false) {
        if (!isRankRewardOpen()) {
            drawRankEntries.value = emptyList()
            return
        }
        // force skips only the 10-second throttle, not the rank-reward or activity checks.
        if (!force && drawRankEntries.value.isNotEmpty() && TimeUtils.now() - lastRankFetchTime < 10_000L) return
        val activity = getDisplayActivity() ?: run {
            drawRankEntries.value = emptyList()
            return
        }
        val year = activity.season
        try {
            val data = ServerApi.fetchMelmeZoSolidRank(GameApp.instance.resources.getString(R.string.platform_channel), year)
            drawRankEntries.value = KeyValueStore.json.decodeFromString(ListSerializer(AllRankData.serializer()), data.message)
            // Stamped only after a successful fetch and decode, so a failure allows an immediate
            // retry.
            lastRankFetchTime = TimeUtils.now()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // ==================== 排行上报 ====================

    suspend fun uploadLoginRank() {
        // Needs a configured rank reward and an open rank window.
        if (!isRankRewardOpen()) return
        if (!isRankWindowOpen()) return
        uploadRankWithRetry("login")
    }

    fun launchRankUpload() {
        if (!isRankRewardOpen()) return
        if (!isRankWindowOpen()) return
        if ("hykbProductChina".contains("Lite") && !DebugFlagsImpl.skipBattle) return
        GameApp.globalScope.launch(Dispatchers.IO) {
            uploadRankWithRetry("draw")
        }
    }

    /**
     * Makes up to three attempts, 1 second apart with no delay after the last. The return exits
     * the whole function on the first success, and failures are only logged.
     */
    private suspend fun uploadRankWithRetry(source: String) {
        if ("hykbProductChina".contains("Lite") && !DebugFlagsImpl.skipBattle) return
        val entry = buildLocalRankEntry()
        repeat(3) { attemptIndex ->
            try {
                ServerApi.postMelmeZoRank(entry)
                return
            } catch (e: Exception) {
                Timber.w(e, "upload monthly draw rank failed, source=%s, attempt=%d", source, attemptIndex + 1)
                if (attemptIndex < 2) delay(1000L)
            }
        }
    }

    // ==================== 工具 ====================

    fun buildLocalRankEntry(): AllRankData = AllRankData(
        time = TimeUtils.now(),
        versionCode = VersionInfo.getVersionCode(),
        userName = if (KeyValueStore.getBoolean("dda")) "????" else (GameApp.instance.accountId ?: GameApp.instance.getWrapString(R.string.not_login)),
        userId = GameApp.instance.sessionToken ?: "0",
        userPic = if (KeyValueStore.getBoolean("dda")) "npc_17" else (GameApp.instance.avatarName ?: "0"),
        keyNum = RewardManager.keys.value,
        diamondNum = RewardManager.diamond.value,
        electric = if (KeyValueStore.getBoolean("dda")) 0 else RewardManager.energy.value,
        platformChannel = GameApp.instance.resources.getString(R.string.platform_channel),
        melmeZoNum = getTotalDraws(),
        season = getDisplayActivity()?.season ?: 0
    )

    /**
     * During the draw period reachability is recomputed; otherwise the saved done flag is used.
     * Opened tasks never count.
     */
    private fun hasClaimableDailyTask(): Boolean = tasks.any { (if (isActiveNow()) TaskManager.isTaskReached(it) else it.done) && !it.opened }
    private fun hasClaimableRankTask(): Boolean {
        // Has a side effect: it may start a ranking fetch.
        launchRankRefresh()
        return rankTasks.any { TaskManager.isTaskReached(it) && !it.opened }
    }
    /**
     * Free gifts count only during the draw period and while stock remains.
     */
    private fun hasFreeGiftSell(): Boolean = isActiveActivity() && sellItems.any { it.isFreeGift() && it.storage > 0 }

    /**
     * True when any of the four sources has something to claim.
     */
    fun hasAnyRedDot(): Boolean = hasClaimableDailyTask() || hasClaimableRankTask() || hasFreeGiftSell() || LorviDorUnlockManager.hasClaimableReward()

    /**
     * Both aliases report isDrawActive.
     */
    fun isActiveActivity(): Boolean = isDrawActive()
    fun isActiveNow(): Boolean = isDrawActive()
    fun isRankActive(): Boolean = isRankWindowOpen()

    fun hasSellItems(): Boolean = sellItems.isNotEmpty()

    /**
     * Compares the stored login season with the displayed activity's season.
     */
    fun isLoginSeasonSaved(): Boolean {
        val activity = getDisplayActivity() ?: return false
        return KeyValueStore.getInt("mtd_login_season") == activity.season
    }

    fun saveSeasonStart() {
        // Written only while draws are active; setAgeTaskProgress requires it to match.
        val activity = findActiveActivity() ?: return
        val year = activity.season
        if (isDrawActive()) {
            KeyValueStore.putInt("mtd_game_start_season", year)
        }
    }

    /**
     * The default is evaluated per call; with no displayed activity, an empty MelmeZoActivity's
     * endTime is parsed. The result is the end time plus three days (259,200,000 ms).
     */
    fun getActivityEndWithGrace(activity: MelmeZoActivity = getDisplayActivity() ?: MelmeZoActivity()): Long =
        getActivityStart(activity.endTime) + 3 * java.util.concurrent.TimeUnit.DAYS.toMillis(1)

    /**
     * No displayed activity means no check. On a season change it wipes counters, stored lists,
     * the sell stamp, memory lists and both rankings, then refreshes LorviDorUnlockManager. It
     * runs from getTotalDraws and getPity, so any read can trigger it.
     */
    fun resetSeasonDataIfChanged() {
        val activity = getDisplayActivity() ?: return
        val year = activity.season
        if (KeyValueStore.getInt("mtd_season") != year) {
            KeyValueStore.putInt("mtd_season", year)
            KeyValueStore.putInt("mtd_total", 0)
            KeyValueStore.putInt("mtd_pity", 0)
            saveList("mtd_task", emptyList<GameTask>())
            saveList("mtd_rank_task", emptyList<GameTask>())
            saveList("mtd_sell", emptyList<Sell>())
            KeyValueStore.putLong("mtd_sell_time", 0L)
            tasks.clear()
            rankTasks.clear()
            sellItems.clear()
            rankEntries.value = emptyList()
            drawRankEntries.value = emptyList()
            LorviDorUnlockManager.refreshState()
        }
    }

    fun setAgeTaskProgress(age: Int) {
        val activity = findActiveActivity() ?: return
        if (!isDrawActive()) return
        // Progress is written only if saveSeasonStart ran in this season.
        if (KeyValueStore.getInt("mtd_game_start_season") != activity.season) return
        KeyValueStore.putInt(
            buildTaskProgressKey(
                activity.season,
                GameTask(type = EventType.AGE.code, subType = listOf(1))
            ),
            age
        )
    }

    private fun buildTaskProgressKey(year: Int, task: GameTask): String {
        // Example: season 5, task type T and subType [2, 0, 5] give "mtd_progress_5_T_2_5".
        return "mtd_progress_" + year + "_${task.type}" + getSubTypeSuffix(task)
    }

    private fun getSubTypeSuffix(task: GameTask): String {
        // An AGE task with first subType 0 maps to "_1", so AGE [0] and AGE [1] share one key.
        if (task.type == EventType.AGE.code) {
            val sub = task.subType.firstOrNull()
            if (sub == 0) return "_1"
        }
        if (task.subType.isEmpty()) return ""
        // Zero entries add nothing: [2, 0, 5] becomes "_2" + "" + "_5".
        return task.subType.map { if (it == 0) "" else "_$it" }.reduce { acc, s -> acc + s }
    }

    private fun getNeedRemoveCount2(task: GameTask): Int {
        // Instant tasks get 0; others read a stored baseline keyed by type and subType suffix.
        if (task.isInstant) return 0
        return KeyValueStore.getInt("k_)az" + task.type + getSubTypeSuffix(task), 0)
    }

    fun saveLoginSeason() {
        val activity = findActiveActivity() ?: return
        // Called from refreshAll during the draw period.
        KeyValueStore.putInt("mtd_login_season", activity.season)
    }

    private fun findAwardById(id: Int): Award? {
        // Lookup order is ally, then battle skill, then hero skill; the first match wins.
        val ally = SettingsHolder.instance.gameCore.getAllyPool().firstOrNull { it.id == id }
        if (ally != null) return Award(allies = listOf(ally))
        val skill = SettingsHolder.instance.gameCore.getSkillPool().firstOrNull { it.id == id && it.isBattle() }
        if (skill != null) return Award(skills = listOf(skill))
        val hero = SettingsHolder.instance.gameCore.getSkillPool().firstOrNull { it.id == id && it.isHeroSkill() }
        if (hero != null) return Award(heroes = listOf(hero))
        return null
    }

    /** 从奖励里随机取一张卡，优先取指定卡牌类型（1 盟友，2 技能，3 英雄） */
    private fun rollAward(award: Award, customRandom: Random, index: Int? = null): Award {
        // Tags each single-card award with type 1 (ally), 2 (skill) or 3 (hero).
        data class RollEntry(val type: Int, val award: Award)
        val entries = mutableListOf<RollEntry>()

        award.outAllies.forEach { ally ->
            entries += RollEntry(1, Award(allies = listOf(ally)))
        }
        award.outSkills.forEach { skill ->
            entries += RollEntry(2, Award(skills = listOf(skill)))
        }
        award.outHeroes.forEach { hero ->
            entries += RollEntry(3, Award(heroes = listOf(hero)))
        }

        // An award with no cards is returned unchanged.
        if (entries.isEmpty()) return award
        // The index parameter is the preferred card type. When nothing of that type exists, the
        // pick falls back to all cards.
        if (index != null) {
            val filtered = entries.filter { it.type == index }
            if (filtered.isNotEmpty()) return filtered[customRandom.nextInt(filtered.size)].award
        }
        return entries[customRandom.nextInt(entries.size)].award
    }

    /** 保存为加密后的 JSON 列表 */
    private inline fun <reified T> saveList(key: String, list: List<T>) {
        // A null encryption result is stored as an empty string, which loadList reads as an empty
        // list.
        KeyValueStore.putString(key, CryptoUtils.encryptText(Json.encodeToString(list)) ?: "")
    }

    /** 读取加密保存的 JSON 列表，没有或为空时返回空列表 */
    private inline fun <reified T> loadList(key: String): List<T> {
        // Reads the raw stored value; a missing or empty entry gives an empty list.
        val stored = (KeyValueStore.getAll()[key] as String?)?.takeIf { it.isNotEmpty() } ?: return emptyList()
        // Removes KeyValueStore.keyTag(key) from the decrypted text before decoding.
        val plain = CryptoUtils.decryptText(stored)?.replace(KeyValueStore.keyTag(key), "") ?: ""
        return KeyValueStore.json.decodeFromString<List<T>?>(plain) ?: emptyList()
    }

    // ==================== 工具 ====================

    fun canAffordDraws(count: Int = 1): Boolean {
        // Compares current keys with the full cost of count draws.
        return RewardManager.keys.value >= getDrawCost(count)
    }

    /**
     * True when LorviDorUnlockManager lists any season passes.
     */
    fun hasPendingRewards(): Boolean = LorviDorUnlockManager.getSeasonPasses().isNotEmpty()

    fun getDrawCost(count: Int = 1): Int {
        val drawType = getCurrentDrawType()
        // Uses the draw type's cost, or the ally coupon rate, per draw. Example: cost 10 for 10
        // draws gives 100.
        return (drawType?.cost ?: SettingsHolder.instance.gameCore.getAllyCouponRate()) * count
    }

    /** 种子由用户 id、累计抽数和序号决定 */
    private fun createSeededRandom(extraSeed: Int = 0): Random {
        // Seed = sum of token char codes + stored total × 951 + extraSeed × 63,917. Example: token
        // char sum 195, total 10 and index 1 give 195 + 9,510 + 63,917 = 73,622.
        val myId = GameApp.instance.sessionToken ?: "no user"
        return Random(myId.sumOf { it.code } + getTotalDraws() * 951L + extraSeed * 63_917L)
    }

    fun hasOrangeAward(award: Award): Boolean {
        // True if any ally, skill or hero in the award is orange; pity resets on this.
        return award.outAllies.any { it.isOrange() } ||
            award.outSkills.any { it.isOrange() } ||
            award.outHeroes.any { it.isOrange() }
    }

    /**
     * Only activity tasks of type DRAW, or of type AGE with first subType 0 or 1, qualify.
     */
    fun isMelmeZoTask(t: GameTask): Boolean =
        t.isMelmeZoTask && ((t.type == EventType.AGE.code && t.subType.firstOrNull() in listOf(0, 1)) || t.type == EventType.DRAW.code)

}
