/*
 * Sorts game tasks by ascending order value, the same rule as TaskOrderComparator.
 */
package app.lorvidor

import com.pelsalio.core.model.task.GameTask

class TaskOrderComparator2 : Comparator<GameTask> {
    override fun compare(a: GameTask, b: GameTask) =
        compareValues(a.order, b.order)
}
