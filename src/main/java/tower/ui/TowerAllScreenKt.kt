/*
 * Builds the tower mode screen: a horizontal pager over a navigation tab bar inside the game
 * background, with one page per entry in the shared tab list. Tower battle state is restored once
 * when the screen enters composition, before the pages depend on it. Each page index goes to the
 * floor challenge list, the tower shop or the ranking. The challenge list reads the highest
 * cleared floor id and the tower pool to label and colour each floor row.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.battle.SettingsHolder
import app.battle2.battleIcon
import app.battle2.typeName
import game.pvp.AllRankData
import screen.rank.RankPage
import screen.sell.SellPage
import theme.Dimens
import ui.button.EffectButton

/**
 * A top-level property, so the three labels are resolved once, on first read, through
 * GameApp.instance, and every TowerAllScreen shares this one list; its size sets the pager's page
 * count.
 */
val tabs: SnapshotStateList<String> = mutableStateListOf(GameApp.instance.getWrapString(R.string.tower_tab1),
    GameApp.instance.getWrapString(R.string.tower_tab2),
    GameApp.instance.getWrapString(R.string.tower_tab3))

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TowerAllScreen() {
    // remember hands back the same global list object rather than a copy, and since it is a
    // SnapshotStateList, adding or removing labels would change the page count read below.
    val tabItems = remember { tabs }
    // pageCount is a lambda, so the pager re-reads tabItems.size instead of fixing it at creation;
    // with three labels the pages are 0, 1 and 2.
    val pagerState = rememberPagerState(pageCount = { tabItems.size })

    // Keyed on Unit, so restoreState runs once each time the screen enters composition and not on
    // recompositions; leaving and returning runs it again.
    LaunchedEffect(Unit) {
        TowerBattle.restoreState()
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
            NavigationTab(pagerState, tabItems, TowerBattle.buildFlagList())
        }
    }
}

/** The tower ranking, kept while the app runs so that returning to the tab does not fetch again. */
val towerRanks = mutableStateOf(listOf<AllRankData>())

/**
 * The tabs of the tower screen: 0 the floors to challenge, 1 the tower shop (the cleared floors'
 * boxes, sells of type 24), whose dot buildFlagList gives, 2 the ranking.
 */
@Composable
fun TowerPage(page: Int) {
    // Any index other than 0 or 1 falls to the ranking, so a fourth tab would also show ranks.
    when (page) {
        0 -> TowerChallengePage()
        1 -> SellPage(listOf(24), sellsRaw = TowerBattle.clearedFloorSells())
        // Tower ranks come from the general rank list as type 6, after RankScreen's five.
        else -> RankPage(rankType = 6, data = towerRanks) { record, _ ->
            Text(stringResource(R.string.tower_level) + " " + record.towerLevel, style = MaterialTheme.typography.h3)
        }
    }
}

/** Every floor, lowest first: its icon, layer, type and whether it is cleared. A tap enters the next uncleared floor. */
@Composable
fun TowerChallengePage() {
    // Reading .value during composition subscribes this page, so a change to the cleared id
    // recomposes the rows with new labels and colours.
    val cleared = TowerBattle.getMaxClearedTowerId().value
    val towers = SettingsHolder.instance.gameCore.towerPool
    LazyColumn(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Rows are composed lazily by index, in the pool's order; cleared state is judged by
        // tower.id, not by this index.
        items(towers.size) { index ->
            val tower = towers[index]
            // The tap passes the row's tower whatever its colour; whether entry is allowed is left
            // to tryEnterTower.
            EffectButton(onClick = { TowerBattle.tryEnterTower(tower) }) {
                Row(
                    Modifier.fillMaxWidth().padding(Dimens.itemSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(tower.battleIcon()), contentDescription = tower.typeName(), modifier = Modifier.size(Dimens.iconHeight))
                    Spacer(Modifier.size(Dimens.itemSpacing))
                    // With cleared = 5, floor id 5 shows no suffix in white, id 6 shows the
                    // not-done suffix in white, and id 7 and above show it in gray, so only the
                    // next floor stands out.
                    Text(
                        "${stringResource(R.string.tower_level)} ${tower.layer}  ${tower.typeName()}" +
                            if (tower.id > cleared) " " + stringResource(R.string.tower_not_done) else "",
                        color = if (tower.id > cleared + 1) Color.Gray else Color.White,
                        style = MaterialTheme.typography.h3
                    )
                }
            }
        }
    }
}
