/*
 * Supplies the body of a quit-room dialog as a BoxScope composable that shows only the quit tips
 * text in the h4 style, with no buttons of its own.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R

// 离开房间弹窗
object QuitRoomDialogSingletons {
    /**
     * Delegates to the private Content so a dialog host can render it inside its Box.
     */
    val quitRoomDialogContent: @Composable BoxScope.() -> Unit = {
        with(QuitRoomDialogContent) { Content() }
    }

    private object QuitRoomDialogContent {
        @Composable
        fun BoxScope.Content() {
            Text(
                text = stringResource(R.string.quit_tips),
                style = MaterialTheme.typography.h4
            )
        }
    }
}
