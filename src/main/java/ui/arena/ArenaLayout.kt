/*
 * Builds the battle screen: the enemy block goes on top, a turn banner in the middle, and the
 * player block at the bottom. Each side shows up to three non-minion roles in list order. Each one
 * is paired with its first minion whose masterId matches its roleId and that is not over. Each
 * role cell fades out on death and writes its on-screen position into TeamManager.sizeByKey under
 * the role's playerId. It also shows buffs, status and action-state icons. The banner reads
 * turnState and replays the new-turn flash whenever the number changes; in single-step debug mode
 * it also offers a button that runs the next battle step.
 */
package ui.arena

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.debug.DebugFlagsImpl
import app.dispatch.BackgroundDispatchers
import app.game.TeamManager
import app.navigation.DensityUtil
import app.screen.effect.NewTurnEffect
import app.screen.effect.effect9
import app.screen.effect.flashEffect
import app.screen.effect.newTurnEffect
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.battle.BattleHolder
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.role.Role
import speed.AnimConfig
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// Advances the battle by one step (single-step debug mode)
fun launchNextStep() {
    // Runs as fire-and-forget on the global scope with PrimaryDispatcher, so the step runs away
    // from the click handler. The cast assumes battleHolderState currently holds a BattleHolder.
    GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
        (SettingsHolder.instance.battleHolderState.value as BattleHolder).nextStep()
    }
}

/**
 * Stacks the enemy block, a small spacer, the fixed-height turn banner, another spacer, and the
 * player block; each side row splits its own list into main roles and minions.
 */
@Composable
fun BattleFieldLayout(
    roleMinions: List<Role>,
    enemyMinions: List<Role>,
) {

    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EnemiesRow(
            roles = enemyMinions,
        )

        Spacer(Modifier.size(Dimens.smallSpacer()))

        TurnView(
            modifier = Modifier.height(Dimens.turnHeight())
        )

        Spacer(Modifier.size(Dimens.smallSpacer()))

        PlayersRow(roles = roleMinions)

    }
}

/**
 * Shifts the column of action-state icons while the role is attacked, healed or casting. If
 * shakeDistance() were 10, the offset animates from 0 to -10dp, giving translationY of -10dp (up)
 * and translationX of 10dp minus offsetX; when none of the three states holds, it animates back to
 * 0.
 */
@Composable
fun DamageTextLayout(role: Role) {

    // 设置上下左右的偏移
    val offsetTarget = if (role.hasState(ActionStateType.BeingAttack)) {
        -Dimens.shakeDistance().dp
    } else if (role.hasState(ActionStateType.BeingHeal)) {
        -Dimens.shakeDistance().dp
    } else if (role.hasState(ActionStateType.DoSkill)) {
        -Dimens.shakeDistance().dp
    } else {
        0.dp
    }

    // Each change of target restarts the animation from the current value, so rapid state changes
    // glide rather than jump; the duration comes from AnimConfig truncated to whole milliseconds.
    val offset = animateDpAsState(
        offsetTarget,
        animationSpec = tween(durationMillis = AnimConfig.animDuration().toInt()),
        label = ""
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // When a computed translation is NaN, the property is left untouched for this
                // frame instead of being set to NaN.
                if (!(offset.value.toPx()).isNaN()) {
                    translationY = offset.value.toPx()
                }
                if (!((-offset.value.toPx() - Dimens.offsetX().toPx()).isNaN())) {
                    translationX = -offset.value.toPx() - Dimens.offsetX().toPx()
                }
                // Clipping is off so icons shifted by the translation still draw past the layer's
                // bounds.
                clip = false
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One icon per entry of stateList, drawn top to bottom in list order; the loop variable
        // holds the element itself, not a position.
        for (index in role.stateList) {
            ActionStateIcon.draw(Modifier, index)
        }
    }
}

/**
 * Draws two rows for one side: full-size main roles first, then their minions at 0.8 scale. Slot i
 * holds the i-th non-minion in list order, so any main role past the third is not shown. With
 * exactly one main role, the empty slots are skipped so SpaceEvenly centres that lone cell. With
 * two main roles, slot 3 gets an empty cell-sized Box and the two roles stay in their left and
 * middle positions.
 */
@Composable
fun EnemiesRow(
    roles: List<Role>
) {
    // First row: the main roles. An empty slot keeps the spacing unless exactly one main role is on the field.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.rowHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The non-minion filter is recomputed on every pass; with zero main roles this loop emits
        // three empty boxes.
        for (i in 0 until 3) {
            val role = roles.filter { !it.isMinion() }.getOrNull(i)
            if (role != null) {
                OneRoleInBattle(
                    modifier = Modifier
                        .size(Dimens.cellWidth(), Dimens.rowHeight),
                    role = role
                )
            } else {
                if (roles.filter { !it.isMinion() }.size != 1) {
                     Box(
                        modifier = Modifier
                            .size(Dimens.cellWidth(), Dimens.rowHeight)
                    )
                }
            }
        }
    }
    
    // Second row: the living minion of each main role
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.rowHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Only the first matching minion that is not over is shown per master; a minion whose
        // master is beyond the third slot never appears.
        for (i in 0 until 3) {
            val frontRole = roles.filter { !it.isMinion() }.getOrNull(i)
            val role = frontRole?.let { front -> 
                roles.firstOrNull { 
                    it.masterId == front.roleId && !it.isOver() 
                } 
            }
            if (role != null) {
                // scale is applied after size, so the slot still takes a full cell in layout and
                // only the drawing shrinks.
                OneRoleInBattle(
                    modifier = Modifier
                        .size(Dimens.cellWidth(), Dimens.rowHeight)
                        .scale(0.8f), // 缩小后排
                    role = role
                )
            } else {
                if (roles.filter { !it.isMinion() }.size != 1) {
                     Box(
                        modifier = Modifier
                            .size(Dimens.cellWidth(), Dimens.rowHeight)
                            .scale(0.8f)
                    )
                }
            }
        }
    }


}

/**
 * Draws one role cell: good buffs on the left, the role in the centre, and bad buffs on the right.
 * The status and state-icon overlays are stacked on top in that order.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OneRoleInBattle(
    modifier: Modifier = Modifier,
    role: Role,
) {
    // Alpha target is 1 while alive and 0 once isDeath() holds, animated over four times the base
    // duration, so a dead role fades rather than vanishes.
    val roleLeaveProgress by animateFloatAsState(
        if (role.isDeath()) {
            0f
        } else {
            1f
        },
        animationSpec = tween(durationMillis = AnimConfig.animDuration().toInt() * 4),
        label = "",
    )

    // Fade the role out when it dies
    Box(
        modifier = modifier
            .graphicsLayer {
                alpha = roleLeaveProgress
            }
            .onGloballyPositioned { coordinates ->
                val pos = coordinates.positionInRoot()
                // Written on every layout pass, so the latest position overwrites the earlier one
                // for the same playerId. x is shifted left by pairOffsetX. Any exception in the
                // conversion stores a zero pair instead of leaving the old entry.
                TeamManager.sizeByKey[role.playerId()] =
                    try {
                        Pair(
                            DensityUtil.pxToDp(pos.x.toInt()) - Dimens.pairOffsetX(),
                            DensityUtil.pxToDp(pos.y.toInt())
                        )
                    } catch (e: Exception) {
                        Pair(Dimens.zeroDp(), Dimens.zeroDp())
                    }
            }
        ,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // Read on each composition, so toggling showBuffs adds or removes both buff columns
            // together.
            if (SettingsHolder.instance.showBuffs.value) {
                FlowRow(
                    modifier = Modifier
                        .width(Dimens.scrollWidth())
                        .verticalScroll(rememberScrollState()),
                    overflow = FlowRowOverflow.Visible
                ) {
                    for (i in role.showGoodBuff) {
                        BuffIcon.draw(i) {
                            // The value the icon hands to its click callback is paired with this
                            // role and published through GameUiState.buffRolePair for other UI to
                            // read.
                            GameUiState.buffRolePair.value = Pair(it, role)
                        }
                    }

                }
            }

            Box(
                modifier = Modifier.size(Dimens.bigCellWidth(), Dimens.rowHeight),
                contentAlignment = Alignment.Center,
            ) {
                SingleRoleInBattleLayout(
                    role = role,
                )
            }

            if (SettingsHolder.instance.showBuffs.value) {
                FlowRow(
                    modifier = Modifier
                        .width(Dimens.scrollWidth())
                        .verticalScroll(rememberScrollState()),
                    overflow = FlowRowOverflow.Visible
                ) {
                    for (i in role.showBadBuff) {
                        BuffIcon.draw(i) {
                            GameUiState.buffRolePair.value = Pair(it, role)
                        }
                    }
                }
            }

        }

        // Box children draw in order, so the status drawn here sits over the role row, and
        // DamageTextLayout below draws over both.
        Box(
            modifier = Modifier.padding(bottom = Dimens.paddingBottom()),
            contentAlignment = Alignment.TopStart,
        ) {
            // 角色状态显示在下面
            drawRoleStatus(role)
        }

        DamageTextLayout(role)

    }
}

/**
 * Mirrors EnemiesRow with the rows swapped: minions at 0.8 scale above, main roles below. The same
 * slot, first-live-minion and single-main-role centring rules apply.
 */
@Composable
fun PlayersRow(roles: List<Role>) {

    // First row: the living minion of each main role
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.rowHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until 3) {
            val frontRole = roles.filter { !it.isMinion() }.getOrNull(i)
            val role = frontRole?.let { front -> 
                roles.firstOrNull { 
                    it.masterId == front.roleId && !it.isOver() 
                } 
            }
            if (role != null) {
                OneRoleInBattle(
                    modifier = Modifier
                        .size(Dimens.cellWidth(), Dimens.rowHeight)
                        .scale(0.8f),
                    role = role
                )
            } else {
                // Same single-main-role rule as the main row below, so the minion above a lone
                // main role lines up centred with it.
                if (roles.filter { !it.isMinion() }.size != 1) {
                     Box(
                        modifier = Modifier
                            .size(Dimens.cellWidth(), Dimens.rowHeight)
                            .scale(0.8f)
                    )
                }
            }
        }
    }

    // Second row: the main roles
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.rowHeight),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until 3) {
            val role = roles.filter { !it.isMinion() }.getOrNull(i)
            if (role != null) {
                OneRoleInBattle(
                    modifier = Modifier
                        .size(Dimens.cellWidth(), Dimens.rowHeight),
                    role = role
                )
            } else {
                if (roles.filter { !it.isMinion() }.size != 1) {
                     Box(
                        modifier = Modifier
                            .size(Dimens.cellWidth(), Dimens.rowHeight)
                    )
                }
            }
        }
    }


}

@Composable
fun TurnView(
    modifier: Modifier = Modifier
) {
    // Reading the state here makes the banner recompose, and the effect below restart, whenever
    // the turn number changes.
    val turnNumber = SettingsHolder.instance.turnState.value

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The scroll image fills the banner height and keeps its aspect ratio; the turn text is
        // laid over it because both sit in the same Box.
        Image(
            painter = painterResource(R.drawable.scroll),
            contentDescription = null,
            modifier = Modifier
                .height(Dimens.scrollHeight()),
            contentScale = ContentScale.FillHeight,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The turn number is placed between two localized strings, with the prefix before it
            // and the suffix after it.
            Text(
                "${stringResource(R.string.round_tips_prefix)}$turnNumber${stringResource(R.string.turn_me)}",
                style = MaterialTheme.typography.h3,
                color = Color.Black,
            )
            // The single-step button appears only when the debug flag is set; each tap advances
            // exactly one step through launchNextStep.
            if (DebugFlagsImpl.instance.singleStep) {
                Text(
                    "下一步",
                    style = MaterialTheme.typography.h3,
                    modifier = Modifier.clickable {
                        launchNextStep()
                    }
                )
            }
        }

        // Keyed on turnNumber, so the flash runs on first composition and again on each new turn,
        // cancelling any flash still running from the previous key.
        LaunchedEffect(turnNumber) {
            flashEffect(newTurnEffect, effect9)
        }
        // Drawn last in the Box, so the new-turn effect sits over the scroll and the text.
        NewTurnEffect()
    }

}
