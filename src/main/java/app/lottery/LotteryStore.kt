/*
 * Keeps the turntable lottery state for a cheap tier and an expensive tier, plus a list of lottery
 * gift sell records, and persists all of it through KeyValueStore, with lists JSON-encoded and
 * passed through TextCipher. restoreLotteryState is meant to run first: it seeds missing start
 * timestamps, loads both draw histories, and wipes histories, counters, flags and sell records
 * when the week count has moved on. A draw is picked by drawCheapAward or drawExpensiveAward from
 * the tables not yet in that tier's history, and the caller then records the returned index with
 * addCheapDraw or addExpensiveDraw. After eight recorded draws, that method resets the round while
 * the reset count stays below 50. The histories and sell records are Compose snapshot lists, so
 * Compose readers see every change.
 */
package app.lottery

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.navigation.TextCipher
import app.navigation.TimeUtils
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * 抽奖（转盘）历史、轮换周期与礼包记录的状态存储。
 */
object LotteryStore {
    /**
     * Hands out the State object itself, so readers observe period changes made by
     * restoreLotteryState.
     */
    val periodIndexState get() = periodIndex
    val busyState get() = busy

    /**
     * 起始时间未设置或距今不足 5 天时为 `true`。
     * `skipBattle` 调试开关打开时直接返回 `false`。
     */
    val isTrialActive: Boolean
        get() =
            if (DebugFlagsImpl.instance.skipBattle) {
                false
            } else if (KeyValueStore.getLong("p12e3") == 0L) {
                true
            } else {
                // 5 天（毫秒）
                TimeUtils.now() - KeyValueStore.getLong("p12e3") <
                    432000000L
            }

    /**
     * Picks which of the four reward columns (reward1..reward4) cheapAwards and expensiveAwards
     * use, from the week count since the "pb2ez" timestamp, cycling every four weeks.
     */
    val currentRotation: Int
        get() = TimeUtils.weeksBetween(TimeUtils.now(), KeyValueStore.getLong("pb2ez")) % 4
    /**
     * The "a0p6x2" flag is set by addExpensiveDraw and cleared only on a period change in
     * restoreLotteryState, not by resetExpensiveLottery.
     */
    val isExpensiveDrawAvailable: Boolean
        get() = !KeyValueStore.getBoolean("a0p6x2")
    val isCheapDrawAvailable: Boolean
        get() = !KeyValueStore.getBoolean("a0p6x1")

    /**
     * 便宜档抽到的奖励（每档一个，随机权重）。
     * 种子：账号名字符和 + 本轮已抽次数 + 重置次数 × 1000。
     * 已抽过的索引被排除，避免重复。
     */
    fun drawCheapAward(): Pair<Award, Int> {
        // The seed combines the account name's char-code sum with this round's draw count and the
        // reset count times 1000. For example, "ab" gives 97+98=195, and with 2 draws and 1 reset
        // the seed is 195+2+1000=1197. The seed changes after every draw and reset.
        val currentUserName = GameApp.instance.accountId ?: "no user"
        val processed = currentUserName.map { it.code }.sum()
        val r =
            Random(
                processed +
                    KeyValueStore.getInt("loxxjn1") +
                    KeyValueStore.getInt("w90lmn1") * 1000,
            )
        // awards and tables are filtered by the same history indices, so position i in one matches
        // position i in the other. This relies on cheapAwards being built from the same cheap
        // table list in the same order.
        val awards = cheapAwards.filterIndexed { index, _ -> index !in cheapLotteryHistory }
        val allTables = SettingsHolder.instance.gameCore.turnTablePool.filter { it.isCheap() }
        val tables = allTables.filterIndexed { index, _ -> index !in cheapLotteryHistory }
        // 按剩余档位的价格作为权重
        val totalWeight = tables.sumOf { it.price }
        // Weighted pick: with remaining prices [10,20,30], the total is 60, and a pick of 25
        // passes 10 and stops at 30, selecting index 1.
        val pick = r.nextInt(totalWeight)
        var accumulated = 0
        var selectedIdx = -1
        for (i in tables.indices) {
            accumulated += tables[i].price
            if (pick < accumulated) {
                selectedIdx = i
                break
            }
        }
        // 已抽少于 4 次时不抽到最后一档
        if (cheapLotteryHistory.size < 4 && selectedIdx == tables.size - 1) selectedIdx = 0
        // 找到在全部便宜档位中的原始 index
        var displayIndex = -1
        // History stores indices into the full cheap table list, so the chosen table is mapped
        // back by id. The result is the index to pass to addCheapDraw and to show on the wheel.
        for (i in allTables.indices) {
            if (allTables[i].id == tables[selectedIdx].id) {
                displayIndex = i
                break
            }
        }
        return awards[selectedIdx] to displayIndex
    }

    /** 昂贵档抽到的奖励（每档一个，随机权重）。逻辑同 drawCheapAward，使用昂贵档的计数与历史。 */
    fun drawExpensiveAward(): Pair<Award, Int> {
        // Same seed scheme as drawCheapAward, but built from the expensive counters "loxxjn2" and
        // "w90lmnx".
        val currentUserName = GameApp.instance.accountId ?: "no user"
        val processed = currentUserName.map { it.code }.sum()
        val r =
            Random(
                processed +
                    KeyValueStore.getInt("loxxjn2") +
                    KeyValueStore.getInt("w90lmnx") * 1000,
            )
        val awards = expensiveAwards.filterIndexed { index, _ -> index !in expensiveLotteryHistory }
        val allTables = SettingsHolder.instance.gameCore.turnTablePool.filter { it.isExpensive() }
        val tables = allTables.filterIndexed { index, _ -> index !in expensiveLotteryHistory }
        val totalWeight = tables.sumOf { it.price }
        val pick = r.nextInt(totalWeight)
        var accumulated = 0
        var selectedIdx = -1
        for (i in tables.indices) {
            accumulated += tables[i].price
            if (pick < accumulated) {
                selectedIdx = i
                break
            }
        }
        // With fewer than four expensive draws in this round, landing on the last remaining table
        // is redirected to the first remaining one.
        if (expensiveLotteryHistory.size < 4 && selectedIdx == tables.size - 1) selectedIdx = 0
        var displayIndex = -1
        for (i in allTables.indices) {
            if (allTables[i].id == tables[selectedIdx].id) {
                displayIndex = i
                break
            }
        }
        return awards[selectedIdx] to displayIndex
    }

    fun restoreLotteryState() {
        // If either start timestamp is unset, both are stamped with the current time, so rotation
        // and period count from the same moment.
        if (KeyValueStore.getLong("p12e3") == 0L || KeyValueStore.getLong("pb2ez") == 0L) {
            KeyValueStore.putLong("p12e3", TimeUtils.now())
            KeyValueStore.putLong("pb2ez", TimeUtils.now())
        }
        periodIndex.value = KeyValueStore.getInt("p95e3")
        cheapLotteryHistory.clear()
        // The stored text is decrypted and the key tag is stripped before JSON decoding. A missing
        // or empty value gives an empty history.
        cheapLotteryHistory.addAll(
            (KeyValueStore.getAll()["w90l3"] as String?)?.takeIf { it.isNotEmpty() }?.let { text ->
                json.decodeFromString(ListSerializer(Int.serializer()).nullable, TextCipher.decryptText(text)?.replace(token("w90l3"), "") ?: "") ?: emptyList()
            } ?: emptyList(),
        )
        expensiveLotteryHistory.clear()
        expensiveLotteryHistory.addAll(
            (KeyValueStore.getAll()["w90l1"] as String?)?.takeIf { it.isNotEmpty() }?.let { text ->
                json.decodeFromString(ListSerializer(Int.serializer()).nullable, TextCipher.decryptText(text)?.replace(token("w90l1"), "") ?: "") ?: emptyList()
            } ?: emptyList(),
        )
        // A period change is detected by comparing the freshly computed week count with the stored
        // "p95e3" value.
        val newPeriod = TimeUtils.weeksBetween(TimeUtils.now(), KeyValueStore.getLong("p12e3"))
        if (newPeriod != periodIndex.value) {
            periodIndex.value = newPeriod
            KeyValueStore.putInt("p95e3", newPeriod)
            cheapLotteryHistory.clear()
            KeyValueStore.putString("w90l3", TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), cheapLotteryHistory)) ?: "")
            expensiveLotteryHistory.clear()
            KeyValueStore.putString("w90l1", TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), expensiveLotteryHistory)) ?: "")
            // A new period zeroes both reset counters and both draw-availability flags. The draw
            // counts "loxxjn1" and "loxxjn2" are left as they are here.
            KeyValueStore.putInt("w90lmn1", 0)
            KeyValueStore.putInt("w90lmnx", 0)
            KeyValueStore.putBoolean("a0p6x1", false)
            KeyValueStore.putBoolean("a0p6x2", false)
            // 把起始时间对齐到本周内与轮换起点相同的时刻（一周 = 604800000 毫秒）
            val patch = KeyValueStore.getLong("pb2ez") % 604800000L
            val day = TimeUtils.now() % 604800000L
            KeyValueStore.putLong("p12e3", TimeUtils.now() - day + patch)
            // The period is recomputed against the realigned start, because the realignment can
            // move the start by up to a week.
            val alignedPeriod = TimeUtils.weeksBetween(TimeUtils.now(), KeyValueStore.getLong("p12e3"))
            periodIndex.value = alignedPeriod
            KeyValueStore.putInt("p95e3", alignedPeriod)
            // Sell records are cleared in memory and in storage, so the next refreshSellRecords
            // rebuilds them from the sellPool lottery gifts.
            sellRecords.clear()
            KeyValueStore.putString("pxj73", TextCipher.encryptText(Json.encodeToString(ListSerializer(Sell.serializer()), emptyList())) ?: "")
        }
    }
    /**
     * Once the reset limit is reached, a full round is no longer reset, so the history stays at
     * eight and this returns false until the next period.
     */
    fun canDrawCheap() = cheapLotteryHistory.size < 8
    fun canDrawExpensive() = expensiveLotteryHistory.size < 8
    /**
     * index is expected to be a position in the full cheap table list, as returned by
     * drawCheapAward. The draw count feeds both the RNG seed and cheapLotteryCost.
     */
    fun addCheapDraw(index: Int) {
        KeyValueStore.putBoolean("a0p6x1", true)
        KeyValueStore.addValue("loxxjn1", 1)
        cheapLotteryHistory += index
        KeyValueStore.putString(
            "w90l3",
            TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), cheapLotteryHistory)) ?: "",
        )
        // 抽满 8 次且重置次数未达上限时重置本轮
        if (cheapLotteryHistory.size >= 8 && isCheapPityBelowLimit) resetCheapLottery()
    }

    fun addExpensiveDraw(index: Int) {
        KeyValueStore.putBoolean("a0p6x2", true)
        KeyValueStore.addValue("loxxjn2", 1)
        expensiveLotteryHistory += index
        KeyValueStore.putString(
            "w90l1",
            TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), expensiveLotteryHistory)) ?: "",
        )
        if (expensiveLotteryHistory.size >= 8 && isExpensivePityBelowLimit) resetExpensiveLottery()
    }

    /**
     * Adds one to the reset count and zeroes the draw count, which changes the next seed, and
     * empties the history so every cheap table can be drawn again.
     */
    fun resetCheapLottery() {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.lottery_reset))
        KeyValueStore.addValue("w90lmn1", 1)
        KeyValueStore.putInt("loxxjn1", 0)
        cheapLotteryHistory.clear()
        KeyValueStore.putString(
            "w90l3",
            TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), cheapLotteryHistory)) ?: "",
        )
    }

    fun resetExpensiveLottery() {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.lottery_reset))
        KeyValueStore.addValue("w90lmnx", 1)
        KeyValueStore.putInt("loxxjn2", 0)
        expensiveLotteryHistory.clear()
        KeyValueStore.putString(
            "w90l1",
            TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), expensiveLotteryHistory)) ?: "",
        )
    }

    // Cheap: 按已抽次数取价格，超出价格列表时取最后一个
    val cheapLotteryCost: Int
        get() {
            // With costs [10,20,30], the fourth draw (history size 3) falls past the list and
            // costs 30.
            return SettingsHolder.instance.gameCore.cheapLotteryCosts.getOrNull(cheapLotteryHistory.size)
                ?: SettingsHolder.instance.gameCore.cheapLotteryCosts.last()
        }

    // Expensive: 按已抽次数取价格，超出价格列表时取最后一个
    val expensiveLotteryCost: Int
        get() {
            return SettingsHolder.instance.gameCore.expensiveLotteryCosts.getOrNull(expensiveLotteryHistory.size)
                ?: SettingsHolder.instance.gameCore.expensiveLotteryCosts.last()
        }
    /**
     * Filtered in pool order, which is the order that history indices and wheel positions refer
     * to.
     */
    val cheapTurnTables get() = SettingsHolder
        .instance
        .gameCore
        .turnTablePool
        .filter { it.isCheap() }
    val expensiveTurnTables get() = SettingsHolder
        .instance
        .gameCore
        .turnTablePool
        .filter { it.isExpensive() }

    /** Cheap 本周期内的重置次数是否少于 50。 */
    val isCheapPityBelowLimit: Boolean get() = KeyValueStore.getInt("w90lmn1") < 50

    /** Expensive 本周期内的重置次数是否少于 50。 */
    val isExpensivePityBelowLimit: Boolean get() = KeyValueStore.getInt("w90lmnx") < 50

    /**
     * Sell 记录刷新：
     *
     * 1. 记录为空时从存储 `pxj73`（加密序列化）恢复，以 `sellPool` 中同 id 的配置为准
     * 2. 把 `sellPool` 里 `isLotteryGift` 且 ID 不在现有记录内的，以 `order` 升序追加
     * 3. 持久化
     */
    fun refreshSellRecords() {
        // Storage is read only when the in-memory list is empty. Saved entries are rebuilt from
        // the current sellPool config, and an entry whose id is no longer in sellPool is dropped.
        if (sellRecords.isEmpty()) {
            // 保留已存的 storage、num、opened
            sellRecords.addAll(
                (KeyValueStore.getAll()["pxj73"] as String?)?.takeIf { it.isNotEmpty() }?.let { text ->
                    json.decodeFromString(ListSerializer(Sell.serializer()).nullable, TextCipher.decryptText(text)?.replace(token("pxj73"), "") ?: "") ?: emptyList()
                }?.mapNotNull { ls -> SettingsHolder.instance.gameCore.sellPool.find { it.id == ls.id }?.copy(storage = ls.storage, num = ls.num, opened = ls.opened) } ?: emptyList(),
            )
        }
        val lotteryGifts = SettingsHolder.instance.gameCore.sellPool.filter { it.isLotteryGift() }
        val expiredIds = sellRecords.map { it.id }
        // Only lottery gifts whose id is not already recorded are appended, so repeated calls add
        // no duplicates. New entries are ordered by order after the existing ones.
        sellRecords.addAll(lotteryGifts.filterNot { it.id in expiredIds }.sortedBy { it.order })
        KeyValueStore.putString("pxj73", TextCipher.encryptText(Json.encodeToString(ListSerializer(Sell.serializer()), sellRecords)) ?: "")
    }

    /**
     * 把 [sell] 对应记录的库存减 1 并持久化；记录中找不到时先刷新，仍找不到则返回 `false`。
     */
    fun consumeSell(sell: Sell): Boolean {
        // A single refresh is attempted when the id is missing, which covers a list not yet loaded
        // from storage.
        if (sellRecords.indexOfFirst { it.id == sell.id }.takeIf { it >= 0 } == null) refreshSellRecords()
        val sellIndex = sellRecords.indexOfFirst { it.id == sell.id }.takeIf { it >= 0 } ?: return false
        sellRecords[sellIndex] = sellRecords[sellIndex].copy(storage = sellRecords[sellIndex].storage - 1)
        KeyValueStore.putString("pxj73", TextCipher.encryptText(Json.encodeToString(ListSerializer(Sell.serializer()), sellRecords)) ?: "")
        return true
    }

    /** 按本周轮换取每个便宜档位的奖励；奖励 id 为 0 时给空 [Award]。 */
    val cheapAwards: List<Award>
        get() {
            val week = currentRotation
            // The entries line up by position with cheapTurnTables. Reward id 0 becomes an empty
            // Award, and any other id is resolved through getPoolById.
            val pool = SettingsHolder.instance.gameCore.turnTablePool.filter { it.isCheap() }.map { when (week) { 0 -> it.reward1; 1 -> it.reward2; 2 -> it.reward3; 3 -> it.reward4; else -> 0 } }.map { if (it == 0) Award() else (SettingsHolder.instance.gameCore.getPoolById(it)).toAward() }
            return pool
        }

    /** 按本周轮换取每个昂贵档位的奖励；奖励 id 为 0 时给空 [Award]。 */
    val expensiveAwards: List<Award>
        get() {
            val week = currentRotation
            val pool = SettingsHolder.instance.gameCore.turnTablePool.filter { it.isExpensive() }.map { when (week) { 0 -> it.reward1; 1 -> it.reward2; 2 -> it.reward3; 3 -> it.reward4; else -> 0 } }.map { if (it == 0) Award() else (SettingsHolder.instance.gameCore.getPoolById(it)).toAward() }
            return pool
        }
    private val json: Json get() = KeyValueStore.json
    private fun token(key: String): String = KeyValueStore.keyTag(key)
    private val periodIndex = mutableStateOf(0)
    private val busy = mutableStateOf(false)
    /**
     * Indices into the cheap table list drawn in the current round. The list is cleared on reset
     * or on a period change.
     */
    val cheapLotteryHistory = mutableStateListOf<Int>()
    val expensiveLotteryHistory = mutableStateListOf<Int>()

    /** 礼包记录（带库存等运行时状态）。 */
    val sellRecords = mutableStateListOf<Sell>()
}
