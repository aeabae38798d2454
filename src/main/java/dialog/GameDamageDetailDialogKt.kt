/*
 * Shows a scrollable dialog of damage figures read from a BattleInfo, and only while a shared
 * Boolean state is true. Closing the dialog sets that state to false, so the caller's state alone
 * decides whether the dialog appears again.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.info.BattleInfo

/**
 * 展示伤害详情弹窗。
 *
 * @param alertDialog 控制弹窗显隐的状态
 * @param battleInfo 用于读取伤害详情数据的战斗信息
 */
@Composable
fun showDamageDetailDialog(
    alertDialog: MutableState<Boolean>,
    battleInfo: BattleInfo
) {
    // While the state is false nothing is composed. Setting it to true elsewhere triggers a
    // recomposition that builds the dialog.
    if (alertDialog.value) {
        val title = stringResource(R.string.damage_details)
        // Every dismiss request goes through dismissDialog, which clears the same state checked
        // above.
        CommonDialog(
            title = title,
            onDismiss = { dismissDialog(alertDialog) }
        ) {
            // The vertical scroll keeps long summary text reachable when it is taller than the
            // dialog. Vertical padding is zero, so only the sides are inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.dialogHorizontalPadding, vertical = 0.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing damageData or battleInfo renders an empty line instead of failing.
                Text(
                    text = battleInfo.damageData?.battleInfo.orEmpty(),
                    color = Color.Black,
                    style = MaterialTheme.typography.h4,
                )
                // Each figure line joins a localized label with a number and falls back to 0 when
                // damageData or damageValue is null. A null damageValue therefore shows the label
                // followed by 0.
                Text(
                    text = stringResource(R.string.normal_shield_blocks) +
                            (battleInfo.damageData?.damageValue?.normalShieldBlockedDamage ?: 0),
                    color = Color.Black,
                    style = MaterialTheme.typography.h4,
                )
                Text(
                    text = stringResource(R.string.all_shield_blocks) +
                            (battleInfo.damageData?.damageValue?.allShieldBlockedDamage ?: 0),
                    color = Color.Black,
                    style = MaterialTheme.typography.h4,
                )
                // Shows finalDamage after the two shield-blocked amounts, with the same fallback
                // to 0.
                Text(
                    text = stringResource(R.string.real_damage) +
                            (battleInfo.damageData?.damageValue?.finalDamage ?: 0),
                    color = Color.Black,
                    style = MaterialTheme.typography.h4,
                )
            }
        }
    }
}

/**
 * 关闭弹窗并重置显隐状态。
 *
 * @param state 需要重置的弹窗可见性状态
 */
private fun dismissDialog(state: MutableState<Boolean>) {
    // Writing false here makes the next recomposition of showDamageDetailDialog skip the dialog
    // entirely.
    state.value = false
}
