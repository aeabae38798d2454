/*
 * Builds the PvP opponent-selection screen content as a Compose lambda with a BoxScope receiver. A
 * launched effect fetches ranked records from the server for the current base score and filters
 * them into PvpManager.opponentPool. It tops the pool up with generated opponents when it holds
 * fewer than five, then calls loadOpponentsIfEmpty. The column below reads PvpManager state, so it
 * recomposes as that state changes. It lists currentOpponents and, while the pool is non-empty,
 * shows a refresh button plus the daily challenge and refresh counters.
 */
package pvp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.datastore.KeyValueStore
import app.pvp.PvpManager
import app.pvp.RefreshLimiter
import app.reward.VipManager
import app.battle.SnackMessages
import app.theme.ColorPalette
import app.theme.largeSpacing
import app.theme.mediumSpacing
import app.theme.screenPadding
import app.theme.smallSpacing
import app.upload.ServerApi
import game.pvp.AllRankData
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.util.RANDOM
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber
import kotlin.math.min

object PvpChooseEnemySingletons {
    val composableLambda: @Composable BoxScope.() -> Unit = {
        LaunchedEffect(PvpManager.baseScore.value) {
            try {
                delay(200)
                val jsonString =
                    ServerApi.fetchPvpRankData(
                        GameApp.instance.resources.getString(AppResources.string.platform_channel),
                        PvpManager.baseScore.value.toString()
                    )

                // The response's message field holds the JSON list of rank records; a decode
                // failure throws and lands in the generic catch below, just like a network error.
                val fetchedData =
                    KeyValueStore.json.decodeFromString(
                        ListSerializer(AllRankData.serializer()),
                        jsonString.message
                    )
                // Skip our own record, opponents already challenged and records without units
                PvpManager.opponentPool.value =
                    fetchedData
                        .filter {
                            it.userId != GameApp.instance.getSessionToken()
                        }.filter {
                            !PvpManager.challengedKeys.contains(it.userId) &&
                                it.pvpData
                                    .allyIds
                                    .isNotEmpty()
                        }

                // Example: if three records survive the filters, 3 < 5, so the shuffled generated
                // list is appended after those three.
                if (PvpManager.opponentPool.value.size < 5) {
                    PvpManager.opponentPool.value =
                        PvpManager.opponentPool.value + PvpManager.generateOpponents().shuffled(RANDOM)
                }
                // Runs on both the success and failure paths, after the pool has been updated.
                PvpManager.loadOpponentsIfEmpty()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from a key change or leaving composition stops the
                // coroutine instead of showing the network-error snack.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.net_error_retry))
                // Fall back to generated opponents when the server list can't be loaded
                if (PvpManager.opponentPool.value.size < 5) {
                    // On failure the pool keeps whatever it held before; generated opponents are
                    // appended only when it has fewer than five, and here they are filtered
                    // against challengedKeys.
                    PvpManager.opponentPool.value += (
                        PvpManager
                            .generateOpponents()
                            .shuffled(RANDOM)
                            .filter {
                                !PvpManager.challengedKeys.contains(it.userId)
                            }
                    )
                }
                PvpManager.loadOpponentsIfEmpty()
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(vertical = screenPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PvpTopDataRow(
                Modifier
                    .fillMaxWidth()
                    .padding(top = screenPadding)
                    .background(ColorPalette.borderStrong)
            )
            Spacer(Modifier.size(smallSpacing))
            // Each current opponent gets one SinglePvpRecord row; an empty list renders nothing
            // between the spacers.
            PvpManager.currentOpponents.value.forEach {
                SinglePvpRecord(it)
            }
            Spacer(Modifier.size(mediumSpacing))
            // The refresh button and both counters are hidden while the pool is empty.
            if (PvpManager.opponentPool.value.isNotEmpty()) {
                gameButton(
                    text = stringResource(AppResources.string.refresh),
                    size = ButtonSize.Big,
                    enable = RefreshLimiter.canRefresh(),
                    buttonColor = ButtonColor.Green,
                    onClick = { PvpManager.refreshOpponents() }
                )
                Spacer(Modifier.size(largeSpacing))
                // Shows challengeCount capped at the daily limit of 10 plus vipCostBonus; with a
                // bonus of 2 and 14 challenges, the text reads 12 of 12.
                Text(
                    stringResource(
                        AppResources.string.today_pvp_num,
                        min(
                            PvpManager.challengeCount.value,
                            10 + VipManager.vipCostBonus
                        ),
                        10 + VipManager.vipCostBonus
                    ),
                    color = Color.White,
                    style = MaterialTheme.typography.h3
                )

                // The refresh count is capped at a fixed 10, so 12 refreshes display as 10 of 10.
                Text(
                    stringResource(
                        AppResources.string.today_pvp_refresh_num,
                        min(RefreshLimiter.refreshCount.value, 10),
                        10
                    ),
                    color = Color.White,
                    style = MaterialTheme.typography.h3
                )
            }
        }
    }
}
