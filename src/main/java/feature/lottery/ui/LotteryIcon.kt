/*
 * Shows the lottery entry icon only when unlock 18's condition is met and time sync is enabled. It
 * restores lottery state once when it first appears. The trial flag from LotteryStore picks the
 * route, icon, title and which stored flag controls the red dot, so all four always belong to the
 * same variant.
 */
package feature.lottery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.lottery.LotteryStore
import app.navigation.NavRouter
import app.navigation.TimeUtils
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun LotteryIcon(modifier: Modifier = Modifier) {

    val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(18)

    val unlockCheck = UnlockManager.isUnlockConditionMet(unlock)

    // If either check fails, nothing is emitted, so the caller's modifier and slot stay empty.
    if (unlockCheck && TimeUtils.isTimeSyncEnabled()) {

        // Keyed on Unit, the restore runs once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            LotteryStore.restoreLotteryState()
        }
        // This value is read during composition, and the onClick lambda captures it, so the route
        // opened always matches the icon shown.
        val trial = LotteryStore.isTrialActive

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Translating in the graphics layer moves only the drawing by iconOffset pixels; the
            // Column still reserves the button's unshifted space.
            EffectButton(
                modifier = Modifier.graphicsLayer { translationY = Dimens.iconOffset.toPx() },
                onClick = {
                    NavRouter.navigate(if (trial) "lottery_screen1" else "lottery_screen2")
                }
            ) {
                Image(
                    painter = painterResource(if (trial) R.drawable.lottery1_icon else R.drawable.lottery2_icon),
                    modifier = Modifier.size(ItemSize.LargePlus.itemSize),
                    contentDescription = null
                )
                // Red dot while the flag for the current lottery variant is not set yet
                val lotteryReadTag = trial && !KeyValueStore.getBoolean("a0p6x1")
                        || !trial && !KeyValueStore.getBoolean("a0p6x2")
                if (lotteryReadTag) {
                    // Placed at the top-end corner and inset by one twentieth of the icon size, so
                    // the dot stays inside the icon's bounds.
                    Image(
                        painter = painterResource(R.drawable.red_icon),
                        modifier = Modifier.align(Alignment.TopEnd).padding(ItemSize.LargePlus.itemSize / 20).size(Dimens.redIconSize),
                        contentDescription = null,
                    )
                }
            }
            Spacer(Modifier.size(Dimens.spacerSize))
            // Fixed to the frame width and capped at two centred lines, so long titles wrap
            // instead of widening the column.
            Text(
                text = stringResource(if (trial) R.string.lottery_title1 else R.string.lottery_title2),
                modifier = Modifier.width(ItemSize.LargePlus.frameSize),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.h5
            )
        }
    }
}
