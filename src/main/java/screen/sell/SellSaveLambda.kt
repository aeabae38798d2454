/*
 * Invoking it passes the held sell to MonthCardManager's month-card handling.
 */
package screen.sell

import app.monthcard.MonthCardManager
import com.pelsalio.core.model.sell.Sell

//lambda only
class SellSaveLambda(private val sell: Sell) {
    suspend operator fun invoke() {
        MonthCardManager.handleMonthCard(sell)
    }
}
