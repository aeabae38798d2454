/*
 * Orders guides by the supplied comparator and falls back to ascending id when that comparator
 * reports a tie.
 */
package app.guide2

import com.pelsalio.core.model.Guide

class PriorityThenIdComparator(
    private val baseComparator: Comparator<Guide>,
) : Comparator<Guide> {
    override fun compare(o1: Guide, o2: Guide): Int {
        val primary = baseComparator.compare(o1, o2)
        if (primary != 0) return primary
        return compareValues(o1.id, o2.id)
    }
}
