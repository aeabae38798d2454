/*
 * Builds a framed draw screen: a header row with a countdown and the key-point display, then a
 * label image with pool and info buttons and the ally coupon item. DrawPage runs a loop that
 * recomputes the remaining time from a stored value every half second and navigates to login once
 * it reaches one second or less. The info icon and pool button call top-level functions that write
 * into shared GameUiState values.
 */
package draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.navigation.NavRouter
import app.navigation.TimeUtils
import app.screen.background.CurrentKeyPoint
import app.screen.background.InfoIcon
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import dialog.CommonAlert
import kotlinx.coroutines.delay
import lottery.DrawManager
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

@Composable
fun DrawLabel() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.pagePadding),
        contentAlignment = Alignment.TopStart
    ) {
        // aspectRatio fixes the height at width divided by 1.44, so a 360dp-wide label is 250dp
        // tall, and FillBounds stretches the image to exactly that box.
        Image(
            painter = painterResource(R.drawable.draw_label),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.44f),
            contentScale = ContentScale.FillBounds
        )
        // The button comes after the Image in the Box, so it is drawn on top of the image's
        // top-left corner.
        gameButton(
            modifier = Modifier.align(Alignment.TopStart).padding(Dimens.pagePadding),
            text = stringResource(R.string.pool_title),
            size = ButtonSize.MediumMinus,
            buttonColor = ButtonColor.Orange,
            onClick = { showPoolTip() },
        )
        InfoIcon(
            modifier = Modifier.align(Alignment.TopEnd).padding(Dimens.pagePadding), callback = { showDrawDialog() }
        )
    }
}

fun showDrawDialog() {
    // This replaces whatever dialogState currently holds with a new alert, so it needs
    // GameApp.instance to be set before it runs.
    GameUiState.dialogState.value = CommonAlert(
        title = GameApp.instance.getWrapString(R.string.draw_card), content = GameApp.instance.getWrapString(R.string.draw_info_content),
        onlyConfirm = true
    )
}

fun showPoolTip() {
    // This only sets tutorialDone to true and shows nothing itself.
    GameUiState.tutorialDone.value = true
}

@Composable
fun DrawPage() {
    // remember keeps the value across recompositions, and the starting value of 0 keeps the
    // countdown text hidden until the first loop pass.
    val countdownMillis = remember { mutableLongStateOf(0L) }
    LaunchedEffect(Unit) {
        // Refresh the countdown; once it has run out, go back to login.
        while (true) {
            // The value is recomputed on every pass from the current time and the stored long, so
            // a change to the stored value shows up within about half a second.
            countdownMillis.longValue = TimeUtils.remainingMillis(TimeUtils.now(), KeyValueStore.getLong("p12e3kl0"), 2)
            // With a 1000 ms threshold, a reading of 800 ms waits one more second and then
            // navigates. Cancelling the LaunchedEffect when DrawPage leaves composition is the
            // only thing that stops the loop.
            if (countdownMillis.longValue <= 1000L) {
                delay(1000)
                NavRouter.navigate("login")
            }
            delay(500L)
        }
    }
    Column(
        modifier = Modifier.paint(
            painter = painterResource(R.drawable.common_big_frame),
            contentScale = ContentScale.FillBounds
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(Dimens.gapSmall))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.rowPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The time is shown only while the countdown is positive and DrawManager reports the
            // bonus window. Otherwise the row holds just the key-point display.
            if (countdownMillis.longValue > 0 && DrawManager.isInBonusWindow()) {
                Text(stringResource(R.string.time_left) + TimeUtils.formatTimeLeft(countdownMillis.longValue), modifier = Modifier.padding(start = Dimens.titlePadding), style = MaterialTheme.typography.h3)
            }
            // The weighted spacer pushes CurrentKeyPoint to the right end whether or not the
            // countdown text is present.
            Spacer(modifier = Modifier.weight(1f))
            CurrentKeyPoint(enableClick = true, isDrawBox = true)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner column adds gapSmall padding above and below the label and coupon.
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = Dimens.gapSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DrawLabel()
                Spacer(modifier = Modifier.size(Dimens.gapMedium))
                AllyCouponItem()
                Spacer(modifier = Modifier.size(Dimens.gapLarge))
            }
        }
    }
}
