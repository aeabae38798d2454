/*
 * Shows the quests as a paged view under a tab row whose titles come from tabTitles. The page
 * count follows that list's size. Each tab's red-dot flag comes from the matching TaskManager list
 * and is recomputed on every recomposition. Each page is drawn by QuestComposables.content.
 */
package ui.quest

import analytics.TaskManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * Titles are resolved once, when this top-level value is first initialized, and their order must
 * line up with the dot flags built in QuestAllScreen.
 */
val tabTitles = mutableStateOf(
    listOf(
        GameApp.instance.getWrapString(R.string.routine_quest),
        GameApp.instance.getWrapString(R.string.new_quest),
        GameApp.instance.getWrapString(R.string.one_time_quest),
    )
)

fun getTabCount() = tabTitles.value.size

@Composable
fun QuestAllScreen() {
    // The page count is read through a lambda, so assigning a new tabTitles list changes it; three
    // titles give pages 0 to 2.
    val pagerState = rememberPagerState(pageCount = { getTabCount() })
    GameBackground(title = stringResource(R.string.quest)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A tab shows a red dot when one of its tasks is reached but not yet opened.
            NavigationTab(pagerState, tabTitles.value, listOf(
                TaskManager.dailyTasks.find{ TaskManager.isTaskReached(it) && !it.opened } != null,
                TaskManager.newTasks.find{ TaskManager.isTaskReached(it) && !it.opened } != null,
                TaskManager.oneTimeTasks.find{TaskManager.isTaskReached(it) && !it.opened } != null
            ))
            HorizontalPager(pagerState, pageContent = QuestComposables.content)
        }
    }
}
