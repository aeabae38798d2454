/*
 * Shows a modal order-confirmation dialog driven by a shared nullable String state: null hides it,
 * and any other value shows it with that text as its second line. Writing null back to the state,
 * from the dismiss callback or the cancel button, closes it. A one-shot timer reveals the cancel
 * button once the dialog has been up long enough.
 */
package bill.pay

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelsalio.chuanqirensheng.R
import theme.Dimens
import ui.button.GameButton
import kotlinx.coroutines.delay

@Composable
fun PayBlockDialog(`switch`: MutableState<String?>) {
    // Returning early removes everything below from composition, so the remembered flag and the
    // timer are discarded and start over the next time a value is set.
    if (`switch`.value == null) return

    var hasShowCancelButton by remember {
        mutableStateOf(false)
    }

    // The cancel button only becomes available after 30 seconds of waiting
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per showing, and it is cancelled if the dialog leaves
        // composition before the delay ends.
        delay(30000L)
        hasShowCancelButton = true
    }

    // With both dismiss flags false, back presses and outside taps do not close the dialog, so in
    // practice the cancel button is the only way to clear the state from inside.
    Dialog(
        onDismissRequest = { `switch`.value = null },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = false,
            dismissOnBackPress = false,
        )
    ) {
        Box(
            Modifier
                .size(width = Dimens.dialogWidth, height = Dimens.dialogHeight)
                .padding(Dimens.dialogPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so the column is laid over it, and stretched to the box size whatever
            // the image's aspect ratio.
            Image(
                painterResource(R.drawable.common_window),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.horizontalPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(Dimens.topSpacing()))

                Text(
                    stringResource(R.string.order_confirming),
                    style = MaterialTheme.typography.h2,
                    color = Color.Black
                )

                Spacer(modifier = Modifier.size(Dimens.textSpacing()))

                // The elvis operator only satisfies the nullable type, because the null case
                // already returned above.
                Text(
                    text = `switch`.value ?: "",
                    style = MaterialTheme.typography.h2,
                    color = Color.Black,
                )

                // Takes all remaining height, which pushes the cancel button and the bottom gap to
                // the bottom of the window.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )


                if (hasShowCancelButton) {
                    GameButton(
                        text = stringResource(R.string.cancel),
                    ) {
                        // Clearing the state makes the early return hide the dialog on the next
                        // recomposition.
                        `switch`.value = null
                    }
                }

                Spacer(modifier = Modifier.size(Dimens.dialogPadding))
            }


        }

    }
}
