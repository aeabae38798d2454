/*
 * Orders tasks by a descending score, where done adds 1000 and opened subtracts 5000.
 */
package ui.quest

import com.pelsalio.core.model.task.GameTask

/**
 * 已完成且未展开的排在最前，未完成且已展开的排在最后
 */
class DoneOpenedComparator : Comparator<GameTask> {
    override fun compare(first: GameTask, second: GameTask): Int {
        // Arguments are swapped to sort descending, so the scores run 1000, 0, -4000 (done and
        // opened), -5000.
        return compareValues((if (second.done) 1000 else 0) + (if (second.opened) -5000 else 0), (if (first.done) 1000 else 0) + (if (first.opened) -5000 else 0))
    }
}
