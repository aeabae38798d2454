/*
 * Drives a one-pick skill chooser from a single nullable state that holds a filter and a callback.
 * Null hides the dialog, and every way out, whether picking a skill or dismissing, sets the state
 * back to null. The filter is applied to TeamManager.allSkills each time the dialog body composes.
 * The matches fill a four-column grid in which both the card and its button make the same choice.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.game.TeamManager
import app.screen.background.ItemSize
import app.state.TutorialState
import app.ui.skill.skillCard
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import theme.Dimens
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

/**
 * The skill counterpart of SelectOneHeroDialog: a non-null state shows the dialog, listing the
 * owned skills that pass the pair's filter; choosing one runs the pair's action and closes it.
 */
@Composable
fun SelectOneSkillDialog(skillCallbackPair: MutableState<Pair<(Skill) -> Boolean, (Skill) -> Unit>?>) {
    // Destructuring gives the filter and the selection callback. A null state returns before
    // anything is drawn.
    val (filterFun, onSelect) = skillCallbackPair.value ?: return
    // The callback runs before the state is cleared. Dismissing skips both the callback and the
    // tutorial step.
    val choose: (Skill) -> Unit = { skill ->
        onSelect(skill)
        skillCallbackPair.value = null
        // The guide's skill stage (12) ends with the choice: the event screen's stage 13 follows.
        if (TutorialState.stage.value == 12) TutorialState.advanceStage()
    }
    CommonDialog(
        title = stringResource(R.string.select_skill),
        onDismiss = { skillCallbackPair.value = null },
    ) {
        val skills = TeamManager.allSkills.filter(filterFun)
        // Fixed(4) puts four skills in each row; nine matches, for example, fill two full rows and
        // one skill in a third. An empty filter result leaves the grid empty, and only dismissal
        // closes the dialog.
        LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxSize()) {
            items(skills.size) { index ->
                val skill = skills[index]
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // skillCard's onClick takes a Skill, so choose is passed to it directly and
                    // tapping the card picks the same way as the button.
                    skillCard(skill = skill, size = ItemSize.LargePlus, onClick = choose)
                    Spacer(Modifier.size(Dimens.itemGap))
                    gameButton(
                        text = stringResource(R.string.do_select),
                        size = ButtonSize.Small,
                        buttonColor = ButtonColor.Orange,
                        onClick = { choose(skill) }
                    )
                    Spacer(Modifier.size(Dimens.itemBottomGap))
                }
            }
        }
    }
}
