/*
 * Shows the war pass 2 quests as a sorted list that can be searched. The composable remembers the
 * task list, a refresh counter and the search text. An effect keyed on the counter and the text
 * reloads the tasks, marks each one done if it has been reached, sorts and filters them, and then
 * refills the list. buildQuestList draws each task, and a callback from any item bumps the
 * counter, which makes the effect run again.
 */
package lorvidor.ui

import analytics.TaskManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import app.dalnora.BuildConfig
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask
import screen.equip.SearchView
import ui.quest.QuestItem

@Composable
fun WarPass2QuestScreen() {
    val tasks = remember {
        mutableStateListOf<GameTask>()
    }
    val searchValue = remember {
        mutableStateOf(0)
    }
    val searchStr = remember {
        mutableStateOf("")
    }

    // Changing either the counter or the text builds a new key, which cancels the running effect
    // and restarts it.
    LaunchedEffect("" + searchValue.value + searchStr.value) {
        if (!TimeUtils.isTimeSyncEnabled())
            TimeUtils.syncServerTime()

        TaskManager.loadWarPass2Tasks()
        // Tasks are first sorted by order, then stably by score (done +1000, opened −5000). Done
        // and unopened scores 1000 and comes first, then 0, then −4000 for done and opened, and
        // −5000 last. Ties keep their order.
        val warQuestTasks = TaskManager.warPass2Tasks.map {
            it.copy(done = TaskManager.isTaskReached(it))
        }
            .sortedBy { it.order }.sortedByDescending { (if (it.done) 1000 else 0) + (if (it.opened) -5000 else 0) }
        // The list is cleared first so a reload never appends duplicates. The filter is a
        // case-sensitive substring match.
        tasks.clear()
        if (searchStr.value.isNotEmpty()) {
            tasks.addAll(
                warQuestTasks.filter {
                    it.name.contains(searchStr.value)
                }
            )
        } else {
            tasks.addAll(warQuestTasks)
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        // In other channels the search text stays empty, so every task is listed.
        if (BuildConfig.channel.contains("Lite")) {
            SearchView(searchStr)
        }
        LazyColumn(modifier = Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)) {
            buildQuestList(tasks, searchValue, this)
        }
    }
}

fun buildQuestList(
    tasks: SnapshotStateList<GameTask>,
    searchValue: MutableState<Int>,
    scope: LazyListScope
) {
    scope.items(tasks.size) { index ->
        val questTask = tasks.get(index)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // Bumping the counter reloads the whole list through the effect.
            QuestItem(questTask) { searchValue.value++ }
            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        }
    }
}
