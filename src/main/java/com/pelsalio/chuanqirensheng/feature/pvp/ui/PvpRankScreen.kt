/*
 * Builds the PvP ranking screen, which has a tab row bound to a two-page pager and a hint line
 * above the pages. Page 0 shows the current ranking through showPlayerRankRun, and page 1 shows
 * the previous day's ranking through PvpRanksLastDay. Both pages read the top-level ranks and
 * lastDayRanks states. The screen empties these on entry so each visit loads fresh data.
 */
package com.pelsalio.chuanqirensheng.feature.pvp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.screen.background.GameBackground
import app.screen.background.navigationTab
import pvp.ui.PvpRanksToday
import app.theme.startPadding

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import game.pvp.AllRankData

/**
 * Top-level state lives outside any composition, so its value survives leaving the screen.
 * PvpRanksLastDay treats an empty list as not yet loaded.
 */
val ranks = mutableStateOf(emptyList<AllRankData>())
val lastDayRanks = mutableStateOf(emptyList<AllRankData>())

@Composable
fun PvpRankScreen() {
    // Runs once each time the screen enters composition. Clearing both lists stops the pages from
    // reusing lists kept from an earlier visit.
    LaunchedEffect(Unit) {
        ranks.value = emptyList()
        lastDayRanks.value = emptyList()
    }
    // The page count comes from rankTitles, so tabs and pages always match.
    val pagerState = rememberPagerState { rankCount() }
    GameBackground(backgroundRes = R.drawable.bg_pvp_quest, title = stringResource(R.string.pvp_rank)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            navigationTab(pagerState, rankTitles)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(text = stringResource(R.string.last_pvp_rank_tips)
                    , modifier = Modifier.padding(start = startPadding)
                    ,style = MaterialTheme.typography.h3)
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Any index other than 0 or 1 shows an empty page, so a new title in rankTitles
                // also needs a branch here.
                when(it) {
                    0 -> PvpRanksToday()
                    1 -> PvpRanksLastDay()
                }
            }
        }
    }
}

/**
 * Resolved once, when this top-level property is first initialized, so GameApp.instance must
 * already exist by then.
 */
val rankTitles = listOf(
    GameApp.instance.getWrapString(R.string.pvp_rank1),
    GameApp.instance.getWrapString(R.string.pvp_rank2)
)

fun rankCount() = rankTitles.size
