/*
 * Shows the seven-day collect tasks as a scrolling column under a countdown, re-sorting them
 * whenever a shared reload counter changes. One effect refreshes the task list, marks each task
 * done through TaskManager and sorts it. A second effect polls the remaining time every half
 * second and bumps the counter once time is nearly up. Tapping a QuestItem also bumps the counter.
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
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import com.pelsalio.chuanqirensheng.R
import kotlinx.coroutines.delay
import ui.quest.QuestItem

@Composable
fun SevenDayCollectTaskScreen() {
    // collectTasks is the manager's own list, so the clear and addAll below update it in place for
    // every reader of TaskSellManager.collectTasks.
    val collectTasks = TaskSellManager.collectTasks
    val reloadFlag = remember { mutableIntStateOf(0) }
    val countdown = remember { mutableLongStateOf(0L) }

    // Keyed on reloadFlag, so each increment cancels and restarts this refresh.
    LaunchedEffect(reloadFlag.intValue) {
        TaskSellManager.refreshCollectTasks()
        // The sorted copy is built before the clear below, because clearing first would leave
        // nothing to map.
        val sortedTasks = TaskSellManager.collectTasks.map {
            it.copy(done = TaskManager.isTaskReached(it))
        }.sortedWith(TaskOrderComparator())
        collectTasks.clear()
        collectTasks.addAll(sortedTasks)
    }

    LaunchedEffect(Unit) {
        val firstTask = collectTasks.getOrNull(0)
        // A reward matches when its value equals the first task's id. With no tasks the result is
        // null, the loop never starts, and the countdown stays at 0.
        val currentReward = SettingsHolder.getInstance().gameCore.dayRewardPool.filterNot { it.isHoliday }.firstOrNull { firstTask != null && it.value == firstTask.id }
        if (!TimeUtils.isTimeSyncEnabled() || currentReward == null) return@LaunchedEffect
        while (true) {
            countdown.longValue = TimeUtils.remainingMillis(TimeUtils.now(), KeyValueStore.getLong("p82p3"), currentReward.keepDays)
            if (countdown.longValue <= 1000) { // 倒计时即将结束
                delay(1000L)
                reloadFlag.intValue++ // 重置状态
            }
            delay(500L)
        }
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(
            rememberScrollState()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(Dimens.spacerSize))
        // Shown while countdown is zero or more, which includes the initial 0 before the first
        // poll.
        if (countdown.longValue >= 0) Text(
            stringResource(R.string.time_left) + TimeUtils.formatTimeLeft(
                countdown.longValue
            ), Modifier.background(ColorPalette.overlayFaint).padding(Dimens.horizontalPadding, 0.dp),
            style = MaterialTheme.typography.h3
        )

        collectTasks.forEach {
            // The item's callback restarts the refresh effect.
            QuestItem(it) {
                reloadFlag.intValue++ // 重置状态
            }
        }
    }
}
