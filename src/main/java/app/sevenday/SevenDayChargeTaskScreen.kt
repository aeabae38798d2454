/*
 * Shows a scrolling list of charge tasks under a countdown label. Changing refreshToken restarts
 * the first effect, which reloads the tasks, marks each one done if it has been reached, sorts
 * them with TaskOrderComparator and swaps the new rows into the shared list in place. The second
 * effect runs once: it looks for a non-holiday reward entry whose value matches the first task's
 * id, then recomputes the time left every 500 ms.
 */
package app.sevenday

import analytics.TaskManager
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import app.tasks.TaskSellManager
import app.theme.ColorPalette
import theme.Dimens
import ui.quest.QuestItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.delay

@Composable
fun SevenDayChargeTaskScreen() {
    val chargeTasks = TaskSellManager.chargeTasks
    // Bumping this value is the only way to reload the list, whether from the countdown or from a
    // quest row.
    val refreshToken = remember { mutableIntStateOf(0) }
    val remainingMs = remember { mutableLongStateOf(0L) }

    LaunchedEffect(refreshToken.intValue) {
        TaskSellManager.refreshChargeTasks()
        val updatedList = TaskSellManager.chargeTasks.map {
            it.copy(done = TaskManager.isTaskReached(it))
        }.sortedWith(TaskOrderComparator())
        chargeTasks.clear()
        chargeTasks.addAll(updatedList)
    }

    LaunchedEffect(Unit) {
        val rewardPool = SettingsHolder.getInstance().gameCore.dayRewardPool.filterNot { it.isHoliday }
        // Only the first task present when this effect first runs is checked; an empty list gives
        // null.
        val devChargeAward = chargeTasks.firstOrNull()?.let { targetTask ->
            rewardPool.firstOrNull { it.value == targetTask.id }
        }
        if (TimeUtils.isTimeSyncEnabled().not() || devChargeAward == null) return@LaunchedEffect

        // Counts down the remaining time and refreshes the tasks once it has nearly run out
        while (true) {
            remainingMs.longValue =
                TimeUtils.remainingMillis(
                    TimeUtils.now(),
                    KeyValueStore.getLong("p82p3"),
                    devChargeAward.keepDays
                )
            // If 800 ms are left, the loop waits 1 s, reloads and then waits 500 ms. Reloads
            // repeat about every 1.5 s while the value stays at 1000 ms or less.
            if (remainingMs.longValue <= 1_000) {
                delay(1_000)
                refreshToken.intValue++
            }
            delay(500)
        }
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally,) {
        Spacer(modifier = Modifier.size(Dimens.screenSpacing()))
        // A negative remainder hides the label.
        if (remainingMs.longValue >= 0L) {
            Text(
                text = stringResource(R.string.time_left) + TimeUtils.formatTimeLeft(
                    remainingMs.longValue
                ),
                modifier = Modifier.background(ColorPalette.timeLeftBackground()).padding(horizontal = Dimens.textPadding()),
                style = MaterialTheme.typography.h3
            )
        }
        chargeTasks.forEach { task ->
            QuestItem(
                task = task,
                refresh = { refreshToken.intValue++ }
            )
        }
    }
}
