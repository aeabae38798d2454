/*
 * Shows the Story held in the given state as a dialog with its description, a four-column grid of
 * its cards and an action button. Each card id is resolved first against the ally pool, then
 * against the skill pool. The button's label and click depend on whether the story's unlock
 * condition is met and whether it is selected. Closing through the dialog's dismiss clears the
 * passed state, while the button's actions set GameUiState.currentStory to null.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ally.detail.SingleAllyView as singleAllyView
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.screen.background.ItemSize
import app.story.StoryManager
import theme.Dimens
import app.navigation.NavRouter
import app.ui.skill.skillCard as SkillCard
import ally.detail.SingleAllyView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.skill.isHeroSkill
import com.pelsalio.core.model.story.Story
import request.UnlockManager
import screen.equip.SingleHeroView

@Composable
fun StoryDetailDialog(story: MutableState<Story?>) {
    // Nothing is drawn while the state is null; inside run, name, desc, unlockId, showCard and
    // selected are read from the Story receiver.
    story.value?.run {
        CommonDialog(name, onDismiss = {
            clearStory(story)
        }, height = Dimens.dialogHeight * 1.1f) {
            // The unlock record is fetched on every recomposition and drives both the button text
            // and the click branch below.
            val unlockMeta = SettingsHolder.getInstance().gameCore.getUnlockById(unlockId)
            val isUnlock = UnlockManager.isUnlockConditionMet(unlockMeta)
            Column(
                modifier = Modifier.padding(horizontal = Dimens.itemPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = desc,
                    color = Color.Black,
                    style = MaterialTheme.typography.h4
                )
                Spacer(modifier = Modifier.size(Dimens.gapSize()))
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemPadding),
                ) {
                    items(showCard.size, contentType = { null }) {
                        val itemId = showCard[it]
                        // Allies are checked before skills, so an id present in both pools shows
                        // the ally.
                        val ally = GameCore.instance.allyPool.firstOrNull { candidate -> candidate.id == itemId }
                        if (ally != null) {
                            SingleAllyView(ally, size = ItemSize.LargePlus)
                        } else {
                            // An id matching neither pool leaves its grid cell empty rather than
                            // failing.
                            val skill = GameCore.instance.skillPool.firstOrNull { candidate -> candidate.id == itemId }
                            if (skill != null) {
                                // Hero skills use the hero view; every other skill is shown as a
                                // skill card.
                                if (skill.isHeroSkill) {
                                    SingleHeroView(skill, ItemSize.LargePlus)
                                } else {
                                    SkillCard(skill = skill, size = ItemSize.LargePlus)
                                }
                            }
                        }

                    }
                }
                Spacer(modifier = Modifier.size(Dimens.gapSize()))
                // When actions are hidden, the button is not composed at all, leaving the dialog
                // read-only.
                val lock = SettingsHolder.getInstance().actionsHidden.value
                if (!lock) {
                    // Lock state is tested first, so a locked story shows go_get even if selected
                    // is true; an unlocked, unselected story shows do_select, and an unlocked,
                    // selected one shows cancel.
                    val text = when {
                        !isUnlock -> {
                            stringResource(R.string.go_get)
                        }

                        !selected -> {
                            stringResource(R.string.do_select)
                        }

                        else -> {
                            stringResource(R.string.cancel)
                        }
                    }
                    gameButton(
                        text = text,
                        color = ButtonColor.Red,
                        size = ButtonSize.Medium,
                        onClick = {
                            if (isUnlock) {
                                // this@run names the Story receiver, so the tapped story is
                                // toggled in StoryManager.
                                StoryManager.toggleStory(this@run)
                                GameUiState.currentStory.value = null
                            } else {
                                // Any url value other than the string "0" opens sell tab 2;
                                // otherwise the unlock description is shown as a snack message and
                                // the dialog stays open.
                                if (unlockMeta.url != "0") {
                                    NavRouter.openSellTab(2)
                                    GameUiState.currentStory.value = null
                                } else {
                                    SnackMessages.showSnackMessage(unlockMeta.desc)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Dismissing sets the shared state to null, which makes the run block above skip drawing the
 * dialog on the next composition.
 */
private fun clearStory(story: MutableState<Story?>) {
    story.value = null
}
