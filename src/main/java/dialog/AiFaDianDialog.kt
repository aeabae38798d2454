/*
 * Shows an unlock dialog for as long as the given state holds an Unlock, and closing the dialog
 * clears that state. The single button picks an action from the unlock's url and the billing
 * checks on GameApp. With billing available and the has_billing flag set, it validates the product
 * id and clears both this state and GameUiState.currentUnlock. Without the flag it only shows a
 * toast, and without billing it opens the QQ group.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.unlock.Unlock
import app.battle.GameUiState
import app.battle.showSnackMessage
import app.navigation.MessageToaster
import app.pay.PayManager
import theme.Dimens
import ui.button.gameButton

@Composable
fun showAiFaDianDialog(unlock: MutableState<Unlock?>) {
    // Reading the state here makes this composable recompose when it changes, so any code that
    // sets it to null hides the dialog; the click handler works on this captured value.
    val currentUnlock = unlock.value
    if (currentUnlock != null) {
        CommonDialog(
            title = stringResource(R.string.unlock_feature),
            onDismiss = { clearUnlock(unlock) }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens.Q1Horizontal)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The unlock description appears only when billing is available, so otherwise the
                // dialog shows just the title and button.
                if (GameApp.instance.isBillingAvailable()) {
                    Text(
                        text = currentUnlock.desc,
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                }
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    gameButton(
                        text = stringResource(R.string.go_unlock),
                        onClick = {
                            // "0" means the unlock has no link target
                            if (currentUnlock.url != "0") {
                                if (GameApp.instance.isBillingAvailable()) {
                                    // Without has_billing the handler only shows the aifadian text
                                    // as a toast and leaves both states set, so the dialog stays
                                    // open.
                                    if (!GameApp.instance.resources.getBoolean(R.bool.has_billing)) {
                                        val aiFaDianText= GameApp.instance.resources.getString(R.string.aifadian)
                                        MessageToaster.show(aiFaDianText)
                                    } else {
                                        PayManager.validateProductId(currentUnlock.googleItemId)
                                        // Both the passed state and the global
                                        // GameUiState.currentUnlock are cleared so the dialog
                                        // closes and no stale unlock stays in GameUiState.
                                        unlock.value = null
                                        GameUiState.currentUnlock.value = null
                                    }
                                } else {
                                    // This path also keeps the dialog open, since neither state is
                                    // cleared.
                                    GameApp.instance.openQqGroup()
                                }
                            } else {
                                showSnackMessage(GameApp.instance.getWrapString(R.string.no_link_target))
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Only the passed state is reset here, so GameUiState.currentUnlock keeps its value, unlike on the
 * purchase path.
 */
private fun clearUnlock(unlock: MutableState<Unlock?>) {
    unlock.value = null
}
