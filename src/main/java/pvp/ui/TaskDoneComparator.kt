/*
 * Orders tasks by a weight: done adds 1000 and opened subtracts 5000.
 */
package pvp.ui

import com.pelsalio.core.model.task.GameTask
import kotlin.comparisons.compareValues

class TaskDoneComparator : Comparator<GameTask> {
    override fun compare(o1: GameTask, o2: GameTask): Int {
        // Descending by weight
        val w1 = (if (o1.opened) -5000 else 0) + (if (o1.done) 1000 else 0)
        val w2 = (if (o2.opened) -5000 else 0) + (if (o2.done) 1000 else 0)
        // The swapped arguments give descending order: done and unopened 1000, pending 0, opened
        // and done -4000, opened and pending -5000.
        return compareValues(w2, w1)
    }

}
