package app.game

import com.pelsalio.core.model.ally.Ally

/**
 * Orders allies by star from highest to lowest.
 */
class StarComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return o2.star.compareTo(o1.star)
    }
}
