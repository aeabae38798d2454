/*
 * Holds the settings for one confirmation alert: its texts, height and frame drawable, extra
 * composable content, and confirm, cancel and dismiss callbacks.
 */
package dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

 /**
  * Default arguments are evaluated on every construction, so GameApp.instance must already exist.
  * Callbacks and extraContent default to no-ops, so an unset action does nothing.
  */
 data class CommonAlert(
    val title: String = GameApp.instance.getWrapString(R.string.please_confirm),
    val content: String = "",
    val cancelText: String = GameApp.instance.getWrapString(R.string.cancel),
    val confirmText: String = GameApp.instance.getWrapString(R.string.confirm),
    val onlyConfirm: Boolean = false,
    val heightInDp: Dp = Dimens.defaultAlertHeight(),
    val frame: Int = R.drawable.common_window,
    val extraContent: @Composable ColumnScope.() -> Unit = {},
    val onConfirm: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val onDismiss: () -> Unit = {},
)
