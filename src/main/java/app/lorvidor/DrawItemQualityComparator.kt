/*
 * Sorts draw items by descending quality, comparing b's quality against a's.
 */
package app.lorvidor

import com.pelsalio.core.model.DrawItem

class DrawItemQualityComparator : Comparator<DrawItem> {
    override fun compare(a: DrawItem, b: DrawItem): Int =
        compareValues(b.quality, a.quality)
}
