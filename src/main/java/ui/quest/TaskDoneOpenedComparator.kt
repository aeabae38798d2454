/*
 * Orders tasks by descending score, where done adds 1000 and opened subtracts 5000, so done
 * unopened tasks come first and opened undone tasks come last.
 */
package ui.quest

import com.pelsalio.core.model.task.GameTask
import kotlin.comparisons.compareValues

class TaskDoneOpenedComparator:Comparator<GameTask?> {
    override fun compare(o1: GameTask?, o2: GameTask?): Int {
        return compareValues(
            (if (o2!!.done) 1000 else 0) + (if (o2.opened) -5000 else 0),
            (if (o1!!.done) 1000 else 0) + (if (o1.opened) -5000 else 0)
        )
    }
}
