/*
 * Builds the ranking screen: a tab bar and a horizontal pager under a titled background, with one
 * page per entry in rankTitles. The five top-level states hold the lists for each ranking. They
 * live outside composition, so they keep their data after the screen closes until this screen
 * clears them again on entry.
 */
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
import app.screen.background.navigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData

/**
 * Evaluated once, on first access to this file's top-level values, and its size sets the pager's
 * page count.
 */
val rankTitles = listOf(
    GameApp.instance.getWrapString(R.string.life_rank_title),
    GameApp.instance.getWrapString(R.string.ending_rank_title),
    GameApp.instance.getWrapString(R.string.kill_rank_title),
    GameApp.instance.getWrapString(R.string.talent_rank_title),
    GameApp.instance.getWrapString(R.string.collect_rank_title)
)

/**
 * Each list starts empty, and an empty list is what makes RankPage fetch from the server.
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
        lifeRanks.value = listOf()
        endingRanks.value = listOf()
        collectRanks.value = listOf()
        killRanks.value = listOf()
        talentRanks.value = listOf()
    }

    // The page count comes from a lambda that reads rankTitles.size, which is 5 here.
    val pagerState = rememberPagerState { rankTitles.size }
    GameBackground(
        title = stringResource(R.string.rank_title)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            navigationTab(pagerState, rankTitles)
            HorizontalPager(pagerState, pageContent = ComposableSingletons.pagerLambda)
        }
    }
}
