package bill.pay

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import dialog.CommonDialog

/**
 * Stand-in for the billing service's pay panel, which is not rebuilt here. While [shopOpen] is
 * true it shows that paying is not available; nothing is ever paid. Closing it resets the flag.
 */
object PayPanelDialog {
    @Composable
    fun showPanel(shopOpen: MutableState<Boolean>) {
        if (!shopOpen.value) return
        CommonDialog(
            title = stringResource(R.string.pay_order),
            onDismiss = { shopOpen.value = false },
        ) {
            Text(stringResource(R.string.pay_shut_down), color = Color.Black, style = MaterialTheme.typography.h3)
        }
    }
}
