/*
 * Ranks tasks by score, highest first: done adds 1000 and opened subtracts 5000. So done unopened
 * (1000) precedes neither (0), then done opened (-4000), then opened (-5000).
 */
package draw

import com.pelsalio.core.model.task.GameTask

class TaskDoneOpenedComparator :Comparator<GameTask>{
    override fun compare(
        o1: GameTask,
        o2: GameTask
    ): Int {
        val o1tmp = (if(o1.done) 1000 else 0) + if(o1.opened) -5000 else 0
        val o2tmp = (if(o2.done) 1000 else 0) + if(o2.opened) -5000 else 0
        // Descending: higher score first
        return compareValues(o2tmp ,o1tmp)
    }
}
