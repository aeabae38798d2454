/*
 * Shows today's PvP ranking as a lazy list backed by the shared ranks state. The server is queried
 * only when that state is empty, so ranks loaded on an earlier visit are reused.
 */
package pvp.ui

import com.pelsalio.chuanqirensheng.feature.pvp.ui.ranks
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.upload.ServerApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber

@Composable
fun PvpRanksToday() {
    // Keyed on Unit, so it runs once each time this composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            delay(200)
            if (ranks.value.isEmpty()) {
                val ret = ServerApi.fetchPvpTodayRank(
                    platform = GameApp.instance.resources.getString(
                        R.string.platform_channel
                    )
                )
                // The response message is parsed as a JSON list of AllRankData; a parse error
                // falls into the generic catch below.
                ranks.value = KeyValueStore.json.decodeFromString(
                    ListSerializer(AllRankData.serializer()), ret.message
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen during the delay or the request
            // ends the coroutine without showing a network error.
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.net_error_retry)
            )
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        addRankItems()
    }
}

fun LazyListScope.addRankItems() {
    // The item count follows ranks.value.size, so the list grows once the fetch assigns ranks;
    // each row is drawn by the shared PvpRanksTodaySingletons lambda.
    items(count = ranks.value.size, itemContent = PvpRanksTodaySingletons.`lambda-2`)
}
