package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Award
import dialog.AwardList
import dialog.CommonDialog
import ui.button.EffectButton

/**
 * The result of a monthly draw, shown while [award] holds what was drawn (MelmeZo updates it as
 * the draws come in). The exit button or a dismissal closes it.
 */
@Composable
fun MelmeZoResultDialog(award: MutableState<Award?>) {
    val value = award.value ?: return
    CommonDialog(title = stringResource(R.string.draw_title), onDismiss = { award.value = null }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                AwardList(award = value)
            }
            EffectButton(onClick = { award.value = null }, content = MelmeZoResultDialogSingletons.exitLambda)
        }
    }
}
