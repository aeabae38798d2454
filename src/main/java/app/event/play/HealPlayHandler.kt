/*
 * Shows an event panel where the player picks up to two allies to revive and then confirms. Each
 * of the two slots, when tapped, puts a selection predicate and a setter into
 * GameUiState.allyCallbackPair, so the next ally chosen elsewhere fills that slot. Confirming
 * plays the flash effect, revives the chosen allies through TeamManager and resolves the event.
 * With both slots empty, a leave button resolves it instead. onEventResolved empties both slots
 * for the next use.
 */
package app.event.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.trigger.EventContentView
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.screen.background.ItemSize
import app.screen.effect.flashEffect
import app.screen.effect.newTurnEffect
import theme.Dimens
import app.ui.skill.EmptyIconView as emptyIconView
import ally.detail.SingleAllyView as singleAllyView
import ui.arena.healEffect
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event

class HealPlayHandler(
    override val skippable: Boolean = true,
    private val repeatable: Boolean = false,
    priority: Int = 4
) : EventContentView() {
    /**
     * isReady reports the repeatable flag and isWon reports the skippable flag, both given to the
     * constructor.
     */
    override fun isReady() = repeatable
    override val playIndex: Int = priority
    override fun isWon() = skippable

    /**
     * Slot state lives on the handler, not in remember, so it survives recomposition and stays set
     * until onEventResolved clears it.
     */
    private val firstAlly = mutableStateOf<Ally?>(null)
    private val secondAlly = mutableStateOf<Ally?>(null)

    /**
     * The predicate rejects whatever ally sits in either slot and any ally TeamManager reports
     * dead, so the same ally can't fill both slots.
     */
    private val onFirstSelected: () -> Unit = {
        val playerUiState = GameUiState
        val isSelectable: (Ally) -> Boolean = {
            it != firstAlly.value && it != secondAlly.value && !TeamManager.isAllyDead(it)
        }
        val onSelect: (Ally) -> Unit = { selected ->
            firstAlly.value = selected
        }
        playerUiState.allyCallbackPair.value = Pair(isSelectable, onSelect)
    }

    private val onSecondSelected: () -> Unit = {
        val playerUiState = GameUiState
        val isSelectable: (Ally) -> Boolean = {
            it != firstAlly.value && it != secondAlly.value && !TeamManager.isAllyDead(it)
        }
        val onSelect: (Ally) -> Unit = { selected ->
            secondAlly.value = selected
        }
        playerUiState.allyCallbackPair.value = Pair(isSelectable, onSelect)
    }

    @Composable
    override fun drawContent(event: Event) {
        // This flag is created in composition and passed to contentWithBackground; it flips to
        // true only when the confirm action runs its heal branch.
        val isConfirmed = remember { mutableStateOf(false) }
        this.contentWithBackground(event, isConfirmed.value, false) {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top, unbounded = true).padding(vertical = Dimens.spacingLarge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(AppResources.string.heal) + "100%",
                    color = Color.Black,
                    style = MaterialTheme.typography.h2
                )

                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A filled slot shows the ally, and tapping it reopens selection for that
                    // slot. An empty slot shows the empty icon wired to the same callback.
                    firstAlly.value?.let { singleAllyView(it, size = ItemSize.LargePlus, onClick = { onFirstSelected() }) }
                        ?: emptyIconView(itemSize = ItemSize.LargePlus, callback = onFirstSelected)
                    secondAlly.value?.let { singleAllyView(it, size = ItemSize.LargePlus, onClick = { onSecondSelected() }) }
                        ?: emptyIconView(itemSize = ItemSize.LargePlus, callback = onSecondSelected)
                }

                // The confirm button appears once at least one slot is filled; until then a small
                // spacer keeps the layout.
                if (firstAlly.value == null && secondAlly.value == null) {
                    Spacer(Modifier.size(Dimens.spacingSmall))
                } else {
                    gameButton(
                        text = stringResource(AppResources.string.made_my_choice),
                        buttonColor = ButtonColor.Orange
                    ) {
                        // Heal only once: revive the chosen allies and play the effect
                        if ((firstAlly.value != null || secondAlly.value != null) && !animating.value) {
                            // With only the first slot filled, only that ally is revived, because
                            // each slot's revive call is skipped when it is null.
                            isConfirmed.value = true
                            animating.value = true
                            flashEffect(newTurnEffect, healEffect)
                            firstAlly.value?.let { TeamManager.reliveAlly(it, false) }
                            secondAlly.value?.let { TeamManager.reliveAlly(it, false) }
                        }
                        // This runs even when the guard fails, for example while an animation is
                        // in progress, so the event still resolves with true.
                        EventSelector.resolveEvent(event, true)
                    }
                }
            }
        }
        Spacer(Modifier.size(Dimens.spacingLarge))
        // The leave button is offered only while both slots are empty, so it and the confirm
        // button never show at the same time.
        if (firstAlly.value == null && secondAlly.value == null) {
            gameButton(
                text = stringResource(AppResources.string.left),
                size = ButtonSize.Medium,
                buttonColor = ButtonColor.Orange
            ) {
                confirmEvent(event)
            }
        }
    }

    private fun confirmEvent(event: Event) {
        // Resolves with whatever resultShown holds at the moment of the tap.
        EventSelector.resolveEvent(event, resultShown.value)
    }

    override fun onEventResolved(event: Event) {
        // Clearing here keeps a later showing of this handler from starting with the previous
        // picks.
        firstAlly.value = null
        secondAlly.value = null
    }
}
