/*
 * Buys one sell through PayManager, passing a callback that converts the sell to an award and
 * applies it via ShopManager.
 */
package screen.sell

import app.pay.PayManager
import app.shop.ShopManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//lambda only
class SellAwardLauncher(private val sell: Sell) {
    suspend operator fun invoke() {
        PayManager.purchase(sell) {
            launchAward(sell)
        }
    }

    private fun launchAward(sell: Sell) {
        // Runs on the main thread in the app-wide scope, so it outlives the caller's coroutine.
        GameApp.globalScope.launch(Dispatchers.Main) {
            val award = sell.toAward()
            ShopManager.applyAward(sell, award)
        }
    }
}
