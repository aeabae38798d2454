/*
 * Loads and shows the hall of fame. FamousScreen starts a one-shot effect that resets the settings
 * state, clears the shared list, fetches rank type 1 for this platform channel and decodes the
 * JSON reply into AllRankData records. The list is held in a file-level state, so getFamousItems
 * and famousRankList read what the effect writes, and composables reading it update when it
 * changes. RankPageContent draws a capped number of records in a lazy column over the page frame.
 */
package screen.rank

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import theme.Dimens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import com.pelsalio.chuanqirensheng.R as AppResources
import game.pvp.AllRankData
import app.settings.SettingsState
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.upload.ServerApi
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber

/**
 * Cap used by famousRankList; with 25 fetched records only the first 10 are kept.
 */
const val MAX_ITEMS = 10

private val famousItems = mutableStateOf(emptyList<AllRankData>())

/**
 * Returns the state object itself rather than its value, so callers can observe it and also assign
 * to it.
 */
fun getFamousItems() = famousItems

@Composable
fun FamousScreen() {
    // Keyed on Unit, so it runs once when the screen enters composition and is cancelled when the
    // screen leaves.
    LaunchedEffect(Unit) {
        SettingsState.instance.resetState()
        // Cleared before the request so an earlier visit's list is not shown while loading, and it
        // stays empty if the request fails.
        famousItems.value = emptyList()
        // The hall of fame lists the top of the life rank (ranks_v2 type 1), fetched afresh on each visit.
        try {
            val response = ServerApi.fetchRanks(GameApp.instance.resources.getString(AppResources.string.platform_channel), 1)
            // A malformed message makes decoding throw, which lands in the catch below like a
            // network failure.
            famousItems.value = KeyValueStore.json.decodeFromString(ListSerializer(AllRankData.serializer()), response.message)
        } catch (e: Exception) {
            // Cancellation is rethrown so leaving the screen stops the coroutine instead of
            // logging it and showing a network error.
            if (e is CancellationException) throw e
            Timber.e(e)
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.net_error_retry))
        }
    }

    GameBackground(
        title = stringResource(AppResources.string.famous_title),
        content = FamousScreenLambdas.background,
    )
}

/** The famous players kept for this screen, at most [MAX_ITEMS]. */
fun famousRankList(): List<AllRankData> = famousItems.value.take(MAX_ITEMS)

/** The first [rankPageCount] records of [allRankInfoList] on the page frame, each drawn by singleRecord with [rankPage]. */
@Composable
fun RankPageContent(
    rankPageCount: Int,
    allRankInfoList: List<AllRankData>,
    rankPage: @Composable BoxScope.(AllRankData, Int) -> Unit,
) {
    LazyColumn(
        Modifier.fillMaxSize().paint(painterResource(AppResources.drawable.common_page_frame), contentScale = ContentScale.FillBounds),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Row count is the smaller of the cap and the list size, so a cap of 10 with 4 records
        // gives 4 rows and no index goes past the list.
        items(minOf(rankPageCount, allRankInfoList.size)) {
            Spacer(Modifier.size(Dimens.itemSpacing))
            // it + 1 turns the zero-based row index into the displayed rank, so row 0 is rank 1.
            singleRecord(allRankInfoList[it], it + 1, rankPage)
        }
    }
}
