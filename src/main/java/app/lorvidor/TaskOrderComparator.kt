/*
 * Sorts game tasks by ascending order value, so the lowest order comes first.
 */
package app.lorvidor

import com.pelsalio.core.model.task.GameTask

class TaskOrderComparator : Comparator<GameTask> {
    override fun compare(a: GameTask, b: GameTask): Int =
        compareValues(a.order, b.order)
}
