/*
 * Shows the victory dialog for a battle's role list. When the dialog is dismissed, it clears that
 * list and sends the player on according to the current stage kind. WinDialogContent returns early
 * on an empty list, so emptying roleVos in onDismiss is what hides the dialog. settleWin reads the
 * stage from SettingsHolder and takes one branch. The PvP kind (isThree) resets the chosen
 * opponent and goes to enemy selection, and tower stages go to the tower screen. The isFour kind
 * does nothing further, and every other stage pays and finishes the selected event.
 */
package dialog

import app.pvp.PvpManager
import game.pvp.AllRankData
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.navigation.NavRouter
import app.reward.RewardManager
import app.reward.getEventAward
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.role.Role
import stage.BattleRules
import theme.Dimens
import ui.button.ButtonColor
import ui.button.GameButton

/**
 * Shown after a won battle while [roleVos] holds the battle's roles: names the beaten enemy and
 * the allies that fell, like the lose dialog. Closing it settles the win.
 */
object GameWinDialog {
    @Composable
    fun WinDialogContent(roleVos: MutableState<List<Role>>) {
        // takeIf turns an empty list into null, so the elvis returns and nothing is drawn.
        val list = roleVos.value.takeIf { it.isNotEmpty() } ?: return
        CommonDialog(
            title = stringResource(R.string.battle_win),
            onDismiss = {
                roleVos.value = emptyList()
                settleWin()
            },
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.dialogPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.size(Dimens.dialogPadding))
                // Only the first role not on the player side is named, so with several enemies the
                // others go unmentioned. With no enemy, this line and its spacer are skipped.
                list.firstOrNull { !it.isPlayerSide() }?.let { enemy ->
                    Text(
                        text = stringResource(R.string.win_over) + enemy.race.name,
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(modifier = Modifier.size(Dimens.lineSpacing()))
                }
                // Every dead player-side role gets its own line. A win with no fallen allies shows
                // none of these lines.
                list.filter { it.isPlayerSide() && it.isDeath() }.forEach { ally ->
                    Text(
                        text = stringResource(R.string.die_in_battle, ally.race.name),
                        color = Color.Black,
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(modifier = Modifier.size(Dimens.lineSpacing()))
                }
                // weight(1f) takes the leftover height, which pushes the button row to the bottom
                // of the dialog.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    GameButton.gameButton(text = stringResource(R.string.statistic), color = ButtonColor.Blue, onClick = {
                        GameUiState.musicOn.value = true
                    })
                    GameButton.gameButton(text = stringResource(R.string.battle_report), color = ButtonColor.Orange, onClick = {
                        GameUiState.soundOn.value = true
                    })
                }
                Spacer(modifier = Modifier.size(Dimens.bottomSpacing))
            }
        }
    }

    /**
     * PvP and tower wins go back to their screens; an event's battle won pays the event's award,
     * shown in the battle's loot dialog, and finishes the event as won.
     */
    private fun settleWin() {
        // The stage is read when the dialog is dismissed, not when it opened.
        val stage = SettingsHolder.instance.optionsState.value
        // The PvP check is made before the tower check. The isFour kind passes every branch
        // without navigating or paying.
        if (stage.isThree()) {
            // As after a loss, the opponent is cleared so the next challenge can start.
            PvpManager.selectedOpponent.value = AllRankData(time = System.currentTimeMillis())
            NavRouter.navigate("pvp_choose_enemy")
        } else if (BattleRules.isTowerStage(stage.stageId)) {
            NavRouter.navigate("tower_screen")
        } else if (!stage.isFour()) {
            val event = EventSelector.selectedEvent.value
            // Without a selected event no award is paid, but runEventFlow below still runs with
            // the null event.
            if (event != null) {
                val award = event.getEventAward(true)
                // bonusAward is set at once, so the loot dialog has the award to show. The grant
                // itself is only scheduled on the main dispatcher of the app-wide scope, which
                // outlives this dialog.
                GameUiState.bonusAward.value = award
                GameApp.globalScope.launch(Dispatchers.Main) { RewardManager.grantAward(award) }
            }
            // launch only schedules the grant, so this call can run before RewardManager has
            // finished granting.
            EventSelector.runEventFlow(event, true)
        }
    }
}
