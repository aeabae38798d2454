/*
 * Orders sells by their priceType value, lowest first, using compareValues.
 */
package screen.sell

import com.pelsalio.core.model.sell.Sell

class PriceTypeComparator : Comparator<Sell> {
    override fun compare(o1: Sell, o2: Sell): Int {
        return compareValues(o1.priceType,o2.priceType)
    }
}
