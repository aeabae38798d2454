/*
 * Shows the lose dialog only while result holds a non-empty role list, and clearing result is what
 * closes it. On entry it stops play and offers a gift. A remembered BooleanRef is shared by
 * reference with ForceWinEffect, whose dispose settles the event as lost unless the flag is true.
 * Dismissing clears result and may navigate, depending on the mode. The force-win button sets the
 * flag before clearing result, so the dispose step skips the loss and the event is replayed or
 * rerun instead.
 */
package dialog

import app.battle.trigger.playIdsSub
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.ReliveManager
import app.battle.SettingsHolder
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.gift.GiftPoolManager
import app.navigation.NavRouter
import app.pvp.PvpManager
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.role.Role
import game.pvp.AllRankData
import kotlin.jvm.internal.Ref
import stage.BattleRules
import ui.button.ButtonColor
import ui.button.GameButton

// Dialog shown when the player loses a battle: names the enemy and the fallen allies and,
// unless force-win is used, settles the event as lost when the dialog goes away.
@Composable
fun GameLoseDialog(result: MutableState<List<Role>>) {
    // An empty list renders nothing. When a non-empty list becomes empty, this block leaves
    // composition, which is what triggers ForceWinEffect.dispose.
    result.value.takeIf { it.isNotEmpty() }?.also { list ->
        val forceWin = remember { Ref.BooleanRef() }
        // Keyed on Unit, this runs once each time the dialog enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            GameUiState.playing.value = false
            // Takes the first available gift whose dialogShowed is false. If there is none,
            // GameUiState.gift keeps its previous value.
            val g = GiftPoolManager.getAvailableGifts(true).firstOrNull { !it.dialogShowed }
            if (g != null) {
                GameUiState.gift.value = g
            }
        }
        // Keyed on Unit, so ForceWinEffect captures the list from the first composition. Its
        // dispose runs when the dialog leaves composition.
        DisposableEffect(Unit) {
            ForceWinEffect(forceWin, list)
        }
        val backToBattle = stringResource(R.string.battle_failed)
        // The lambda is rebuilt only if a different MutableState instance is passed in.
        val backOnClick = remember(result) {
            {
                result.value = emptyList()
                // In isThree mode the selected opponent is replaced by a fresh AllRankData stamped
                // with the current time before going to enemy choice. On a tower stage it goes to
                // the tower screen. Otherwise the dialog just closes.
                if (SettingsHolder.instance.optionsState.value.isThree()) {
                    PvpManager.selectedOpponent.value =
                        AllRankData(time = System.currentTimeMillis())
                    NavRouter.navigate("pvp_choose_enemy")
                } else if (BattleRules.isTowerStage(SettingsHolder.instance.optionsState.value.stageId)) {
                    // 爬塔失败
                    NavRouter.navigate("tower_screen")
                }
            }
        }
        CommonDialog(
            title = backToBattle,
            onDismiss = backOnClick
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.dialogPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.size(Dimens.dialogPadding))

                // In isThree mode the heading uses the opponent's towerLevel instead of a role
                // from the list.
                if (SettingsHolder.instance.optionsState.value.isThree()) {
                    Text(
                        text = stringResource(
                            R.string.failed_to,
                            PvpManager.selectedOpponent.value.towerLevel
                        ),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
                } else {
                    // first throws NoSuchElementException if the list holds no non-player role.
                    val enemyLe = list.first { !it.isPlayerSide() }
                    Text(
                        text = stringResource(R.string.failed_to, enemyLe.race.name),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(modifier = Modifier.size(Dimens.lineSpacing()))
                    Spacer(modifier = Modifier.size(Dimens.dialogPadding))
                    // Adds one line per player-side role that is dead. If none died, no lines are
                    // added.
                    list.filter { it.isPlayerSide() }.filter { it.isDeath() }
                        .forEach { allyLe ->
                            Text(
                                text = stringResource(
                                    R.string.die_in_battle,
                                    allyLe.race.name
                                ),
                                color = Color.Black,
                                style = MaterialTheme.typography.h3
                            )
                            Spacer(modifier = Modifier.size(Dimens.lineSpacing()))
                        }
                }

                // The weighted spacer takes the leftover height, which pushes the button row to
                // the bottom of the dialog.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    val na = stringResource(R.string.statistic)
                    GameButton.gameButton(text = na, color = ButtonColor.Blue, onClick = {
                        GameUiState.musicOn.value = true
                    })

                    val ny = stringResource(R.string.battle_report)
                    GameButton.gameButton(text = ny, color = ButtonColor.Orange, onClick = {
                        GameUiState.soundOn.value = true
                    })

                    // These are the same mode checks ForceWinEffect uses. In isThree or isFour
                    // mode there is no force-win and no loss settlement on dispose.
                    if (
                        ReliveManager.canRelive() &&
                        !SettingsHolder.instance.optionsState.value.isThree() &&
                        !SettingsHolder.instance.optionsState.value.isFour()
                    ) {
                        val nz = stringResource(R.string.force_win_title)
                        GameButton.gameButton(text = nz, color = ButtonColor.Red, onClick = {
                            ReliveManager.offerRelive {
                                // The flag must be true before result is cleared. Otherwise, when
                                // the dialog leaves composition, dispose would also settle the
                                // event as lost.
                                forceWin.element = true
                                result.value = emptyList()
                                // Play ids in playIdsSub hand the event to eventReplay. All others
                                // relaunch only the surviving player-side roles and rerun the
                                // event flow with true, whereas ForceWinEffect launches every
                                // player-side role.
                                if (playIdsSub.contains(EventSelector.selectedEvent.value?.play)) {
                                    GameUiState.eventReplay.value =
                                        EventSelector.selectedEvent.value
                                } else {
                                    TeamManager.launchBattleRoles(list.filter { it.isPlayerSide() }
                                        .filter { !it.isDeath() })
                                    EventSelector.runEventFlow(
                                        EventSelector.selectedEvent.value,
                                        true
                                    )
                                }
                            }
                        })
                    }
                }

                Spacer(modifier = Modifier.size(Dimens.bottomSpacing))
            }
        }
    }
}
