/*
 * Invoking it hands RewardAdController the sell id as a string, plus a callback that dispatches
 * this sell's reward.
 */
package screen.sell

import app.ads.RewardAdController
import com.pelsalio.core.model.sell.Sell

//lambda only
class SellUploadLambda(private val sell: Sell) {
    suspend operator fun invoke() {
        RewardAdController.callHandler(sell.id.toString()) {
            dispatchSellReward(sell)
        }
    }
}
