package app.game

import com.pelsalio.core.model.ally.Ally

/**
 * Orders allies with larger selectedToBattle values first, reversing natural order.
 */
class SelectedComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return o2.selectedToBattle.compareTo(o1.selectedToBattle)
    }
}
