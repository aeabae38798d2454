package tower.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.battle2.TowerBattle
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * Built once when this file is first loaded, from GameApp strings, so GameApp must exist by then
 * and later language changes are not picked up.
 */
val tabs: SnapshotStateList<String> = mutableStateListOf(GameApp.getInstance().getWrapString(R.string.tower_tab1),
    GameApp.getInstance().getWrapString(R.string.tower_tab2),
    GameApp.getInstance().getWrapString(R.string.tower_tab3))

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TowerAllScreen() {
    // remember holds the shared top-level list itself, so any edit to tabs reaches every screen
    // using it.
    val tabItems = remember { tabs }
    val pagerState = rememberPagerState(pageCount = { tabItems.size })

    // Runs after the first composition, once per entry, so the first frame may show state from
    // before the restore.
    LaunchedEffect(Unit) {
        TowerBattle.instance.restoreState()
    }

    GameBackground(
        title = stringResource(R.string.tower_mode)
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 使用 HorizontalPager 来处理滑动
            HorizontalPager(
                state = pagerState, modifier = Modifier.weight(1f).fillMaxWidth()
            ) { page ->
                TowerPage(page)
            }

            // 导航栏
            NavigationTab(pagerState, tabItems, TowerBattle.instance.buildFlagList())
        }
    }
}
