/*
 * Rebuilds the visible PvP task list. It makes sure time is synced, reloads saved data, marks each
 * task done, sorts the tasks, then replaces the list contents with all of them or only those whose
 * name contains the filter.
 */
package pvp.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import analytics.TaskManager
import app.pvp.PvpManager
import app.navigation.TimeUtils
import com.pelsalio.core.model.task.GameTask

internal suspend fun TaskListLoader(
    actTasks: SnapshotStateList<GameTask>,
    filterStr: MutableState<String>,
) {
    if (!TimeUtils.isTimeSyncEnabled()) {
        TimeUtils.syncServerTime()
    }
    // Load saved data and refresh tasks before reading them, so that done is computed from
    // current data.
    PvpManager.loadSavedData()
    TaskManager.refreshTasks()
    val newTasks =
        TaskManager.pvpTasks.map { it.copy(done = TaskManager.isTaskReached(it)) }
    // sortedWith is stable, so the second sort keeps ascending order within each weight group.
    val sortedTask = newTasks.sortedWith(TaskOrderComparator()).sortedWith(TaskDoneComparator())
    actTasks.clear()
    if (filterStr.value.isNotEmpty()) {
        actTasks.addAll(sortedTask.filter {
            it.name.contains(filterStr.value)
        })
    } else {
        actTasks.addAll(sortedTask)
    }
}
