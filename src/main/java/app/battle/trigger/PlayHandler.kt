/*
 * Shows a clickable row with an information icon and text naming the event's play type, looked up
 * in playNames by event.play. Tapping the row does not open a dialog directly. It sets
 * GameUiState.dialogState to a CommonAlert whose title and content come from playNames and
 * playTexts for the same play key, and whatever observes that state displays it.
 */
package app.battle.trigger

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.skilltext.PlayCatalog.playNames
import app.skilltext.PlayCatalog.playTexts
import app.theme.iconSize
import app.theme.spacerSize
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import dialog.CommonAlert
import ui.button.EffectButton

/**
 * 玩法规则入口，点击弹出规则说明
 */
@Composable
fun PlayRuleRow(event: Event) {
    // The click only writes dialog state through showRules, so the row itself holds no dialog
    // state.
    EffectButton(onClick = { showRules(event) }) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.common_information),
                contentDescription = stringResource(R.string.explain),
                modifier = Modifier.size(iconSize)
            )
            Spacer(Modifier.size(spacerSize))
            Text(
                text = stringResource(R.string.click_to_see) + playNames[event.play] + stringResource(
                    R.string.rules
                ),
                color = Color.Black,
                style = MaterialTheme.typography.h4
            )
        }
    }
}

/**
 * 显示 play 类型规则说明对话框
 */
private fun showRules(event: Event) {
    // Any newline in the play name is removed for the title. When playTexts has no entry for this
    // play, the content falls back to an empty string.
    GameUiState.dialogState.value = CommonAlert(
        title = playNames[event.play]?.replace("\n", "") + GameApp.instance.getWrapString(
            R.string.rules
        ),
        content = playTexts[event.play] ?: "",
        onlyConfirm = true
    )
}
