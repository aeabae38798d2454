/*
 * Sorts allies by descending quality, since it compares b's quality against a's.
 */
package app.lorvidor

import com.pelsalio.core.model.ally.Ally

class AllyQualityComparator : Comparator<Ally> {
    override fun compare(a: Ally, b: Ally): Int =
        compareValues(b.quality, a.quality)
}
