package ui.quest

import com.pelsalio.core.model.task.GameTask

// Highest score first: done tasks lead, already opened tasks go last.
class TaskComparator : Comparator<GameTask> {
    override fun compare(o1: GameTask, o2: GameTask): Int {
        // Done and opened scores -4000, below an unopened unfinished task at 0.
        return compareValues(
            with(o2) { (if (done) 1000 else 0) + (if (opened) -5000 else 0) },
            with(o1) { (if (done) 1000 else 0) + (if (opened) -5000 else 0) }
        )
    }
}
