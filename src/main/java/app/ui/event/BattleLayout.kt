/*
 * Draws the battle screen for an event. While the event's state is not animating, it shows either
 * the battle field or a preparation view with the enemies, a start button and the selectable
 * allies; the setting column and row are drawn in every case. The start action checks for a living
 * ally that passes the filter, runs scripted win or fail events directly, fills the ally slots
 * from the active roles and then launches the battle. showDialog opens the ally panel and is also
 * the tutorial's confirm callback while the preparation view is composed.
 */
package app.ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import theme.Dimens
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.state.TutorialState
import ally.detail.AllyCardsRow
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import dialog.CommonAlert
import dialog.SelectAllyData
import pvp.ui.PvpPrepareBattleLambdas
import ui.arena.BattleFieldLayout
import ui.arena.EnemiesRow
import ui.button.EffectButton
import app.screen.background.SettingColumn
import app.screen.background.SettingRow
import app.screen.background.battleSettings
import app.screen.background.settingItems

@Composable
fun BattleLayout(
    event: Event,
    extraString: String = "",
    maxSlots: Int = 3,
    filter: (Ally) -> Boolean = { true },
    start: () -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The state is looked up per event; while its animating flag is true neither the field nor
        // the preparation view is composed, but the setting column and row below still are.
        val contentMap = EventSelector.getStateFor(event)
        if (!contentMap.animating.value) {
            if (SettingsHolder.instance.gameOverVisible.value) {
                // 场地
                BattleFieldLayout(SettingsHolder.instance.allies, SettingsHolder.instance.enemies)
            } else {
                PrepareBattleLayout(
                    extraString, filter, maxSlots,
                    start = {
                        val allAlly = TeamManager.sortedAllies.filter { !it.isDead() }
                        if (allAlly.isEmpty() || !allAlly.any { filter.invoke(it) }) {
                            val title = GameApp.instance.getWrapString(R.string.no_role_to_battle_tips)
                            GameUiState.dialogState.value = CommonAlert(
                                content = title,
                                onConfirm = {
                                    EventSelector.resolveEvent(event, false)
                                }
                            )
                            return@PrepareBattleLayout
                        }
                        if (EventPlayIds.isWinEventPlay(event)) {
                            EventSelector.runEventFlow(event, true)
                            return@PrepareBattleLayout
                        } else if (EventPlayIds.isFailEventPlay(event)) {
                            EventSelector.runEventFlow(event, false)
                            return@PrepareBattleLayout
                        }
                        val roles = SettingsHolder.instance.enemies
                        if (!roles.isNullOrEmpty()) {
                            if (roles.all { it.isDeath() }) {
                                return@PrepareBattleLayout
                            }
                            // Only the first maxSlots active roles fight; with five active roles
                            // and maxSlots 3, the last two are left out.
                            val battleRoles = TeamManager.activeBattleRoles.take(maxSlots)
                            SettingsHolder.instance.setAllies(battleRoles)
                            start.invoke()
                            // The fight begins only after start has run, so start still sees the
                            // roles set above.
                            SettingsHolder.instance.startBattle()
                        }
                    }
                )
            }
        }

        // These are drawn after the content, so they sit above it in the Box and stay visible
        // during animation.
        SettingColumn(
            modifier = Modifier.align(Alignment.CenterStart),
            settings = battleSettings
        )
        SettingRow(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // translationY moves only the drawing, not the layout, so the row keeps its
                    // measured place.
                    translationY = Dimens.bottomOffset.toPx()
                },
            settingItems = settingItems
        )
    }
}

@Composable
fun PrepareBattleLayout(
    extraString: String = "",
    filter: (Ally) -> Boolean = { true },
    maxSlots: Int = 3,
    start: () -> Unit,
) {
    // The same lambda opens the panel from an empty slot and from the tutorial confirm hook.
    val showSelect = { showDialog(extraString, filter, start) }
    // When the key changes, the old effect is disposed first, which clears
    // TutorialState.onConfirmed before the new lambda is stored; leaving composition clears it
    // too.
    DisposableEffect(showSelect) {
        TutorialState.onConfirmed = showSelect
        EffectDisposer()
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //敌方
        EnemiesRow(SettingsHolder.instance.enemies)
        Spacer(modifier = Modifier.size(Dimens.spacing))
        // This is the same start action the panel's confirm runs, so both paths go through the
        // same checks.
        EffectButton(
            onClick = { start() }
        ) {
            PvpPrepareBattleLambdas.PvpPrepareBattleContent.Content()
        }
        Spacer(modifier = Modifier.size(Dimens.spacing))
        // 行高辅助占位
        Spacer(modifier = Modifier.height(Dimens.rowHeight))
        //我方
        val allies = TeamManager.battleAllies.filter { !it.isDead() }
        val selectable = allies.filter { filter(it) }
        AllyCardsRow(
            modifier = Modifier
                .height(Dimens.rowHeight)
                .fillMaxWidth(),
            allies = selectable,
            showCount = maxSlots,
            showName = true,
            onClickAlly = {
                TeamManager.toggleBattleMember(it)
            },
            emptyClick = showSelect
        )
    }
}

private fun showDialog(
    extraString: String,
    filter: (Ally) -> Boolean,
    onConfirmed: () -> Unit
) {
    // At tutorial stage 15, opening the panel advances the stage and hides the hint.
    if (TutorialState.stage.value == 15) {
        TutorialState.advanceStage()
        TutorialState.hintShown.value = false
    }
    // This replaces whatever panelState held; the panel's start callback runs onConfirmed and then
    // returns true.
    GameUiState.panelState.value = SelectAllyData(
        extraString,
        filter = filter,
        select = {
            TeamManager.toggleBattleMember(it)
        },
        start = {
            onConfirmed.invoke()
            true
        }
    )
}
