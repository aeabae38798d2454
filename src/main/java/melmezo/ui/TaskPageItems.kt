/*
 * Renders one task row of a lazy list: a spacer, then a QuestItem bound to the task at the given
 * index. Each callback from the row bumps a shared counter.
 */
package melmezo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import theme.Dimens
import com.pelsalio.core.model.task.GameTask
import ui.quest.QuestItem

internal class TaskPageItems(
    private val tasks: List<GameTask>,
    private val showDone: Boolean,
    private val counter: MutableIntState
) {
    @Composable
    fun LazyItemScope.renderTask(index: Int) {
        Spacer(Modifier.size(Dimens.itemSpacing))
        // When showDone is true the second argument is null. Otherwise it is the task's done flag,
        // so a finished task with showDone false passes true.
        QuestItem(
            tasks[index],
            if (showDone) null else tasks[index].done,
            showDone
        ) {
            // Changing the counter's value makes anything reading that state recompose.
            counter.intValue += 1
        }
    }
}
