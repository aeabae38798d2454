/*
 * Renders one list row per index: a spacer, then the QuestItem for tasks[index], whose callback
 * increments the counter that the quest screen uses to reload its tasks.
 */
package ui.quest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import theme.Dimens
import com.pelsalio.core.model.task.GameTask

class TaskItemBuilder(
    private val tasks: SnapshotStateList<GameTask>,
    private val refreshTrigger: MutableState<Int>
) {

    /**
     * 任务项
     */
    @Composable
    fun TaskItem(lazyItemScope: LazyItemScope, index: Int) {
        Spacer(modifier = Modifier.size(Dimens.T1))
        // The index comes from items(tasks.size), so it stays in range while the list is
        // unchanged.
        val task = tasks[index]
        QuestItem(task) {
            refreshTrigger.value++
        }
    }
}
