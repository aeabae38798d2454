/*
 * Pairs sells for the current billing channel with gifts from the configured gift pool. The pairs
 * are rebuilt from SettingsHolder on every call, with nothing cached.
 */
package app.gift

import app.battle.SettingsHolder
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Gift
import com.pelsalio.core.model.sell.Sell

object SellGiftMapper {
    fun getSellGiftPairs(): List<Pair<Sell, Gift>> =
        buildSellGiftPairs()

    fun findGiftForSell(sell: Sell): Gift? =
        matchGiftForSell(sell)

    fun buildSellGiftPairs(): List<Pair<Sell, Gift>> {
        val sellPool = SettingsHolder.instance.gameCore.sellPool
        val sells = sellPool.filter {
            // The has_billing resource chooses between Google sells and Taptap sells.
            if (GameApp.instance.resources.getBoolean(R.bool.has_billing))
                it.isGoogle()
            else
                it.isTaptap()
        }
        return sells.mapNotNull { sell ->
            val gift = matchGiftForSell(sell)
            gift?.let { sell to it }
        }
    }

    fun matchGiftForSell(sell: Sell): Gift? {
        return SettingsHolder.instance.gameCore.giftPool.firstOrNull {
            // Returns the first gift in pool order whose id equals the sell id or itemId, or whose
            // poolId equals itemId.
            it.id == sell.id || it.id == sell.itemId || it.poolId == sell.itemId
        }
    }

    /**
     * Rebuilds every pair on each call, so filtering a pool repeats that work once per gift.
     */
    fun isGiftOnSale(gift: Gift): Boolean = buildSellGiftPairs().any { it.second.id == gift.id }
}
