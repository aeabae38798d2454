/*
 * Shows the current season's pass in the same two-tab layout, with tab labels, a tab strip and a
 * pager tied together through one pager state. Before drawing anything, it finds the lorviDorPool
 * entry whose season equals LorviDorManager2's current season and uses that entry's seasonName as
 * the title. Reward dots come from LorviDorManager2 and quest dots come from warPassTasks.
 */
package lorvidor.ui

import app.battle.SettingsHolder
import analytics.TaskManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import lorvidor.LorviDorManager2
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

@Composable
fun LorviDorScreen(){
    val tabs =  remember {
        mutableStateListOf(
            GameApp.instance.getWrapString(R.string.battle_pass_award),
            GameApp.instance.getWrapString(R.string.battle_pass_quest),
        )
    }
    // The page count is read through a lambda from tabs.size, so it follows the remembered label
    // list, which gives two pages here.
    val pagerState = rememberPagerState(
        pageCount = {
            tabs.size
        }
    )
    // first throws NoSuchElementException when no pool entry matches the current season. The
    // lookup is not remembered, so it runs again on each recomposition.
    val lorviDor = SettingsHolder.instance.gameCore.lorviDorPool
        .first { lorviDor ->
            lorviDor.season == LorviDorManager2.getCurrentSeason()
    }

    GameBackground(
        title = lorviDor.seasonName,
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Tab dots: claimable rewards on the first tab, reached but unopened tasks on the others
            val notificationDots = List(tabs.size) { index ->
                when (index) {
                    // Only index 0 goes to LorviDorManager2, and with two tabs, index 1 is the
                    // only index that scans warPassTasks.
                    0 -> LorviDorManager2.hasClaimableReward()
                    else -> TaskManager.warPassTasks.any { task ->
                        TaskManager.isTaskReached(task) && !task.opened
                    }
                }
            }
            NavigationTab.navigationTab(
                pagerState = pagerState,
                tabs = tabs,
                notificationDots = notificationDots
            )
            // weight(1f) gives the pager the Column height left after the tab strip, so each page
            // fills the rest of the screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ){ page->
                when(page){
                    // Every page other than 0 falls through to WarPassQuestScreen, so an added tab needs
                    // its own branch here.
                    0 ->{
                        warPassPage()
                    }
                    else->{
                        WarPassQuestScreen()
                    }
                }
            }
        }

    }
}
