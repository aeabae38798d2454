/*
 * Shows one ranking list in a lazy column and loads it from the server once, when the composable
 * enters composition. The caller owns the MutableState that holds the list, so loaded data
 * outlives this composable, and a list that is not empty skips the network call. The server's JSON
 * message is decoded into AllRankData and written back to that state, which recomposes the column.
 * Each row gets a spacer, then singleRecord with the entry, its 1-based rank and the caller's
 * content lambda.
 */
package screen.rank

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.datastore.KeyValueStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import game.pvp.AllRankData
import app.battle.SnackMessages
import theme.Dimens
import timber.log.Timber
import app.upload.ServerApi

@Composable
fun RankPage(
    rankType:Int,
    data:MutableState<List<AllRankData>>,
    content:@Composable BoxScope.(AllRankData,Int) ->Unit,
){
    // Keyed on Unit, so the fetch runs once each time the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit){
        try {
            // The wait comes before the emptiness check, so a list that is filled during those 200
            // ms is not fetched again.
            delay(200)
            // Only fetch when this tab has nothing loaded yet
            if(data.value.isEmpty()){
                val gameCode = GameApp.instance.resources.getString(R.string.platform_channel)
                val response = ServerApi.fetchRanks(gameCode,rankType)
                data.value = KeyValueStore.json.decodeFromString(ListSerializer(AllRankData.serializer()), response.message)
            }
        }catch (e:Exception){
            // Rethrowing cancellation lets the coroutine stop when the page leaves composition,
            // instead of showing a network error.
            if (e is CancellationException) throw e
            Timber.e(e)
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.net_error_retry))
        }
    }
    LazyColumn(
        Modifier.fillMaxSize().paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The rank passed on is the index plus one, so index 0 is shown as rank 1.
        items(data.value.size) {
            Spacer(Modifier.size(Dimens.itemSpacing))
            singleRecord(data.value[it], it + 1, content)
        }
    }
}
