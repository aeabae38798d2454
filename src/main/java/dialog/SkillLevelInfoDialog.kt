/*
 * Shows a dialog listing every level of one skill, with the level held in the given state
 * highlighted. The dialog appears only while that state is non-null; dismissing or confirming sets
 * it to null, so the next recomposition returns early and the dialog is gone.
 */
package dialog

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
import androidx.compose.ui.text.buildAnnotatedString
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import app.battle.SettingsHolder
import app.skill2.getRealDescColorful
import theme.Dimens
import ui.button.ButtonColor
import ui.button.GameButton

@Composable
fun SkillLevelInfoDialog(result: MutableState<Skill?>) {
    val skill = result.value ?: return
    // Matching on mainId collects every level variant of the same skill, in skillPool order; if
    // none match, the list is empty but the confirm button still shows.
    val skills = SettingsHolder.instance.gameCore.skillPool.filter { it.mainId == skill.mainId }
    val level = skill.level
    // Remembering the callbacks per state object keeps the same lambda across recompositions.
    CommonDialog(
        title = stringResource(R.string.level_info),
        onDismiss = remember(result) {
            { clearSkill(result) }
        },
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.size(Dimens.contentPadding))
            // Weight 1f gives this column the space left after the fixed spacers and the button,
            // and it scrolls when the levels don't fit, so confirm stays visible.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                skills.forEach {
                    // Only the entry whose level equals the shown skill's level is black; for a
                    // skill shown at level 2 with three levels, Lv.1 and Lv.3 are grey.
                    Text(
                        buildAnnotatedString {
                            append("Lv.${it.level}:")
                        } + it.getRealDescColorful(MaterialTheme.typography.h4.toSpanStyle()),
                        color = if (it.level == level) Color.Black else Color.Gray,
                        style = MaterialTheme.typography.h4,
                    )
                    Spacer(Modifier.size(Dimens.contentPadding))
                }
                Spacer(Modifier.weight(1f))
            }
            GameButton(
                Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.confirm),
                buttonColor = ButtonColor.Orange,
                onClick = remember(result) {
                    { clearResult(result) }
                }
            )
            Spacer(Modifier.size(Dimens.bottomSpacing))
        }
    }
}

/**
 * Clearing the state hides the dialog on the next recomposition.
 */
private fun clearSkill(result: MutableState<Skill?>) {
    result.value = null
}

private fun clearResult(result: MutableState<Skill?>) {
    result.value = null
}
