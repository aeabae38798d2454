/*
 * Shows the PvP entry screen and, each time it enters composition, fills PvpManager's opponent
 * pool from the server's previous-day ranking. Saved PvP data is loaded and settings are reset
 * before any network work. The fetch is skipped when the clock check fails or when the pool
 * already holds opponents, so coming back to the screen reuses the earlier list. The layout comes
 * from gameBackground with a shared content lambda. SingleMapItem is a tappable icon tile with an
 * optional red badge and a caption.
 */
package pvp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.navigation.TimeUtils.isClockDrifted
import app.navigation.TimeUtils.now
import app.pvp.PvpManager
import app.screen.background.gameBackground
import app.screen.effect.ShadowImage
import app.settings.SettingsState
import app.theme.ColorPalette
import theme.Dimens
import app.upload.ServerApi
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import game.pvp.AllRankData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber
import ui.button.EffectButton

@Composable
fun PvpEntryScreen() {

    // Keyed on Unit, so the block runs once per entry into composition and is cancelled when the
    // screen leaves.
    LaunchedEffect(Unit) {
        PvpManager.loadSavedData()
        SettingsState.instance.resetState()
        try {
            val curTime = now()
            // Returning here leaves the pool unchanged, so no opponents are fetched while the
            // clock is flagged as drifted.
            if (isClockDrifted(curTime)) {
                return@LaunchedEffect
            }
            if (PvpManager.opponentPool.value.isNotEmpty())
                return@LaunchedEffect
            delay(200)
            val platformCode = GameApp.instance.resources.getString(R.string.platform_channel)
            // The response message is decoded as a JSON list of AllRankData. A failed request or
            // decode goes to the catch below and leaves the pool as it was.
            val allRank = ServerApi.fetchPvpLastDayRank(platformCode)
            // Skip our own entry and anyone already challenged
            PvpManager.opponentPool.value = KeyValueStore.json.decodeFromString(ListSerializer(AllRankData.serializer()), allRank.message)
                .filter { it.userId != GameApp.instance.sessionToken }
                .filter { !PvpManager.challengedKeys.contains(it.userId) }
        } catch (e: Exception) {
            // Cancellation is rethrown so that leaving the screen stops the coroutine instead of
            // logging it and showing the network-error snack.
            if (e is CancellationException) throw e
            Timber.e(e)
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.net_error_retry))
        }
    }



    val title = stringResource(R.string.pvp)
    gameBackground(
        backgroundRes = R.drawable.bg_pvp,
        title = title,
        color = ColorPalette.overlayFaint,
        content = PvpEntryScreenLambdas.contentLambda,
    )
}

/**
 * red is read during composition, so the badge tracks whatever state it reads. callback runs on
 * every tap of the tile.
 */
@Composable
fun SingleMapItem(
    modifier: Modifier,
    name: String,
    imageRes: Int,
    red: () -> Boolean,
    callback: () -> Unit
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            EffectButton(onClick = { callback() }) {
                // The tile is the base size plus the width and height pads, with the icon pinned
                // to its top center.
                Box(
                    modifier = Modifier
                        .width(Dimens.baseSize + Dimens.widthPad)
                        .height(Dimens.baseSize + Dimens.heightPad),
                    contentAlignment = Alignment.TopCenter
                ) {
                    ShadowImage(
                        modifier = Modifier.size(Dimens.iconSize),
                        resId = imageRes,
                    )
                    // When shown, the badge sits in the tile's top-end corner, inset by
                    // redIconInset.
                    if (red()) {
                        Image(
                            painter = painterResource(R.drawable.red_icon),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(
                                        Alignment.TopEnd,
                                    ).padding(Dimens.redIconInset)
                                    .size(Dimens.redIconSize),
                        )
                    }
                }
                Box(modifier = Modifier.align(Alignment.BottomCenter), contentAlignment = Alignment.Center) {
                    Text(name, style = MaterialTheme.typography.h1)
                }
            }
        }
    }
}
