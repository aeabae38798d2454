/*
 * Shows a dialog with the details of a buff on a role. It is driven by a nullable state that holds
 * the buff and role pair, and setting that state to null closes the dialog. A combined buff
 * expands into all of the role's buffs with the same combined id. Each buff gets a block with its
 * name, source skill, effect, layers and remaining turns.
 */
package ui.buff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.logic.skill.getRealDesc
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.util.realValueToDotWithOneDigits
import dialog.CommonDialog

@Composable
fun BuffDetailDialog(
    switch: MutableState<Pair<Buff, Role>?>
) {
    // While the state is null nothing is composed, so the dialog stays hidden until a caller
    // stores a pair.
    val pair = switch.value ?: return
    val buff = pair.first
    val roleWithBuffList = pair.second
    val title = buff.name
    CommonDialog(
        title,
        onDismiss = remember(switch) {
            // The dismiss callback is remembered per state object, so recompositions reuse one
            // lambda. Clearing the state makes the next composition return early at the null
            // check.
            fun() {
                switch.value = null
            }
        }
    ) {
        Column(
            Modifier.fillMaxSize().padding(start = Dimens.contentPadding).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A combined buff lists every buff of the role that shares its combined id
           val buffList = if (buff.isCombined()){
               // Matches keep the order of the role's buffList. If no buff there shares the id,
               // the dialog shows only its title.
               roleWithBuffList.buffList.filter {
                   it.combinedId == buff.combinedId
               }
           } else {
               listOf(buff)
           }
            Spacer(Modifier.size(Dimens.contentPadding))
            buffList.forEach { childBuff ->
                Text(
                    stringResource(R.string.buff_name) + childBuff.name,
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Spacer(Modifier.size(Dimens.lineSpacing()))
                // A buff without a skill shows the label with an empty source.
                Text(
                    stringResource(R.string.buff_source) + (childBuff.skill?.name
                        ?: ""),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Spacer(Modifier.size(Dimens.lineSpacing()))
                // The granted skill's description takes priority. Only a buff without one shows
                // its numeric buffValue, formatted with one digit.
                Text(
                    stringResource(R.string.buff_effects) + (childBuff.grantedSkill?.getRealDesc()
                        ?: childBuff.buffValue.realValueToDotWithOneDigits()),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Spacer(Modifier.size(Dimens.lineSpacing()))
                Text(
                    stringResource(R.string.buff_layer) + childBuff.getLayerString(),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                Spacer(Modifier.size(Dimens.lineSpacing()))
                // Remaining turns are worked out against the role that carries the buff, then the
                // turn label is appended.
                Text(
                    stringResource(R.string.buff_time) + childBuff.leftTurnString(roleWithBuffList) + stringResource(
                        R.string.turn
                    ),
                    color = Color.Black,
                    style = MaterialTheme.typography.h3
                )
                // The larger section spacing separates one buff's block from the next.
                Spacer(Modifier.size(Dimens.sectionSpacing))
            }
        }
    }
}
