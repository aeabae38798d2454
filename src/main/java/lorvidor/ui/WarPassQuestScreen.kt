/*
 * Shows the war pass quest list. An effect reloads the tasks, marks each one done or not, sorts
 * them and filters them by the search word into a shared state list. `questList` draws one row per
 * task. A row's callback bumps `updateCount`, which restarts the effect and refreshes the list.
 */
package lorvidor.ui

import analytics.TaskManager
import app.navigation.TimeUtils
import theme.Dimens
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
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask
import screen.equip.SearchView
import ui.quest.QuestItem

@Composable
fun WarPassQuestScreen() {
    val questList = remember { mutableStateListOf<GameTask>() }

    val updateCount = remember { mutableStateOf(0) }
    val searchWord = remember { mutableStateOf("") }
    // The counter and search word are joined into one key, so changing either one restarts the
    // reload. For example, count 2 with word "ab" gives "2ab".
    LaunchedEffect(key1 = "" + updateCount.value + searchWord.value) {
        if (!TimeUtils.isTimeSyncEnabled()) {
            TimeUtils.syncServerTime()
        }
        // 获取任务数据
        TaskManager.loadWarPassTasks()
        // `done` is recomputed from `isTaskReached` on copies. `sortedWith` is stable, so sorting
        // by `order` first keeps that order within ties of the second sort. The score puts done
        // and unopened tasks first (1000), then unopened ones (0), then opened and undone ones
        // (-5000), then opened and done ones (-4000).
        val tempList = TaskManager.warPassTasks.map { task ->
            task.copy(done = TaskManager.isTaskReached(task))
        }.sortedWith(compareBy { it.order })
            .sortedWith(compareByDescending {
                it.done.let { if (it) 1000 else 0 } + it.opened.let { if (it) -5000 else 0 }
            })
        questList.clear()
        // The match is a case-sensitive substring test on the task name.
        if (searchWord.value.isNotEmpty()) {
            questList.addAll(tempList.map { if ((it.name).contains(searchWord.value)) it else null }
                .filter { it != null }.map { it as GameTask })
        } else {
            questList.addAll(tempList)
        }
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.size(Dimens.T1))
        if ("hykbProductChina".contains("Lite")) {
            SearchView(searchWord)
        }
        LazyColumn(modifier = Modifier.fillMaxSize().paint(
            painter = painterResource(R.drawable.common_page_frame),
            contentScale = ContentScale.FillBounds
        )
        ) {
            questList(questList, updateCount, this)
        }
    }
}

/**
 * Adds one row per task to the caller's `LazyListScope`, reading by index from the shared state
 * list.
 */
fun questList(
    questList: SnapshotStateList<GameTask>,
    updateCount: MutableState<Int>,
    lazyListScope: LazyListScope
) {
    lazyListScope.items(questList.size) { index ->
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.Q1)) {
            // Bumping the counter makes `WarPassQuestScreen` reload and re-sort after a quest
            // changes.
            QuestItem(questList[index]) { updateCount.value++ }

            Spacer(modifier = Modifier.size(Dimens.T1))
        }
    }
}
