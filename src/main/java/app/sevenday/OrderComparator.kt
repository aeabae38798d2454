/*
 * Sorts Sell items by ascending order value, using compareValues on each side's order.
 */
package app.sevenday

import com.pelsalio.core.model.sell.Sell

/**
 * OrderComparator
 *
 * 排序比较器。
 */
internal class OrderComparator : Comparator<Sell> {
    override fun compare(o1: Sell, o2: Sell): Int {
        return compareValues(o1.order, o2.order)
    }
}
