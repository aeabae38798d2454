package app.sevenday

import com.pelsalio.core.model.task.GameTask
import kotlin.comparisons.compareValues

// Descending by weight: unopened tasks first, done ones ahead within each group
class TaskOrderComparator : Comparator<GameTask> {
    /**
     * An unopened finished task weighs 1000 and an opened unfinished one -5000, so the first sorts
     * ahead.
     * Descending score: done +1000, opened -5000, so unopened done tasks lead.
     * Done tasks sort first, then plain ones, and opened tasks last.
     */
    override fun compare(
        task1: GameTask,
        task2: GameTask
    ): Int =
        compareValues((if (task2.done) 1000 else 0) + (if (task2.opened) -5000 else 0), (if (task1.done) 1000 else 0) + (if (task1.opened) -5000 else 0))
}
