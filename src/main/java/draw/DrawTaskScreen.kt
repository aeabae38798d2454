/*
 * Shows the draw tasks as a scrollable list. An effect reloads the tasks from DrawManager, marks
 * each done through TaskManager, sorts them, filters them by the search text and fills a state
 * list that the column renders.
 */
package draw

import analytics.TaskManager
import app.navigation.TimeUtils
import theme.Dimens
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask
import lottery.DrawManager
import screen.equip.SearchView
import ui.quest.SingleQuest

@Composable
fun DrawTaskPage() {
    val tasks = remember { mutableStateListOf<GameTask>() }
    var refresh by remember { mutableStateOf(0) }
    val searchKey = remember { mutableStateOf("") }
    // The key joins the refresh counter and the search text, so changing either one cancels the
    // running effect and starts it again.
    LaunchedEffect("${refresh}${searchKey.value}") {
        if(!TimeUtils.isTimeSyncEnabled()){
            TimeUtils.syncServerTime()
        }
        DrawManager.refreshTasksOrClear()
        // Each task is copied with its done flag recomputed, so the rank comparator sees current
        // progress. The later sort is stable, so tasks with equal rank keep their ascending order.
        val tmpTasks = DrawManager.tasks.map { task ->
            task.copy(done = TaskManager.isTaskReached(task))
        }.sortedWith(TaskOrderComparator()) // 先按 order 稳定排序
            .sortedWith(TaskDoneOpenedComparator()) // 再将已完成的移到前面
        // Clearing first makes the list hold only the latest load, not earlier results as well.
        tasks.clear()
        // The filter matches the name case-sensitively, and an empty key keeps every task.
        if (searchKey.value.isNotEmpty()) tmpTasks.filter { it.name.contains(searchKey.value) }.also { tasks.addAll(it) }
        else tasks.addAll(tmpTasks)
    }
    Column (horizontalAlignment = Alignment.CenterHorizontally){
        Spacer(Modifier.size(Dimens.T1))
        if("hykbProductChina".contains("Lite")){
            SearchView(searchKey)
        }
        Column(
            Modifier.fillMaxSize()
                .paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.size(Dimens.T1))
            tasks.forEach { task ->
                SingleQuest(task) {
                    // Bumping refresh changes the effect key, so the list reloads after a quest
                    // reports back.
                    refresh++
                }
            }
        }
    }
}
