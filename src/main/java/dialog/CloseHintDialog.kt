/*
 * Shows caller content in a modal dialog with a heavily dimmed backdrop, with an optional
 * full-width close button below it. Both outside dismissal and the button call onClose. The button
 * appears only when showButton is true and the caller passed its own callback, which is detected
 * by comparing onClose with the shared emptyAction instance.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.pelsalio.chuanqirensheng.R
import ui.button.EffectButton

/**
 * Shared no-op default; CloseHintDialog checks onClose against this exact instance, so even a
 * caller's own empty lambda counts as a real callback.
 */
val emptyAction = {}

/**
 * 關閉提示的對話框。
 */
@Composable
fun CloseHintDialog(
    onClose: () -> Unit = emptyAction,
    showButton: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Turning off the platform default width lets the dialog take its width from the content.
    Dialog(
        onDismissRequest = {
            onClose()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // 背景顏色遮罩
        (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.9f)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                content()
            }

            // Lambdas compare by reference here, so only the default emptyAction object hides the
            // button.
            if (onClose != emptyAction && showButton) {
                EffectButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onClose()
                    },
                ) {
                    // The label is centred inside the button.
                    Text(
                        text = stringResource(R.string.close),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = MaterialTheme.typography.h3,
                    )
                }
            }
        }
    }
}
