package app.sevenday

import com.pelsalio.core.model.task.GameTask

class TaskOrderComparator : Comparator<GameTask> {
    override fun compare(a: GameTask, b: GameTask): Int {
        val aWeight = (if (a.done) 1000 else 0) + (if (a.opened) -5000 else 0)
        val bWeight = (if (b.done) 1000 else 0) + (if (b.opened) -5000 else 0)
        // Done tasks sort first, then plain ones, and opened tasks last.
        return bWeight.compareTo(aWeight)
    }
}
