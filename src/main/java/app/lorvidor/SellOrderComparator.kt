/*
 * Sorts sells by ascending order value, so the smallest order comes first.
 */
package app.lorvidor

import com.pelsalio.core.model.sell.Sell

class SellOrderComparator : Comparator<Sell> {
    override fun compare(a: Sell, b: Sell): Int =
        compareValues(a.order, b.order)
}
