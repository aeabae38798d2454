/*
 * Provides the Compose views for ally slots: a wrapping grid whose slots are gated by unlock
 * conditions, a fixed battle row whose cards can be dragged to swap places, and a bar of
 * quick-action buttons. Both slot views take an ally list and a slot count. They draw filled slots
 * with SingleAllyView plus an EquipOnBadge, and empty slots with emptyIconView. Lasting changes go
 * through TeamManager or the default click handler that writes GameUiState.leftAlly. The views
 * keep only transient state of their own: drag position, slot bounds and a per-slot badge flag.
 */
package ally.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.skill.isBattleSkill
import app.battle.GameUiState
import app.battle.SnackMessages
import app.game.TeamManager
import app.guide.GuideTarget
import app.guide.guideTarget
import app.screen.background.ItemSize
import theme.Dimens
import app.ui.skill.EquipOnBadge
import app.ui.skill.EmptyIconView as emptyIconView
import app.ui.skill.IconView as iconView
import app.state.TutorialState
import request.UnlockManager
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton

const val SLOT_COUNT = 10
const val MAX_ALLIES = 10

/**
 * Lays out showCount slots, at most five per row. Each slot index is checked against
 * UnlockManager's group-101 condition. Allies fill only the unlocked slots, so a locked slot never
 * shows an ally and surplus allies stay hidden.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InitAllyCardsView(
    modifier: Modifier = Modifier,
    allies: List<Ally>,
    showCount: Int,
    onClickAlly: (Ally) -> Unit = { GameUiState.leftAlly.value = it },
    emptyClick: () -> Unit,
) {
    // Visible overflow means slots are not dropped or collapsed when the rows run out of space.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        maxItemsInEachRow = 5,
        overflow = FlowRowOverflow.Visible,
    ) {
        // Allies fill only unlocked slots, in order
        var allyIndex = 0
        // allyIndex is a plain local that advances during composition. Example: showCount 4 with
        // slot 1 locked and two allies gives slot 0 ally 0, slot 2 ally 1, and slot 3 empty.
        repeat(showCount) { index ->
            val unlockCondition = UnlockManager.getGroup101Unlock(index)
            val unlocked = UnlockManager.isUnlockConditionMet(unlockCondition)
            Box(
                modifier = Modifier.padding(vertical = Dimens.slotVerticalPadding(), horizontal = 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Flag remembered per slot position and passed to the filled slot's EquipOnBadge.
                // This view only ever sets it to true, in the empty branch.
                val left = remember { mutableStateOf(false) }
                // A locked slot yields null without reading the list, so it consumes no ally.
                val ally = if (unlocked) allies.getOrNull(allyIndex) else null
                if (ally != null) {
                    allyIndex++
                    Box(contentAlignment = Alignment.Center) {
                        SingleAllyView(
                            ally = ally,
                            false,
                            label = ally.extraInfo,
                            size = ItemSize.LargePlus,
                            onClick = onClickAlly,
                        )
                        EquipOnBadge(Modifier.size(ItemSize.LargePlus.itemSize), left.value, 8, "equipon_")
                    }
                } else {
                    left.value = true
                    Box(contentAlignment = Alignment.Center) {
                        emptyIconView(
                            itemSize = ItemSize.LargePlus,
                            callback = {
                                if (unlocked) {
                                    emptyClick()
                                } else {
                                    // Tapping a locked slot shows that slot's unlock condition
                                    // description as a snack message instead.
                                    SnackMessages.showSnackMessage(unlockCondition.desc)
                                }
                            },
                        )
                        // The lock image is overlaid only on locked slots.
                        if (!unlocked) {
                            Image(
                                painter = painterResource(R.drawable.common_lock),
                                contentDescription = stringResource(R.string.locked),
                                modifier = Modifier.size(Dimens.lockIconSize),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws showCount fixed-size slots in one row, with allies[i] in slot i and no unlock gating. When
 * dragEnabled is set, an occupied card can be dragged and dropped onto another occupied slot,
 * which swaps the two through TeamManager.
 */
@Composable
fun AllyCardsRow(
    modifier: Modifier = Modifier,
    allies: List<Ally>,
    showCount: Int,
    showName: Boolean = false,
    isLock: Boolean = false,
    dragEnabled: Boolean = false,
    bgColor: Color = Color.Black,
    onClickAlly: (Ally) -> Unit = { GameUiState.leftAlly.value = it },
    emptyClick: () -> Unit,
) {
    // Root-space bounds of each slot, written by onGloballyPositioned. It is a plain list rather
    // than state, so updates cause no recomposition. It is rebuilt when showCount changes so its
    // size matches the repeat below.
    val itemBounds = remember(showCount) { MutableList<Rect?>(showCount) { null } }
    // Keyed on the uuid list, so any change to the allies or their order resets the dragged index
    // to -1, meaning no drag.
    val dragIndex = remember(showCount, allies.map { it.uuid }) { mutableIntStateOf(-1) }
    val dragOffset = remember(showCount, allies.map { it.uuid }) { mutableStateOf(Offset.Zero) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(showCount) { index ->
            Box(
                modifier = Modifier.size(Dimens.slotWidth(), Dimens.slotHeight())
                    .onGloballyPositioned { coordinates -> itemBounds[index] = coordinates.boundsInRoot() }
                    .graphicsLayer {
                        // Only the dragged slot is shifted by the offset, and its zIndex of 1
                        // draws it above its neighbours.
                        if (dragIndex.intValue == index) {
                            translationX = dragOffset.value.x
                            translationY = dragOffset.value.y
                        }
                    }
                    .zIndex(if (dragIndex.intValue == index) 1f else 0f)
                    .pointerInput(dragEnabled, index, allies.map { it.uuid }) {
                        // The pointerInput keys restart this block when dragEnabled, the index or
                        // the uuids change. Empty slots and disabled rows get no drag detector at
                        // all.
                        if (dragEnabled && allies.getOrNull(index) != null) {
                            detectDragGestures(
                                onDragStart = {
                                    dragIndex.intValue = index
                                    dragOffset.value = Offset.Zero
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    dragOffset.value += dragAmount
                                },
                                onDragEnd = {
                                    // Swap with the occupied slot under the dragged card's center
                                    val currentBounds = itemBounds.getOrNull(index)
                                    if (currentBounds != null) {
                                        // The drop point is the slot's original centre plus the
                                        // accumulated drag. Example: a centre at (100, 50) dragged
                                        // by (120, 0) gives (220, 50). That point lands in
                                        // whichever slot's bounds span x 180..260.
                                        val draggedCenter = currentBounds.center + dragOffset.value
                                        // The first slot whose bounds contain the point wins;
                                        // dropping outside every slot gives -1.
                                        val targetIndex = itemBounds.indexOfFirst { bounds ->
                                            bounds != null && bounds.contains(draggedCenter)
                                        }
                                        // Dropping on itself, on an empty slot or outside the row
                                        // swaps nothing. The card then snaps back when the offset
                                        // is reset below.
                                        if (targetIndex != -1 && targetIndex != index && allies.getOrNull(targetIndex) != null) {
                                            // The row redraws in the new order only once the
                                            // caller passes the updated allies list. That new list
                                            // also changes the keys above.
                                            TeamManager.swapBattleAllies(index, targetIndex)
                                        }
                                    }
                                    dragIndex.intValue = -1
                                    dragOffset.value = Offset.Zero
                                },
                                onDragCancel = {
                                    dragIndex.intValue = -1
                                    dragOffset.value = Offset.Zero
                                },
                            )
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Slot i shows allies[i] directly; indexes past the list end render as empty.
                val ally = allies.getOrNull(index)
                if (ally != null) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(contentAlignment = Alignment.Center) {
                            SingleAllyView(
                                ally = ally,
                                false,
                                label = ally.extraInfo,
                                size = ItemSize.LargePlus,
                            )
                            // Remove icon pinned to the card's top-end corner, pushed up and right
                            // by removeButtonOffset. Tapping it passes this ally to onClickAlly.
                            iconView(
                                modifier = Modifier.align(Alignment.TopEnd)
                                    .graphicsLayer {
                                        translationY = -Dimens.removeButtonOffset().toPx()
                                        translationX = Dimens.removeButtonOffset().toPx()
                                    },
                                iconRes = R.drawable.menu8_exit,
                                null,
                                itemSize = ItemSize.Medium,
                                contentDescription = stringResource(R.string.remove),
                                onClick = { onClickAlly(ally) },
                            )
                            // In this row the badge flag is always true, unlike the grid's
                            // per-slot flag.
                            EquipOnBadge(Modifier.size(ItemSize.LargePlus.itemSize), true, 8, "equipon_")
                        }
                        if (showName) {
                            Text(text = ally.name, style = MaterialTheme.typography.body1)
                        }
                    }
                } else {
                    Box(contentAlignment = Alignment.Center) {
                        // The tutorial highlight applies only to slot 0, and only while the
                        // tutorial stage is 15.
                        emptyIconView(
                            modifier = Modifier.guideTarget(
                                target = GuideTarget.BattleEmptySlot,
                                enabled = index == 0 && TutorialState.stage.value == 15,
                            ),
                            itemSize = ItemSize.LargePlus,
                            callback = { emptyClick() },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows up to two centred buttons, chosen by showUnselect and showClear, that clear the battle
 * team or its equipped battle skills.
 */
@Composable
fun BattlePrepareQuickActions(
    modifier: Modifier = Modifier,
    showUnselect: Boolean = false,
    showClear: Boolean = false,
) {
    // Both enable flags are read from TeamManager before the early return, on every composition.
    val hasBattleAllies = TeamManager.battleAllies.isNotEmpty()
    // True when at least one inventory skill is a battle skill whose equipAllyUuid is non-empty.
    val hasEquippedBattleSkill = TeamManager.skillInventory.any { skill ->
        isBattleSkill(skill) && skill.equipAllyUuid.isNotEmpty()
    }
    // With both flags false, nothing is drawn.
    if (!showUnselect && !showClear) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        if (showUnselect) {
            // Disabled when the battle team is empty; clicking calls refreshBattleAllies.
            GameButton(
                text = stringResource(R.string.one_click_unselect_battle),
                enabled = hasBattleAllies,
                buttonSize = ButtonSize.Medium,
                buttonColor = ButtonColor.Blue,
                onClick = {
                    TeamManager.refreshBattleAllies()
                },
            )
        }
        // The spacer is added only when both buttons are present.
        if (showUnselect && showClear) {
            Box(modifier = Modifier.size(Dimens.buttonSpacing))
        }
        if (showClear) {
            // Enabled only if hasEquippedBattleSkill holds; clicking calls unequipBattleSkills.
            GameButton(
                text = stringResource(R.string.clear_battle_skills),
                enabled = hasEquippedBattleSkill,
                buttonSize = ButtonSize.Medium,
                buttonColor = ButtonColor.Blue,
                onClick = {
                    TeamManager.unequipBattleSkills()
                },
            )
        }
    }
}
