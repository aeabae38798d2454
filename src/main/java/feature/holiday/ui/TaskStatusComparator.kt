package feature.holiday.ui

import com.pelsalio.core.model.task.GameTask

class TaskStatusComparator : Comparator<GameTask> {
    override fun compare(o1: GameTask, o2: GameTask): Int {
        // Descending by score: done tasks rank higher, opened tasks lower
        val prefer1 = (if (o2.done) 1000 else 0) + (if (o2.opened) -5000 else 0)
        val prefer2 = (if (o1.done) 1000 else 0) + (if (o1.opened) -5000 else 0)
        // Example scores: done only 1000, neither 0, done and opened -4000, opened only -5000.
        // Higher scores come first.
        return kotlin.comparisons.compareValues(prefer1, prefer2)
    }
}
