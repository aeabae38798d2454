/*
 * Sorts Sell items with storage zero after all others, because compareValues ranks false below
 * true.
 */
package app.sevenday

import com.pelsalio.core.model.sell.Sell

/**
 * StorageEmptyComparator
 *
 * 排序比较器。
 */
internal class StorageEmptyComparator : Comparator<Sell> {
    override fun compare(o1: Sell, o2: Sell): Int {
        val e1 = o1.storage == 0
        val e2 = o2.storage == 0
        return compareValues(e1, e2)
    }
}
