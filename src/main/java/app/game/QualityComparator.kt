package app.game

import com.pelsalio.core.model.ally.Ally

/**
 * Orders allies by quality from highest to lowest.
 */
class QualityComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return o2.quality.compareTo(o1.quality)
    }
}
