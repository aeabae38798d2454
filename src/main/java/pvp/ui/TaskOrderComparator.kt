/*
 * Orders tasks ascending by their order field, the base sort before the done weighting.
 */
package pvp.ui

import com.pelsalio.core.model.task.GameTask
import kotlin.comparisons.compareValues

class TaskOrderComparator : Comparator<GameTask> {
    override fun compare(o1: GameTask, o2: GameTask): Int {
        return compareValues(o1.order, o2.order)
    }

}
