/*
 * Shows the one-time quest list. A keyed effect loads tasks from TaskManager, marks each one done
 * when it is reached, sorts and name-filters them into a snapshot list, and a LazyColumn renders
 * one TaskItem per entry. Item callbacks increment a shared counter, which changes the effect key
 * and reloads the whole list.
 */
package ui.quest

import analytics.TaskManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.navigation.TimeUtils
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask
import screen.equip.SearchView

// 一次性任务页面
@Composable
fun OneTimeQuestScreen() {
    // This is a snapshot list, so replacing its contents recomposes the LazyColumn; only the
    // effect below fills it.
    val tasks = remember { mutableStateListOf<GameTask>() }
    val refreshTrigger = remember { mutableStateOf(0) }
    val filterName = remember { mutableStateOf("") }

    // The key joins the counter and the filter text, so a change to either one restarts the effect
    // and rebuilds the list.
    LaunchedEffect("${refreshTrigger.value}${filterName.value}") {
        // Server time is synced before loading, but only when TimeUtils reports sync as off.
        if (!TimeUtils.isTimeSyncEnabled()) {
            TimeUtils.syncServerTime()
        }
        TaskManager.loadOneTimeTasks()
        val allTasks = TaskManager.oneTimeTasks.map { task ->
            task.copy(done = TaskManager.isTaskReached(task))
        }.sortedWith(TaskOrderComparator())
            .sortedWith(TaskDoneOpenedComparator())
        tasks.clear()
        // An empty filter keeps every task; otherwise a task stays only on a case-sensitive
        // substring match on its name.
        if (filterName.value.isNotEmpty()) {
            tasks.addAll(allTasks.filter { it.name.contains(filterName.value) })
        } else {
            tasks.addAll(allTasks)
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.size(Dimens.T1))
        if ( "hykbProductChina".contains("Lite")) { SearchView(filterName) }
        LazyColumn(
            modifier = Modifier.fillMaxSize().paint( painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)
        ) {
            buildTaskList(tasks,refreshTrigger,this)
        }
    }
}

/**
 * 构建任务列表
 */
private fun buildTaskList(
    tasks: SnapshotStateList<GameTask>,
    refreshTrigger: MutableState<Int>,
    lazyListScope: LazyListScope,
) {
    val taskItemBuilderBuilder = TaskItemBuilder(tasks,refreshTrigger)
    lazyListScope.items(tasks.size) {
        taskItemBuilderBuilder.TaskItem(this, it)
    }
}
