/*
 * Shows the PvP quest screen: a themed background holds a header with a rank tip and a countdown
 * to the next daily refresh, above a scrolling framed list of quests. Three remembered states tie
 * it together: a task list filled by TaskListLoader, an integer counter whose increments trigger
 * reloads, and a filter string. A second effect runs RefreshCountdownEffect, which keeps the
 * countdown current and bumps the counter when the day rolls over. Each QuestItem can also bump
 * the counter through its refresh callback.
 */
package pvp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.theme.ColorPalette
import theme.Dimens
import app.navigation.TimeUtils
import ui.quest.QuestItem
import screen.equip.SearchView
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.task.GameTask

@Composable
fun PvpQuestContent() {
    // Milliseconds until the next daily refresh, written by the countdown effect and shown in the
    // header; it stays 0 until the first tick.
    val needRefreshTick = remember {
        mutableStateOf(0L)
    }
    GameBackground.gameBackground(
        backgroundRes = R.drawable.bg_pvp_quest,
        title = stringResource(R.string.pvp_quest),
        color = ColorPalette.overlayFaint
    ) {

        // Rendered by the list below; TaskListLoader clears and refills it on each reload.
        val actFilterTasks = remember { mutableStateListOf<GameTask>() }
        // Any increment, from a quest item or from the day rollover, changes the loader's key and
        // reloads the list.
        val actChangePoke = remember { mutableIntStateOf(0) }
        // An empty value shows every task; otherwise only tasks whose name contains it.
        val filterKey = remember {
            mutableStateOf("")
        }

        // A change in either the counter or the filter cancels a running load and starts a new
        // one.
        LaunchedEffect("${actChangePoke.intValue}${filterKey.value}") {
            TaskListLoader(actFilterTasks, filterKey)
        }

        // Keyed on the state object, which remember keeps the same, so the countdown starts once
        // and increments do not restart it.
        LaunchedEffect(actChangePoke) {
            RefreshCountdownEffect(needRefreshTick, actChangePoke)
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.size(Dimens.screenTopSpace))
            // The search box is only shown in Lite builds
            val missionsSearch = "hykbProductChina"
            if (missionsSearch.contains("Lite")) {
                SearchView(filterKey)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.padding(start = Dimens.rowHorizontalPadding),
                    text = stringResource(R.string.last_pvp_rank_tips),
                    style = MaterialTheme.typography.h3,
                )
                // The weighted spacer takes the free width, pushing the countdown to the right
                // edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    modifier = Modifier.padding(end = Dimens.rowHorizontalPadding),
                    text = stringResource(R.string.task_refresh_left_time) + TimeUtils.formatDuration(
                        needRefreshTick.value
                    ),
                    style = MaterialTheme.typography.h3,
                )
            }
            // Fills the remaining space, stretches the frame image over it and scrolls when the
            // quests overflow.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .paint(
                        painterResource(R.drawable.common_big_frame),
                        contentScale = ContentScale.FillBounds
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                actFilterTasks.forEach {
                    // A change reported by any single item reloads and re-sorts the whole list.
                    val clickBall: () -> Unit = { actChangePoke.intValue++ }
                    QuestItem(it, refresh = clickBall)
                    Spacer(Modifier.size(Dimens.questItemSpace))
                }
            }
        }
    }
}
