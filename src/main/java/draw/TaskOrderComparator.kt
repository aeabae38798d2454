/*
 * Sorts tasks by ascending order, which later stable sorts keep among ties.
 */
package draw

import com.pelsalio.core.model.task.GameTask

class TaskOrderComparator :Comparator<GameTask>{
    override fun compare(
        o1: GameTask,
        o2: GameTask
    ): Int {
        return compareValues(o1.order ,o2.order)
    }
}
