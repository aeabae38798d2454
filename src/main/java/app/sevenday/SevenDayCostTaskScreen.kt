/*
 * Shows the seven-day cost task list under an optional countdown, driven by two effects and a
 * shared counter. Each increment of configChanged, whether from a quest's refresh callback or from
 * the countdown running out, restarts the first effect. That effect refreshes the tasks,
 * recomputes their done flags and re-sorts the shared list in place. The second effect runs once
 * and, when time sync is on and a matching reward entry exists, polls the remaining time into diff
 * for the header.
 */
package app.sevenday

import analytics.TaskManager
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import app.tasks.TaskSellManager
import app.theme.ColorPalette
import theme.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.delay
import ui.quest.QuestItem

@Composable
fun SevenDayCostTaskScreen() {
    val taskList = TaskSellManager.costTasks

    // Only ever incremented, and its value matters only as the key that restarts the refresh
    // effect.
    val configChanged = remember { mutableIntStateOf(0) }
    val diff = remember { mutableLongStateOf(0L) }


    // The done flag is set on each copy before sorting, so TaskOrderComparator sees the fresh
    // completion state.
    LaunchedEffect(configChanged.intValue) {
        TaskSellManager.refreshCostTasks()
        // Build the sorted copy before clearing, since taskList is the same list as costTasks
        val sortedTasks = TaskSellManager.costTasks.map { it.copy(done = TaskManager.isTaskReached(it)) }
            .sortedWith(TaskOrderComparator())
        taskList.clear()
        taskList.addAll(sortedTasks)
    }


    LaunchedEffect(Unit) {
        // Looks up the reward entry from the first task's id as the list stands when this effect
        // starts, and the lookup is not repeated later.
        val rewardItem = SettingsHolder.getInstance().gameCore.dayRewardPool
            .filter { !it.isHoliday }
            .firstOrNull { it.value == taskList.firstOrNull()?.id }

        if (TimeUtils.isTimeSyncEnabled() && rewardItem != null) {
            // Count down the reward period and refresh the tasks once it runs out
            while (true) {
                diff.longValue =
                    TimeUtils.remainingMillis(
                        TimeUtils.now(),
                        KeyValueStore.getLong("p82p3"),
                        rewardItem.keepDays,
                    )
                // Once a second or less remains, it waits one more second and bumps the counter to
                // reload the tasks, then keeps polling every 500 ms.
                if (diff.longValue <= 1000L) {
                    delay(1000L)
                    configChanged.intValue++
                }
                delay(500L)
            }
        }
    }


    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {

        Spacer(modifier = Modifier.size(Dimens.spacerHeight))

        // diff starts at 0, so this header shows before the first poll and also when no countdown
        // runs.
        if (diff.longValue >= 0L) {
            Text(
                text = stringResource(R.string.time_left) + (TimeUtils.formatTimeLeft(diff.longValue)),
                modifier = Modifier.background(ColorPalette.overlayFaint)
                    .padding(horizontal = Dimens.horizontalPadding, vertical = 0.dp),
                style = MaterialTheme.typography.h3
            )
        }


        // The refresh callback bumps the counter, so any change a quest reports triggers a reload
        // and re-sort.
        taskList.forEach {
            QuestItem(it, refresh = {
                configChanged.intValue++
            })
        }
    }
}
