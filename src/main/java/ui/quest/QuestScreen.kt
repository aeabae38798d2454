/*
 * Lists the daily tasks in a framed, scrollable column. An effect keyed on a refresh counter and
 * the search keyword loads the tasks, marks copies done, sorts them with TaskComparator and
 * replaces the quests list. Each QuestItem gets a callback that bumps the counter, which reruns
 * that load.
 */
package ui.quest

import analytics.TaskManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask
import app.navigation.TimeUtils
import theme.Dimens
import screen.equip.SearchView

@Composable
fun QuestScreen() {
    // A snapshot state list, so the clear and addAll in the effect make the column recompose with
    // the new items.
    val quests = remember { mutableStateListOf<GameTask>() }
    val refreshKey = remember { mutableStateOf(0) }
    val keyword = remember { mutableStateOf("") }

    // Counter and keyword are joined into one string key, so changing either restarts the effect;
    // for example, counter 0 with an empty keyword gives "0", and after one refresh the key is
    // "1".
    LaunchedEffect("${refreshKey.value}${keyword.value}") {
        // Server time is synced before the tasks load, and only when sync is not already enabled.
        if (!TimeUtils.isTimeSyncEnabled()) TimeUtils.syncServerTime()
        TaskManager.loadDailyTasks()
        // Done is set on copies, so sorting and display use the current state without changing
        // the tasks TaskManager holds.
        val full = TaskManager.dailyTasks.map { task->
            task.copy(done = TaskManager.isTaskReached(task))
        }.sortedWith(TaskComparator())
        quests.clear()
        // The keyword filter is a case-sensitive substring match on the name, applied after
        // sorting so the order is kept; an empty keyword shows every task.
        if (keyword.value.isNotEmpty()) quests.addAll(full.filter { it.name.contains(keyword.value)})
        else quests.addAll(full)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.size(Dimens.spacerSize))
        if ("hykbProductChina".contains("Lite")) SearchView(keyword)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.size(Dimens.spacerSize))
            quests.forEach { QuestItem(it) { updateState(refreshKey) }}
        }
    }
}

/**
 * Each call gives the effect a new key, for example 2 becomes 3, so the list reloads even when
 * nothing else changed.
 */
private fun updateState(int: MutableState<Int>) {
    int.value = int.value + 1
}
