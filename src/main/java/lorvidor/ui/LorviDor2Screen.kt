/*
 * Builds a two-tab pass screen inside GameBackground, where a tab strip and a horizontal pager
 * share one pager state, so tapping a tab and swiping stay in step. The remembered tab labels set
 * the page count, and each tab's dot is worked out again from LorviDorManager and warPass2Tasks on
 * every recomposition.
 */
package lorvidor.ui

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
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import lorvidor.LorviDorManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

@Composable
fun LorviDor2Screen(){
    // The labels are remembered so they survive recomposition, and the pager's page count reads
    // their size, which gives two pages here.
    val tabs =  remember{
        mutableStateListOf(
            GameApp.instance.getWrapString(R.string.battle_pass_award),
            GameApp.instance.getWrapString(R.string.battle_pass_quest),
        )
    }

    // pageCount is a lambda, so the pager reads tabs.size each time it needs the count rather than
    // once when the state is created.
    val pagerState = rememberPagerState(
        pageCount = { tabs.size }
    )

    GameBackground(
        title = stringResource(R.string.war_pass2),
    ){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Tab dots: claimable rewards on the first tab, reached but unopened tasks on the others
            val notificationDots = List(tabs.size){index->
                when(index){
                    // Index 0 asks LorviDorManager, and with two tabs, index 1 is the only index
                    // that scans warPass2Tasks.
                    0 -> LorviDorManager.hasClaimable()
                    else -> TaskManager.warPass2Tasks.any { task->
                        TaskManager.isTaskReached(task) && !task.opened
                    }
                }
            }
            NavigationTab.navigationTab(
                pagerState = pagerState,
                tabs = tabs,
                notificationDots = notificationDots
            )
            // weight(1f) gives the pager the Column height left below the tab strip.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ){page->
                when(page){
                    0->{
                        // Page 0 shows the rewards page, and every other page shows the quest
                        // list.
                        renderPage()
                    }
                    else->{
                        WarPass2QuestScreen()
                    }
                }
            }
        }

    }
}
