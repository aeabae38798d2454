package app.monthcard

import androidx.compose.runtime.mutableStateListOf
import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.shop.purchase
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import kotlinx.serialization.Serializable

/**
 * One bought month card: the day it started, the last day it runs, and the last day its daily
 * award (pool itemId2 of the sell) was taken. Days are TimeUtils.dayNumber values.
 */
@Serializable
data class MonthCardRecord(
    val sellId: Int,
    val startDay: Long,
    val endDay: Long,
    val claimedDay: Long = -1,
) {
    val isExpired: Boolean get() = TimeUtils.dayNumber(TimeUtils.now()) > endDay
}

/**
 * Month cards (sells of type 31): buying one grants the sell's award at once and then, for
 * [CARD_DAYS] days from the purchase day on, the award of pool itemId2 once a day. Buying again
 * while a card runs adds the days to its end.
 */
object MonthCardManager {
    const val CARD_DAYS = 30
    private const val KEY = "mcard_records"

    private val records = mutableStateListOf<MonthCardRecord>()

    private fun today() = TimeUtils.dayNumber(TimeUtils.now())

    fun refresh() {
        records.clear()
        records.addAll(KeyValueStore.getList(KEY, MonthCardRecord.serializer()))
    }

    private fun save() = KeyValueStore.putList(KEY, records.toList(), MonthCardRecord.serializer())

    fun getCardRecord(sellId: Int): MonthCardRecord? {
        if (records.isEmpty()) refresh()
        return records.firstOrNull { it.sellId == sellId }
    }

    /** Days the card still runs, today included; null without a running card. */
    fun getLeftDays(sellId: Int): Int? =
        getCardRecord(sellId)?.takeIf { !it.isExpired }?.let { (it.endDay - today() + 1).toInt() }

    fun canGainAward(sellId: Int): Boolean =
        getCardRecord(sellId)?.let { !it.isExpired && it.claimedDay != today() } ?: false

    /** Starts the card's days, or adds them to a running card. */
    fun activateMonthCard(sell: Sell) {
        val old = getCardRecord(sell.id)
        val start = if (old == null || old.isExpired) today() else old.startDay
        val end = (if (old == null || old.isExpired) today() - 1 else old.endDay) + CARD_DAYS
        records.removeAll { it.sellId == sell.id }
        records.add(MonthCardRecord(sell.id, start, end, old?.takeIf { !it.isExpired }?.claimedDay ?: -1))
        save()
    }

    /** A paid card: its award now, then its days. */
    suspend fun handleMonthCard(sell: Sell) {
        val award = sell.toAward()
        RewardManager.grantAward(award)
        GameUiState.rewardAward.value = award
        activateMonthCard(sell)
    }

    /** Bought without billing: real money is taken first, nothing is given when that fails. */
    suspend fun purchaseSell(sell: Sell) {
        if (!sell.purchase(true)) return
        handleMonthCard(sell)
    }

    /** Today's award of a running card, at most once a day. */
    suspend fun gainAward(sell: Sell) {
        val record = getCardRecord(sell.id) ?: return
        if (!canGainAward(sell.id)) return
        records[records.indexOf(record)] = record.copy(claimedDay = today())
        save()
        val award = GameCore.instance.getPoolById(sell.itemId2).toAward()
        RewardManager.grantAward(award)
        GameUiState.rewardAward.value = award
    }
}
