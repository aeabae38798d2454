/*
 * Sorts tasks by ascending order value, which QuestContent keeps as a tie-breaker.
 */
package ui.quest

import com.pelsalio.core.model.task.GameTask

internal class OrderComparator : Comparator<GameTask> {
    override fun compare(first: GameTask, second: GameTask): Int {
        return compareValues(first.order, second.order)
    }
}
