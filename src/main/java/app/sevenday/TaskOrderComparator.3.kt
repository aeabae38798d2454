package app.sevenday

import com.pelsalio.core.model.task.GameTask

class TaskOrderComparator : Comparator<GameTask> {
    /**
     * Descending score: done +1000, opened -5000, so unopened done tasks lead.
     */
    override fun compare(p0: GameTask, p1: GameTask): Int {
        var orderA = if (p1.done) 1000 else 0
        var orderB = if (p0.done) 1000 else 0
        orderA += if (p1.opened) -5000 else 0
        orderB += if (p0.opened) -5000 else 0
        return orderA.compareTo(orderB)
    }

}
