/*
 * Uses the wrapped ally comparator first and falls back to ascending id only when it returns zero.
 */
package app.lorvidor

import com.pelsalio.core.model.ally.Ally

class AllyThenIdComparator(
    private val comparator: Comparator<Ally>,
) : Comparator<Ally> {
    override fun compare(a: Ally, b: Ally): Int {
        val d = comparator.compare(a, b)
        return if (d != 0) d else compareValues(a.id, b.id)
    }
}
