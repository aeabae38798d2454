/*
 * Keeps an in-memory list, shownGifts, of gift records that each carry a display time and a
 * dialog-shown flag. restoreGifts loads that list from the key-value store, and the list is saved
 * back after each change. getAvailableGifts filters the configured gift pool by sale status,
 * purchase limits, unlock conditions and display windows. It then stamps first display times,
 * resets daily gifts, saves the list and returns copies sorted by priority. restoreGifts must run
 * before getAvailableGifts or markGiftDialogShown, because both look up each gift's entry in
 * shownGifts by id.
 */
package app.gift

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.shop.ShopManager
import com.pelsalio.core.model.sell.Gift
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import request.ConditionType
import request.UnlockManager

object GiftPoolManager {
    val shownGifts = mutableListOf<Gift>()

    fun findGiftBySell(sell: Sell): Gift? =
        SellGiftMapper.getSellGiftPairs().firstOrNull { it.first.id == sell.id }?.second

    fun findSellByGift(gift: Gift): Sell? =
        SellGiftMapper.getSellGiftPairs().firstOrNull { it.second.id == gift.id }?.first

    /**
     * Outside PVE, a gift whose stored record has dialogShowed set stays available whatever its
     * unlock says. In PVE, the unlock must be met and its condition type must contain Die or
     * PvpDie. The flag is read from shownGifts, not from the gift that is passed in.
     */
    fun isAvailable(g: Gift, isPVE: Boolean): Boolean {
        val t = SettingsHolder.instance.gameCore.getUnlockById(g.unlockId)
        val value = shownGifts.find { it.id == g.id }
        if (value != null && value.dialogShowed && !isPVE) return true
        return if (isPVE) {
            (t.conditionType.contains(ConditionType.Die.type) || t.conditionType.contains(ConditionType.PvpDie.type)) && UnlockManager.isUnlockConditionMet(
                t
            )
        } else {
            UnlockManager.isUnlockConditionMet(t)
        }
    }

    fun getAvailableGifts(isPVE: Boolean = false): List<Gift> {
        val result = mutableListOf<Gift>()
        val lp = SettingsHolder.instance.gameCore.giftPool
        var temp = lp.filter { SellGiftMapper.isGiftOnSale(it) }
        temp = temp.filter {
            // Drops gifts that have a purchase flag (set by consumeSellStorage), unless limitBuy
            // is 0, so gifts with limitBuy 0 stay listed after purchase.
            !(KeyValueStore.getBoolean("qnxp0_${it.id}") && it.limitBuy != 0)
        }
        temp = temp.filter { isAvailable(it, isPVE) }
        // Drop gifts whose pool contains an unlock that is already met
        temp = temp.filter {
            val t = SettingsHolder.instance.gameCore.getPoolById(it.poolId)
            val unlockList = t.toAward().unlockList
            !(unlockList.isNotEmpty() && unlockList.any { u ->
                UnlockManager.isUnlockConditionMet(
                    SettingsHolder.instance.gameCore.getUnlockById(u)
                )
            })
        }
        for (g in temp) {
            // This relies on restoreGifts having added an entry for every on-sale gift.
            val showTime = shownGifts.first { it.id == g.id }.displayTime
            // limitTime is in minutes and 0 means effectively no limit; for example, 30 becomes 30
            // * 60 * 1000 = 1,800,000 ms.
            val limitTime = if (g.limitTime == 0) {
                99999999999
            } else {
                g.limitTime * 60 * 1000L
            }
            val isOver = TimeUtils.now() - showTime > limitTime

            // A displayTime of 0 means the gift was never displayed, so it is kept regardless of
            // triggerType. Type 1 is dropped once its window has passed. Type 2 is dropped only
            // when it has expired and it is still the same day as the first display, so it comes
            // back the next day. Any other type is dropped once displayed.
            if (showTime != 0L) {
                when (g.triggerType) {
                    1 -> {
                        if (isOver) {
                            continue
                        }
                    }
                    2 -> {
                        if (isOver && TimeUtils.isSameDay(TimeUtils.now(), showTime)) {
                            continue
                        }
                    }
                    else -> continue
                }
            }
            result.add(g)
        }
        val sr = result
            .sortedBy { it.priority }
        for (s in sr) {
            val showTime = shownGifts.first { it.id == s.id }.displayTime
            val limitTime = if (s.limitTime == 0) {
                99999999999
            } else {
                s.limitTime * 60 * 1000L
            }
            val isOver = TimeUtils.now() - showTime > limitTime
            // showTime and isOver were computed from the stored value before this stamp, so the
            // daily check below still sees the old time.
            if (showTime == 0L) {
                val i = shownGifts.indexOfFirst { it.id == s.id }
                shownGifts[i] = shownGifts[i].copy(displayTime = TimeUtils.now())
            }
            // Daily gifts first displayed on an earlier day get a new display time and a cleared
            // dialog flag, but only once their window has passed or when they have no limit.
            if (!TimeUtils.isSameDay(TimeUtils.now(), showTime) && s.isTriggerEveryDay) {
                if (isOver || s.limitTime == 0) {
                    val i = shownGifts.indexOfFirst { it.id == s.id }
                    shownGifts[i] = shownGifts[i].copy(displayTime = TimeUtils.now(), dialogShowed = false)
                }
            }
        }
        KeyValueStore.putList("gipxm", shownGifts, Gift.serializer())
        val sgs = sr.map { g ->
            val value = shownGifts.first { it.id == g.id }
            g.copy(displayTime = value.displayTime, dialogShowed = value.dialogShowed)
        }
        // The recheck uses the merged dialogShowed flag, so results can differ from the first
        // isAvailable filter.
        return sgs.filter { isAvailable(it,isPVE) }
    }

    /**
     * Clears the two counters that the showFirstUnshownGift methods increment.
     */
    fun resetGiftDialogFlags() {
        KeyValueStore.putInt("lo88ip", 0)
        KeyValueStore.putInt("lo367p", 0)
    }

    fun markGiftDialogShown(gift: Gift) {
        val i = shownGifts.indexOfFirst { it.id == gift.id }
        shownGifts[i] = shownGifts[i].copy(dialogShowed = true)
        KeyValueStore.putList("gipxm", shownGifts, Gift.serializer())
    }

    fun consumeSellStorage(sellId: Int) {
        val sell = SettingsHolder.instance.gameCore.sellPool.firstOrNull { it.id == sellId }
        // When no gift matches the sell, the sell id itself is used as the gift id for the
        // purchase flag.
        val giftId = sell?.let { findGiftBySell(it) ?: SellGiftMapper.findGiftForSell(it) }?.id ?: sellId
        KeyValueStore.putBoolean("qnxp0_$giftId", true)
        KeyValueStore.putBoolean("s_)$sellId", true)

        val i = ShopManager.shopSells.indexOfFirst { it.id == sellId }
        if (i < 0) return
        val s = ShopManager
        // Month cards are flagged as bought but keep their storage count.
        if (s.shopSells[i].isMonthCard()) return

        val current: List<Sell> = s.shopSells
        s.shopSells[i] = s.shopSells[i].copy(storage = s.shopSells[i].storage - 1)
        val jsonString = Json.encodeToString(current)
        val encrypt = TextCipher.encryptText(jsonString)
        // The shop list is saved encrypted; when the cipher returns null, an empty string is
        // stored.
        KeyValueStore.putString("io", encrypt ?: "")
    }

    fun showFirstUnshownGiftOnIdle() {
        KeyValueStore.addValue("lo88ip")
        // Because results are sorted by ascending priority, this picks the lowest-priority-value
        // gift that has not yet shown its dialog.
        val first = getAvailableGifts().firstOrNull { !it.dialogShowed }
        if (first != null) {
            GameUiState.gift.value = first
        }
    }

    fun showFirstUnshownGift() {
        // Same as the idle variant, but it increments a different counter.
        KeyValueStore.addValue("lo367p")
        val first = getAvailableGifts().firstOrNull { !it.dialogShowed }
        if (first != null) {
            GameUiState.gift.value = first
        }
    }

    /**
     * Appends to shownGifts without clearing it, so each call adds another entry per on-sale gift.
     * Stored records keep their displayTime and dialogShowed, while gifts not yet stored start
     * from their pool defaults.
     */
    fun restoreGifts() {
        if (KeyValueStore.getBoolean("qnxp0")) {
            KeyValueStore.putBoolean("qnxp0_${SettingsHolder.instance.gameCore.giftPool.first().id}", true)
            KeyValueStore.putBoolean("s_)${SettingsHolder.instance.gameCore.giftPool.first().id}", true)
        }
        val sgs = KeyValueStore.getList("gipxm", Gift.serializer())
        val lp = SettingsHolder.instance.gameCore.giftPool
        val temp = lp.filter { SellGiftMapper.isGiftOnSale(it) }
        for (g in temp) {
            val s = sgs.find { it.id == g.id }
            if (s == null) {
                shownGifts.add(g)
            } else {
                val newGift = g.copy(
                    displayTime = s.displayTime,
                    dialogShowed = s.dialogShowed
                )
                shownGifts.add(newGift)
            }
        }
    }
}
