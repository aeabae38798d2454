package screen.rank

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import app.screen.background.NavigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData

/**
 * Resolved once, on first access to this file's properties. The order must match the page indexes
 * in the pager below.
 */
val rankTitles = listOf(
    GameApp.instance.getWrapString(R.string.life_rank_title),
    GameApp.instance.getWrapString(R.string.ending_rank_title),
    GameApp.instance.getWrapString(R.string.kill_rank_title),
    GameApp.instance.getWrapString(R.string.talent_rank_title),
    GameApp.instance.getWrapString(R.string.collect_rank_title)
)

/**
 * These live at top level, so loaded lists outlive the screen and are shared by every RankScreen.
 */
val lifeRanks = mutableStateOf(listOf<AllRankData>())
val endingRanks = mutableStateOf(listOf<AllRankData>())
val killRanks = mutableStateOf(listOf<AllRankData>())
val talentRanks = mutableStateOf(listOf<AllRankData>())
val collectRanks = mutableStateOf(listOf<AllRankData>())

@Composable
fun RankScreen(){

    // Clear cached ranks so every tab reloads when the screen opens
    LaunchedEffect(Unit){
        // Emptying every list makes each page's isEmpty check fetch fresh data when the screen
        // opens.
        lifeRanks.value = listOf()
        endingRanks.value = listOf()
        collectRanks.value = listOf()
        killRanks.value = listOf()
        talentRanks.value = listOf()
    }

    // The page count comes from rankTitles. Any page index without a branch below renders nothing.
    val pagerState = rememberPagerState { rankTitles.size }
    GameBackground.GameBackground(
        title = stringResource(R.string.rank_title)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NavigationTab.NavigationTab(pagerState,rankTitles)
            HorizontalPager(pagerState){
                when(it){
                    // rankType is the page index plus one, from 1 to 5.
                    0 -> RankPage(1, lifeRanks, RankRecord::SingleLifeRecord)
                    1-> RankPage(2, endingRanks, RankRecord::SingleEndingRecord)
                    2-> RankPage(3, killRanks, RankRecord::SingleKillRecord)
                    3-> RankPage(4, talentRanks, RankRecord::SingleTalentRecord)
                    4-> RankPage(5, collectRanks, RankRecord::SingleCollectRecord)
                }
            }
        }
    }
}
