/*
 * Holds the day's shop stock as a Compose-observable list, plus three per-day refresh counters,
 * and keeps both in sync with the key-value store. reload either restores the saved list or resets
 * everything on a new day, then falls back to refresh(0) when the month card or exp gift entries
 * are missing. refresh rebuilds tab stock from the core sell pool, filtered by age, story unlocks
 * and ShopTabs visibility. purchase validates time sync, currency and stock, then decrements
 * stock, charges the price and grants the award, while applyAward routes ad- or billing-granted
 * sells to their handlers. Each write of the list stores TextCipher-encrypted JSON under "io",
 * which reload decrypts.
 */
package app.shop

import analytics.EventType
import analytics.StatsReporter
import analytics2.Analytics
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle2.TowerBattle
import app.lorvidor.MelmeZo
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.gift.GiftPoolManager
import app.lottery.LotteryStore
import app.model.RosterValidator
import app.monthcard.MonthCardManager
import screen.sell.SellAwardLauncher
import screen.sell.SellUploadLambda
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.reward.VipManager
import app.story.StoryManager
import app.tasks.TaskSellManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object ShopManager {

    /**
     * Sell type for gift entries, which get their own selection: every regularType 1 gift plus up
     * to five random regularType 2 gifts.
     */
    const val GIFT_TYPE_CODE = 8

    /**
     * Observable so the UI recomposes on change; restored entries are current pool definitions
     * carrying the saved storage, num and opened values.
     */
    val shopSells = mutableStateListOf<Sell>()
    /**
     * Each counter is incremented by its own refresh type, persisted under its own key, and reset
     * to zero by reload on a new day.
     */
    val allyRefreshCount = mutableStateOf(0)
    val skillRefreshCount = mutableStateOf(0)
    val quipRefreshCount = mutableStateOf(0)
    /**
     * Only read and written through the two accessors below.
     */
    var isActive = false

    fun isScreenVisible(): Boolean {
        return isActive
    }

    fun setScreenVisible(value: Boolean) {
        isActive = value
    }

    /** An ad-priced sell is granted after the ad; a billed one after the payment. */
    suspend fun buyWithAd(sell: Sell) = SellUploadLambda(sell)()
    /**
     * Each buy helper builds a new one-shot object for the sell and invokes it at once, suspending
     * until it returns.
     */
    suspend fun buyWithBilling(sell: Sell) = SellAwardLauncher(sell)()

    /**
     * Flags are positional per tab: the first is whether any type-1 sell still has storage, the
     * fourth whether a VIP pool item at or below the current VIP level is still locked, and the
     * middle two are always false.
     */
    fun tabDots(): List<Boolean> {
        val hasUnpurchasedNormal = shopSells
            .filter { it.type == 1 }
            .any { it.storage > 0 }
        val hasUnplacedAllyGift = SettingsHolder.instance.gameCore.vipPool.any { item ->
            VipManager.currentVipLevel >= item.level && !VipManager.isVipUnlocked(item)
        }
        return listOf(hasUnpurchasedNormal, false, false, hasUnplacedAllyGift)
    }

    fun reload() {
        if (!TimeUtils.isTimeSyncEnabled()) return
        // Within this object this stored time is written only when reload falls back to a full
        // refresh.
        val savedDate = KeyValueStore.getLong("ii")
        // The saved shop and refresh counters only hold for the day they were stored
        if (TimeUtils.isSameDay(savedDate, TimeUtils.now())) {
            // Restores only into an empty list, so a second reload on the same day keeps the
            // in-memory stock.
            if (shopSells.isEmpty()) {
                // Missing or empty saved text yields an empty list; otherwise it is decrypted, the
                // key tag is stripped and it is decoded as a nullable list.
                val savedJson = KeyValueStore.getAll()["io"] as String?
                val saved = savedJson?.takeIf { it.isNotEmpty() }
                val restored: List<Sell> = saved?.let { text ->
                    KeyValueStore.json.decodeFromString(
                        ListSerializer(Sell.serializer()).nullable,
                        TextCipher.decryptText(text)?.replace(KeyValueStore.keyTag("io"), "") ?: ""
                    )
                } ?: emptyList()
                // Each saved entry is swapped for the pool entry with the same id, keeping only
                // storage, num and opened. Saved ids no longer in the pool are dropped. Example:
                // saved id 12 with storage 0 becomes pool entry 12 with storage 0.
                val merged = restored.mapNotNull { saved2 ->
                    val fresh = SettingsHolder.instance.gameCore.sellPool.find { it.id == saved2.id }
                    fresh?.copy(storage = saved2.storage, num = saved2.num, opened = saved2.opened)
                }
                shopSells.addAll(merged)
            }
            allyRefreshCount.value = KeyValueStore.getInt("r3")
            skillRefreshCount.value = KeyValueStore.getInt("r2")
            quipRefreshCount.value = KeyValueStore.getInt("rx")
        } else {
            // The cleared list then fails the health check below, so a new day always leads to a
            // full refresh.
            shopSells.clear()
            allyRefreshCount.value = 0
            skillRefreshCount.value = 0
            quipRefreshCount.value = 0
            KeyValueStore.putInt("r3", 0)
            KeyValueStore.putInt("r2", 0)
            KeyValueStore.putInt("rx", 0)
        }

        // A list is kept only if it holds at least one month card and one exp gift; otherwise it
        // is rebuilt and the current time is stored as its date.
        val healthy = shopSells.isNotEmpty()
            && shopSells.any { it.isMonthCard() }
            && shopSells.any { it.isExpGift() }

        if (!healthy) {
            refresh(0)
            KeyValueStore.putLong("ii", TimeUtils.now())
            return
        }

        // When the list holds fewer trigger gifts than the pool defines, all of them are replaced
        // with the pool's set and reload ends here, before the gift step.
        if (shopSells.count { it.isTriggerGift() } < SettingsHolder.instance.gameCore.sellPool.filter { it.isTriggerGift() }.size) {
            shopSells.removeAll { it.isTriggerGift() }
            shopSells.addAll(SettingsHolder.instance.gameCore.sellPool.filter { it.isTriggerGift() })
            return
        }

        if (shopSells.none { it.type == GIFT_TYPE_CODE }) {
            // Age is read with a default of 1 and capped at 999. A sell qualifies when
            // condition[0] <= age <= condition[1], so condition needs at least two elements.
            // Example: with condition [10, 20], age 15 qualifies and age 21 does not.
            val curAge = minOf(999, KeyValueStore.getInt("k_)az" + EventType.AGE.code + "_1", 1))
            val giftPool = SettingsHolder.instance.gameCore.sellPool.filter { it.type == GIFT_TYPE_CODE }
            val gifts = giftPool
                .filter { ShopTabs.isShownFor(it) }
                .filter { it.unlock == 0 || StoryManager.unlockedStoryIds.contains(it.unlock) }
                .filter { curAge >= it.condition.first() && curAge <= it.condition[1] }

            shopSells.removeAll { it.type == GIFT_TYPE_CODE }
            shopSells.addAll(gifts.filter { it.regularType == 1 })
            // If fewer than five random gifts qualify, all of them are added in shuffled order.
            shopSells.addAll(gifts.filter { it.regularType == 2 }.shuffled(RANDOM).take(5))

            val persisted = Json.encodeToString(ListSerializer(Sell.serializer()), shopSells)
            KeyValueStore.putString("io", TextCipher.encryptText(persisted) ?: "")
        }
    }

    /**
     * Same sound, stock and purchased-flag steps as purchase, but with no currency check or
     * charge.
     */
    suspend fun markPurchased(sell: Sell) {
        GameCore.instance.onBattleEffect(SoundEffect.BuyGood)
        decrementStock(sell)
        KeyValueStore.putBoolean("s_)" + sell.id, true)
    }

    /**
     * Every check runs before any state changes. Stock is decremented before the price is charged,
     * so a sell not found in the list or lottery store is neither charged nor awarded.
     */
    suspend fun purchase(sell: Sell) {
        if (!TimeUtils.isTimeSyncEnabled()) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.time_error_tips))
            return
        }

        RosterValidator.handleSell(sell)
        RosterValidator.onStart()

        // Each currency check applies only to its own price kind; running short of diamonds or
        // keys also offers an unshown gift.
        if (sell.isDiamondMoney() && RewardManager.diamond.value < sell.price) {
            GiftPoolManager.showFirstUnshownGift()
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.diamond_not_enough))
            return
        }

        if (sell.isKeyMoney() && RewardManager.keys.value < sell.price) {
            GiftPoolManager.showFirstUnshownGiftOnIdle()
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.key_not_enough))
            return
        }

        if (sell.isPvpMoney() && RewardManager.pvpDiamond.value < sell.price) {
            SnackMessages.showSnackMessage(GameApp.instance.getString(R.string.pvp_diamond_not_enough))
            return
        }

        // A real-money sell is stopped only when billing is unavailable and SellUtils also reports
        // it cannot be afforded.
        if (SellUtils.isBillingUnavailable(sell) && !SellUtils.canAfford(sell)) {
            SnackMessages.showSnackMessage(GameApp.instance.getString(R.string.real_money_not_enough))
            return
        }

        if (!SellUtils.checkStock(sell)) return

        GameCore.instance.onBattleEffect(SoundEffect.BuyGood)
        val purchaseApplied = decrementStock(sell, true)
        if (!purchaseApplied) {
            SnackMessages.showSnackMessage(AppWrapper.getString(R.string.error_tips))
            return
        }
        KeyValueStore.putBoolean("s_)" + sell.id, true)

        // Only price types 1, 2 and 4 deduct here; example: price 50 with priceType 1 calls
        // addDiamond(-50). Other price types are not charged by this method.
        when (sell.priceType) {
            1 -> RewardManager.addDiamond(-sell.price)
            2 -> RewardManager.addKeys(-sell.price)
            4 -> RewardManager.addPvpDiamond(-sell.price)
        }

        Analytics.trackBattleResult(sell.id, sell.price, sell.priceType)

        val award = sell.toAward()
        RewardManager.grantAward(award)

        // Only the first matching category is reported, checked as allies, then skills, then
        // heroes; the free-gift report is independent of these.
        if (award.outAllies.isNotEmpty()) {
            StatsReporter.reportBuyTwo()
        } else if (award.outSkills.isNotEmpty()) {
            StatsReporter.reportBuyThree()
        } else if (award.outHeroes.isNotEmpty()) {
            StatsReporter.reportBuyFour()
        }

        if (sell.isFreeGift()) {
            StatsReporter.reportBuyOne()
        }

        val result = award
        GameUiState.rewardAward.value = result
    }

    /**
     * Type 0 rebuilds every tab without counting, types 2 and 3 count ally and skill refreshes,
     * and any other type counts as a quip refresh.
     */
    fun refresh(type: Int) {
        if (!TimeUtils.isTimeSyncEnabled()) return

        when (type) {
            0 -> {}
            2 -> {
                allyRefreshCount.value++
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.ally_refreshed) + allyRefreshCount.value + GameApp.instance.getWrapString(R.string.times)
                )
                KeyValueStore.putInt("r3", allyRefreshCount.value)
            }
            3 -> {
                skillRefreshCount.value++
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.skill_refreshed) + skillRefreshCount.value + GameApp.instance.getWrapString(R.string.times)
                )
                KeyValueStore.putInt("r2", skillRefreshCount.value)
            }
            else -> {
                quipRefreshCount.value++
                SnackMessages.showSnackMessage(
                    GameApp.instance.getWrapString(R.string.quip_refreshed) + quipRefreshCount.value + GameApp.instance.getWrapString(R.string.times)
                )
                KeyValueStore.putInt("rx", quipRefreshCount.value)
            }
        }

        val curAge = minOf(999, KeyValueStore.getInt("k_)az" + EventType.AGE.code + "_1", 1))
        val roleList = SettingsHolder.instance.gameCore.sellPool
            .filter { curAge >= it.condition.first() && curAge <= it.condition[1] }

        val refreshedSells = mutableListOf<Sell>()
        // Each TABS entry pairs a sell type (second) with a slot count (third). Example: third 6
        // with 2 fixed sells leaves room for up to 4 random picks. Fixed sells must not outnumber
        // the slots, because take rejects a negative count.
        for (entry in TABS.filter { type == 0 || it.second == type }) {
            val candidates = roleList
                .filter { it.type == entry.second }
                .filter { ShopTabs.isShownFor(it) || it.isAifadian() }
                .filter { it.unlock == 0 || StoryManager.unlockedStoryIds.contains(it.unlock) }

            val fixed = candidates.filter { it.regularType == 1 }
            val randomPick = candidates
                .filter { it.regularType == 2 }
                .shuffled(RANDOM)
                .take(entry.third - fixed.size)
                .map { it.copy() }

            refreshedSells.addAll(fixed + randomPick)
        }

        // A partial refresh removes only its own type, so other tabs keep their current stock and
        // storage.
        if (type == 0) {
            shopSells.clear()
        } else {
            shopSells.removeAll { it.type == type }
        }

        shopSells.addAll(refreshedSells)

        // Month card and exp gift entries are re-added from the pool when absent, so the list
        // passes reload's health check whenever the pool has them.
        if (shopSells.none { it.isMonthCard() }) {
            shopSells.addAll(SettingsHolder.instance.gameCore.sellPool.filter { it.isMonthCard() })
        }

        if (shopSells.none { it.isExpGift() }) {
            shopSells.addAll(SettingsHolder.instance.gameCore.sellPool.filter { it.isExpGift() })
        }

        // Gifts are re-rolled on a full refresh, or when none are present; a partial refresh
        // otherwise keeps the current gifts.
        if (type == 0 || shopSells.none { it.type == GIFT_TYPE_CODE }) {
            val giftPool = SettingsHolder.instance.gameCore.sellPool.filter { it.type == GIFT_TYPE_CODE }
            val gifts = giftPool
                .filter { ShopTabs.isShownFor(it) }
                .filter { it.unlock == 0 || StoryManager.unlockedStoryIds.contains(it.unlock) }
                .filter { curAge >= it.condition.first() && curAge <= it.condition[1] }

            shopSells.removeAll { it.type == GIFT_TYPE_CODE }
            shopSells.addAll(gifts.filter { it.regularType == 1 })
            shopSells.addAll(gifts.filter { it.regularType == 2 }.shuffled(RANDOM).take(5))
        }

        val persisted = Json.encodeToString(ListSerializer(Sell.serializer()), shopSells)
        KeyValueStore.putString("io", TextCipher.encryptText(persisted) ?: "")
    }

    /**
     * Lottery gifts are handled by LotteryStore. Any other sell is matched by id in the list and
     * returns false when absent. Month cards keep their storage, and no lower bound is applied
     * here; purchase calls SellUtils.checkStock first.
     */
    suspend fun decrementStock(sell: Sell, commitNow: Boolean = false): Boolean {
        return if (sell.isLotteryGift()) {
            LotteryStore.consumeSell(sell)
        } else {
            val idx = shopSells.indexOfFirst { it.id == sell.id }
            if (idx >= 0) {
                if (!sell.isMonthCard()) {
                    shopSells[idx] = shopSells[idx].copy(storage = shopSells[idx].storage - 1)
                }
                val json = Json.encodeToString(ListSerializer(Sell.serializer()), shopSells)
                if (commitNow) {
                    KeyValueStore.putString("io", TextCipher.encryptText(json) ?: "")
                } else {
                    KeyValueStore.putString("io", TextCipher.encryptText(json) ?: "")
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Branch order matters: a sell found in the gift pool takes the first branch even if it is
     * also a month card or tower sell. The month card, MelmeZo and tower branches hand off
     * entirely and set no reward here.
     */
    suspend fun applyAward(sell: Sell, award: Award) {
        val matchedGift = GiftPoolManager.findGiftBySell(sell)

        if (matchedGift != null) {
            GiftPoolManager.consumeSellStorage(sell.id)
            RewardManager.grantAward(award)
            // Allies and skills are granted a second time while the bonus is active
            if (TeamManager.bonusEnabled.value && !SettingsHolder.instance.optionsState.value.isThree()) {
                RewardManager.grantAward(Award(outAllies = award.outAllies, outSkills = award.outSkills))
            }
            if (sell.isSevenDay()) {
                TaskSellManager.reduceSellStorage(sell)
            }
            GameUiState.rewardAward.value = award
        } else if (sell.isMonthCard()) {
            MonthCardManager.handleMonthCard(sell)
            return
        } else if (sell.isMelmeZoGift()) {
            MelmeZo.purchaseSell(sell)
            return
        } else if (sell.isTower()) {
            TowerBattle.claimSellReward(sell)
            return
        } else {
            markPurchased(sell)
            RewardManager.grantAward(award)
            GameUiState.rewardAward.value = award
            if (sell.isSevenDay()) {
                TaskSellManager.reduceSellStorage(sell)
            }
        }
    }

    /**
     * Returns false when type t has no free gifts, otherwise whether any of them still has
     * storage.
     */
    fun hasStockedFreeGift(t: Int): Boolean {
        val group = shopSells.filter { it.type == t }
        val freeGroup = group.filter { it.isFreeGift() }
        if (freeGroup.isEmpty()) return false
        return freeGroup.any { it.storage > 0 }
    }
}
