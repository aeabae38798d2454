package R

import app.battle.SettingsHolder
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import app.award.KeyedIntState
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.navigation.TextCipher

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.TurnTable
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Singleton managing the holiday weighted lottery.
 * Draw state tracking, weighted random generation, pool querying,
 * and rank data upload.
 */
object LotteryManager {
    val visibleState = mutableStateOf(false)

    /** Pool indices drawn in the current cycle; cleared once 8 draws are reached. */
    val drawnIndices = mutableStateListOf<Int>()
    /** Total draw count - not cleared by resetDraws(). */
    val drawCounter = KeyedIntState("dhu245")

    /** Fewer than 8 draws made in the current cycle. */
    fun hasDrawsLeft(): Boolean = drawnIndices.size < 8

    fun isUnlocked(): Boolean = true

    fun recordDraw(index: Int) {
        KeyValueStore.putBoolean("xukrp0", true)
        KeyValueStore.addValue("sk4mtr", 1)
        drawCounter.value += 1
        drawnIndices.add(index)
        val json = Json.encodeToString(ListSerializer(Int.serializer()), drawnIndices)
        KeyValueStore.putString("bcu20", TextCipher.encryptText(json).orEmpty())

        // All draws used: reset for the next cycle
        if (drawnIndices.size >= 8 && isUnlocked()) {
            resetDraws()
        }

        GameApp.globalScope.launch(Dispatchers.IO) { DelayedSubmit.submitIfUnchanged() }
    }

    fun getDrawCost(): Int =
        SettingsHolder.instance.gameCore.holidayLotteryCosts.getOrNull(drawnIndices.size)
            ?: SettingsHolder.instance.gameCore.cheapLotteryCosts.last()

    /** A reward id of 0 maps to an empty award. */
    fun getHolidayAwards(): List<Award> =
        SettingsHolder.instance.gameCore.turnTablePool
            .filter { it.isHoliday() }
            .map { it.reward1 }
            .map { if (it == 0) Award() else SettingsHolder.instance.gameCore.getPoolById(it).toAward() }

    fun getHolidayTables(): List<TurnTable> =
        SettingsHolder.instance.gameCore.turnTablePool.filter { it.isHoliday() }

    fun formatProgress(total: Int): String = "${drawCounter.value}/$total"

    /** True until the first draw has been recorded. */
    fun isAvailable(): Boolean = !KeyValueStore.getBoolean("xukrp0")

    fun hasReached(milestone: Int): Boolean = drawCounter.value >= milestone

    /**
     * Seeded RNG: sum of the user id's chars + draws this cycle + 1000×resets,
     * so the result is deterministic for the same user and state.
     */
    fun drawWeighted(): Pair<Award, Int> {
        val seed = (GameApp.instance.sessionToken ?: "no user")
            .toCharArray().sumOf { it.code }
            .plus(KeyValueStore.getInt("sk4mtr"))
            .plus(KeyValueStore.getInt("nxu72") * 1000)
        val random = Random(seed)

        val awards = getHolidayAwards().filterIndexed { i, _ -> i !in drawnIndices }
        val tables = getHolidayTables().filterIndexed { i, _ -> i !in drawnIndices }

        // Weighted random pick, using the price as weight
        val totalWeight = tables.sumOf { it.price }
        val roll = random.nextInt(totalWeight)
        var cumulative = 0
        var selectedIdx = -1
        for (i in tables.indices) {
            cumulative += tables[i].price
            if (roll < cumulative) { selectedIdx = i; break }
        }

        // During the first four draws the last remaining entry is never picked
        if (drawnIndices.size < 4 && selectedIdx == tables.size - 1) selectedIdx = 0

        val awardIdx = getHolidayTables().indexOfFirst { it.id == tables[selectedIdx].id }
        return awards[selectedIdx] to awardIdx
    }

    fun loadDrawn() {
        drawnIndices.clear()
        val jsonStr = KeyValueStore.getAll()["bcu20"] as String?
        val indices: List<Int> = if (!jsonStr.isNullOrEmpty()) {
            KeyValueStore.json.decodeFromString(
                ListSerializer(Int.serializer()).nullable,
                TextCipher.decryptText(jsonStr)?.replace(KeyValueStore.keyTag("bcu20"), "") ?: ""
            ) ?: emptyList()
        } else emptyList()
        drawnIndices.addAll(indices)
    }

    fun resetDraws() {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.lottery_reset))
        KeyValueStore.addValue("nxu72", 1)
        KeyValueStore.putInt("sk4mtr", 0)
        drawnIndices.clear()
        val json = Json.encodeToString(ListSerializer(Int.serializer()), drawnIndices)
        KeyValueStore.putString("bcu20", TextCipher.encryptText(json).orEmpty())
    }

    /** Skipped on Lite builds unless the debug flag is set. */
    fun uploadStats() {
        if ("hykbProductChina".contains("Lite") && !DebugFlagsImpl.skipBattle) return
        GameApp.globalScope.launch(Dispatchers.IO) { StatsUploader.upload() }
    }
}
