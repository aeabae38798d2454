/*
 * Orders tasks by ascending order value; a null task throws on the non-null assertion.
 */
package ui.quest

import com.pelsalio.core.model.task.GameTask
import kotlin.comparisons.compareValues

class TaskOrderComparator : Comparator<GameTask?> {
    override fun compare(o1: GameTask?, o2: GameTask?): Int {
        return compareValues(o1!!.order, o2!!.order)
    }
}
