package dialog

import com.pelsalio.core.model.ally.Ally

// Orders allies by descending quality.
class AllyQualityComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        // The arguments are swapped so that higher quality sorts first. For example, qualities 1,
        // 3, 2 sort as 3, 2, 1.
        return compareValues(o2.quality, o1.quality)
    }
}
