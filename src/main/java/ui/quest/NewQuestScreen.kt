/*
 * Shows a scrollable quest list that reloads when a quest asks for a refresh or when the search
 * text changes. QuestContent holds the shown list, a refresh counter and the search text. Its
 * effect loads the tasks, marks each one done if it is reached, sorts them, filters them by name
 * and then fills the list. questItems draws each entry and passes it a callback that raises the
 * counter, which starts the effect again.
 */
package ui.quest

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
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask
import screen.equip.SearchView

@Composable
fun QuestContent() {
    // A snapshot list, so clearing and refilling it recomposes the LazyColumn.
    val tasks = remember { mutableStateListOf<GameTask>() }
    // Serves only as a reload trigger, and its value has no other meaning.
    val netUpdate = remember { mutableStateOf(0) }
    val searchName = remember { mutableStateOf("") }

    // The key joins the counter and the search text, so counter 2 with search "ab" gives "2ab",
    // and a change to either one restarts the load.
    LaunchedEffect("" + netUpdate.value + searchName.value) {
        if (!TimeUtils.isTimeSyncEnabled()) {
            TimeUtils.syncServerTime()
        }
        TaskManager.loadNewTasks()
        // Both sorts are stable, so the second sort keeps the order-field ranking inside each
        // done/opened group.
        val temp = TaskManager.newTasks.map { task ->
            task.copy(done = TaskManager.isTaskReached(task))
        }.sortedWith(OrderComparator()).sortedWith(DoneOpenedComparator())

        // The list is cleared first so that each load replaces the entries instead of adding to
        // them.
        tasks.clear()
        if (searchName.value.isNotEmpty()) {
            // A case-sensitive substring match on the name, with no filtering when the text is
            // empty.
            val filter = temp.filter { task -> task.name.contains(searchName.value) }
            tasks.addAll(filter)
        } else {
            tasks.addAll(temp)
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.size(Dimens.spacerSize))
        if ("hykbProductChina".contains("Lite")) {
            SearchView(searchName)
        }
        LazyColumn(Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)) {
            questItems(tasks, netUpdate)
        }
    }
}

fun LazyListScope.questItems(
    tasks: SnapshotStateList<GameTask>,
    netUpdate: MutableState<Int>
) {
    items(tasks.size) { index ->
        Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding), horizontalAlignment = Alignment.Start) {
            val task = tasks[index]
            // Raising the counter changes the effect key, which loads the tasks again.
            QuestItem(task, refresh = { netUpdate.value++ })
            Spacer(Modifier.size(Dimens.spacerSize))
        }
    }
}
