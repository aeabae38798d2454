/*
 * Shows a notice dialog whenever the shared callback state holds a function. It counts down eight
 * seconds, runs that function once, then clears the state so the dialog leaves composition. A
 * caller opens it by assigning a lambda to the MutableState.
 */
package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.Dimens
import dialog.CommonDialog
import dialog.emptyAction
import kotlinx.coroutines.delay

/**
 * 广告下线提示对话框
 *
 * callback 非空时展示，8 秒倒计时结束后执行该回调并将其清空。
 */
@Composable
fun AdBlockDialog(callback: MutableState<(() -> Unit)?>) {
    val action = callback.value
    if (action != null) {
        // remember keeps the counter across recompositions. When callback is cleared this block
        // leaves composition, so the next dialog starts again at 8.
        var remainingSeconds by remember { mutableIntStateOf(8) }

        // Keyed on Unit, so the countdown runs once each time the dialog enters composition. It is
        // cancelled if callback is set to null elsewhere before it ends.
        LaunchedEffect(Unit) {
            // 倒计时结束后自动执行回调
            while (remainingSeconds > 0) {
                delay(1000L)
                remainingSeconds--
            }
            // action is the value captured when the effect started, so a different lambda assigned
            // mid-countdown is not the one run here.
            action()
            // Cleared only after action() returns, which removes the dialog on the next
            // recomposition.
            callback.value = null
        }

        CommonDialog(
            title = "体验优化",
            onDismiss = emptyAction,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                androidx.compose.foundation.layout.Spacer(Modifier.size(Dimens.dialogTopSpacing))

                val line1 = "鉴于广告商强切交互广告，为保障体验，现下线广告。"
                val line2 = "接下来我们会参考论坛，做更多优化和平衡性调整，请大家多提意见。"
                val lines = listOf(line1, line2)

                Text(
                    text = lines.joinToString("\n\n", postfix = "\n"),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2,
                )

                // The red countdown line disappears once the counter reaches 0, just before the
                // callback runs.
                if (remainingSeconds > 0) {
                    androidx.compose.foundation.layout.Spacer(Modifier.size(Dimens.countdownSpacing))
                    Text(
                        text = "领取倒计时: $remainingSeconds" + "秒",
                        color = Color.Red,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h2,
                    )
                }

                // The weighted spacer takes the remaining column height below the text.
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    }
}
