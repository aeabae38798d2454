/*
 * Shows a holiday event entry as an image button with a title and, when possible, a countdown to
 * the launch time from TimeUtils. Nothing is drawn unless HolidayManager reports it is before the
 * ten-day deadline. A click opens the "holiday" route only if HolidayManager.isWithinTenDays()
 * holds, otherwise it shows a not-open snack message. A coroutine polls the clock every 500 ms,
 * and only when time sync is enabled.
 */
package feature.holiday.ui

import R.HolidayManager
import app.navigation.NavRouter
import app.navigation.TimeUtils
import app.battle.SnackMessages
import theme.Dimens
import ui.button.EffectButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay

@Composable
fun HolidayIcon(modifier: Modifier = Modifier) {
    // The early return hides the whole icon, including the button and countdown.
    if (!HolidayManager.isBeforeTenDayDeadline()) {
        return
    }
    val launchTime = TimeUtils.launchTimeMillis()
    // Zero means the clock has not been read yet, and the countdown check treats it as unknown.
    val currentTimeMillis = remember { mutableLongStateOf(0L) }
    // The Unit key starts the polling once when the icon enters composition; it is cancelled when
    // the icon leaves.
    LaunchedEffect(Unit) {
        // Without time sync the value stays 0, so the countdown never appears.
        if (!TimeUtils.isTimeSyncEnabled()) {
            return@LaunchedEffect
        }
        // Refresh the current time every half second for the countdown
        while (true) {
            currentTimeMillis.longValue = TimeUtils.now()
            delay(500)
        }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        EffectButton(
            modifier = Modifier.graphicsLayer {
                // Moves the button down by S1 in pixels at draw time, without changing the
                // column's layout.
                translationY = Dimens.S1.toPx()
            },
            onClick = {
                val isOpen = HolidayManager.isWithinTenDays()
                if (isOpen) {
                    NavRouter.navigate("holiday")
                } else {
                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.not_open))
                }
            },
        ) {
            Image(
                painter = painterResource(R.drawable.ic_shijihuodong),
                contentDescription = "holiday",
                modifier = Modifier.size(Dimens.T3_5()),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.size(Dimens.T1))
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(R.string.holiday_title),
            maxLines = 2,
            style = MaterialTheme.typography.h5
        )
        // For example, with launchTime 10,000 and now 9,500, it shows formatTimeLeft(500); once
        // now passes launchTime, the countdown disappears.
        if(currentTimeMillis.longValue != 0L && currentTimeMillis.longValue <= launchTime) {
            Text(
                text = TimeUtils.formatTimeLeft(launchTime - currentTimeMillis.longValue),
                style = MaterialTheme.typography.h6
            )
        }
    }
}
