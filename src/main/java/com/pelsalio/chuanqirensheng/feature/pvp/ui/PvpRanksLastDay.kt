/*
 * Loads yesterday's PvP ranking from the server into the shared lastDayRanks state and renders it
 * as a lazy list. The list reads that state, so it redraws once the request's result is assigned.
 */
package com.pelsalio.chuanqirensheng.feature.pvp.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.battle.showSnackMessage
import app.datastore.KeyValueStore
import app.upload.ServerApi

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import game.pvp.AllRankData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer

import timber.log.Timber

@Composable
fun PvpRanksLastDay() {
    LaunchedEffect(Unit) {
        try {
            // After a 200 ms wait, a list that is already filled skips the request, so returning
            // to this page does not refetch it.
            delay(200)
            if (lastDayRanks.value.isNotEmpty())
                return@LaunchedEffect

            val ps = GameApp.instance.resources.getString(R.string.platform_channel)
            val data = ServerApi.fetchPvpLastDayRank(ps)
            // The response's message field holds JSON text, which is decoded into a list of
            // AllRankData.
            lastDayRanks.value = KeyValueStore.json.decodeFromString(
                ListSerializer(AllRankData.serializer()),
                data.message
            )

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // On any network or decode failure, lastDayRanks stays empty, so the next time this
            // page enters composition it tries again.
            Timber.e(e)
            showSnackMessage(GameApp.instance.getWrapString(R.string.net_error_retry))
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        addLastDayItems()
    }

}

private fun LazyListScope.addLastDayItems() {
    // Reading the size from state makes the list follow the fetch result, and lastDayItem builds
    // each row by index.
    items(lastDayRanks.value.size, itemContent = pvp.ui.PvpRanksLastDaySingletons.`lambda-2`)
}
