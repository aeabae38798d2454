/*
 * Shows the holiday quests in a framed scrolling list, rebuilding it whenever the refresh counter
 * or search text changes. A separate one-time effect fetches the holiday rank list into
 * QuestStateHolder.ranks. Each quest row's callback bumps the counter, which reruns the load: it
 * sets each task's done flag from TaskManager, sorts the tasks and refills the snapshot list.
 */
package feature.holiday.ui

import analytics.TaskManager
import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.battle.SnackMessages
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.task.GameTask
import app.datastore.KeyValueStore
import screen.equip.SearchView
import kotlinx.serialization.builtins.ListSerializer
import R.HolidayManager
import app.navigation.TimeUtils
import game.pvp.AllRankData
import ui.quest.SingleQuest
import theme.Dimens
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import app.upload.ServerApi

@Composable
fun HolidayQuestPage() {
    val quests = remember { mutableStateListOf<GameTask>() }
    val counter = remember { mutableStateOf(0) }
    val searchText = remember { mutableStateOf("") }
    
    // The key joins the counter and search text, so a change to either cancels the running load
    // and starts a new one.
    LaunchedEffect("${counter.value}${searchText.value}") {
        // Sync the server time first if needed
        if(!TimeUtils.isTimeSyncEnabled()) {
            TimeUtils.syncServerTime()
        }

        // Load the task list
        HolidayManager.refreshTaskList()
        
        // Kotlin's sortedWith is stable, so the second sort by status keeps the order sort inside
        // ties: status decides first, and order decides among equal scores. For example, a done
        // unopened task scores 1000 and comes before a done opened one, which scores -4000.
        val tasks = HolidayManager.taskList
            .map { task ->
                task.copy(done = TaskManager.isTaskReached(task))
            }
            .sortedWith(TaskOrderComparator())
            .sortedWith(TaskStatusComparator())

        // Clearing and refilling in place keeps the same remembered list, and the change
        // recomposes the rows.
        quests.clear()
        // Filtering is a case-sensitive substring match on the name, and an empty search shows
        // every task.
        if(searchText.value.isNotEmpty()) {
            quests.addAll(tasks.filter { it.name.contains(searchText.value) })
        } else {
            quests.addAll(tasks)
        }
    }

    // Load the rank data when none is loaded yet
    LaunchedEffect(Unit) {
        try {
            kotlinx.coroutines.delay(200)
            // Ranks are fetched only for ten-day holidays and only when none are loaded, so
            // reopening the page reuses them.
            if (!HolidayManager.isTenDayOnly()) return@LaunchedEffect
            if (QuestStateHolder.ranks.value.isNotEmpty()) return@LaunchedEffect

            val resources: Resources = GameApp.instance.resources
            val productCode = resources.getString(R.string.platform_channel)
            val resp = ServerApi.fetchHolidaySolidRank(productCode)
            val rankList: List<AllRankData> = KeyValueStore.json.decodeFromString(
                ListSerializer(AllRankData.serializer()),
                resp.message
            )
            QuestStateHolder.ranks.value = rankList
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.net_error_retry))
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(Dimens.spacerSize))
        if("hykbProductChina".contains("Lite")) {
            SearchView(searchText)
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .paint(
                    painterResource(R.drawable.common_page_frame),
                    contentScale = ContentScale.FillBounds
                )
        ) {
            items(quests.size) {
                Spacer(Modifier.size(Dimens.spacerSize))
                val quest = quests[it]
                SingleQuest(quest) { counter.value += 1 }
            }
        }
    }
}
