package app.game

import com.pelsalio.core.model.ally.Ally

/**
 * Orders allies by selectedToBattleTime ascending, so the smallest times come first.
 */
class SelectedTimeComparator : Comparator<Ally> {
    override fun compare(o1: Ally, o2: Ally): Int {
        return o1.selectedToBattleTime.compareTo(o2.selectedToBattleTime)
    }
}
