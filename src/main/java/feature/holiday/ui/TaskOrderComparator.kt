/*
 * Sorts tasks ascending by their order field, and equal orders compare as zero.
 */
package feature.holiday.ui

import com.pelsalio.core.model.task.GameTask

class TaskOrderComparator : Comparator<GameTask> {
    override fun compare(o1: GameTask, o2: GameTask): Int {
        return kotlin.comparisons.compareValues(o1.order, o2.order)
    }
}
