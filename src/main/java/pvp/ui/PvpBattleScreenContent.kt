/*
 * Builds the PvP battle screen and the action that starts a PvP fight. When the prepare layout's
 * start callback fires, startPvpBattle copies the selected battle roles into PvpManager: every
 * role's ally id, plus the battle-skill ids and ally id of each of the first three roles. It
 * persists each of these through KeyValueStore, hands the roles to SettingsHolder, and starts the
 * battle only if a living enemy exists. SettingsHolder.gameOverVisible chooses between the battle
 * field and the prepare layout. exitPvpBattle terminates the running battle, clears that flag and
 * reports a failure to PvpManager.
 */
package pvp.ui

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.navigation.TextCipher
import app.pvp.PvpManager
import app.screen.background.SettingColumn
import app.screen.background.battleSettings
import theme.Dimens
import ui.arena.BattleFieldLayout
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.isBattle
import dialog.CommonAlert
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal object PvpBattleScreenContent {
    
    /**
     * Rebuilds all PvpManager team lists and slot values from TeamManager.toBattleRoles on every
     * start, so nothing from an earlier attempt survives.
     */
    private fun startPvpBattle() {
        // With no allies nothing is written; the alert's confirm button runs exitPvpBattle
        // instead.
        if (TeamManager.battleAllies.isEmpty()) {
            GameUiState.dialogState.value =
                CommonAlert(
                    content = GameApp.instance.getWrapString(R.string.no_role_to_battle_tips),
                    onConfirm = { exitPvpBattle() }
                )
            return
        }
        val battleList = TeamManager.toBattleRoles

        // Each team's ids are persisted as encrypted JSON
        PvpManager.teamOneIds.clear()
        // Team one takes the ally id of every battle role, in toBattleRoles order.
        PvpManager.teamOneIds.addAll(battleList.map { it.ally.id })
        KeyValueStore.putString(
            "xp0oh",
            TextCipher.encryptText(Json.encodeToString(PvpManager.teamOneIds)) ?: ""
        )

        PvpManager.teamTwoIds.clear()
        // The slot value is reset before getOrNull, so a missing role stores 0 and an empty skill
        // list; with a single role, slots two and three both end at 0.
        PvpManager.slotOneCount.value = 0
        battleList.getOrNull(0)?.let {
            // Only skills passing isBattle are kept, and the slot value takes the role's ally id.
            PvpManager.teamTwoIds.addAll(it.skills.filter { isBattle(it) }.map { it.id })
            PvpManager.slotOneCount.value = it.ally.id
        }
        KeyValueStore.putInt("x2p0o22h", PvpManager.slotOneCount.value)
        KeyValueStore.putString(
            "xp0o22h",
            TextCipher.encryptText(Json.encodeToString(PvpManager.teamTwoIds)) ?: ""
        )

        PvpManager.teamThreeIds.clear()
        PvpManager.slotTwoCount.value = 0
        battleList.getOrNull(1)?.let {
            PvpManager.teamThreeIds.addAll(it.skills.filter { isBattle(it) }.map { it.id })
            PvpManager.slotTwoCount.value = it.ally.id
        }
        KeyValueStore.putInt("x2p0o12h", PvpManager.slotTwoCount.value)
        KeyValueStore.putString(
            "xp0o12h",
            TextCipher.encryptText(Json.encodeToString(PvpManager.teamThreeIds)) ?: ""
        )

        PvpManager.teamFourIds.clear()
        PvpManager.slotThreeCount.value = 0
        battleList.getOrNull(2)?.let {
            KeyValueStore.putString(
                "xp0o62h",
                TextCipher.encryptText(Json.encodeToString(it.skills.filter { isBattle(it) }.map { it.id })) ?: ""
            )
            PvpManager.teamFourIds.addAll(it.skills.filter { isBattle(it) }.map { it.id })
            PvpManager.slotThreeCount.value = it.ally.id
        }
        KeyValueStore.putInt("x1p0o62h", PvpManager.slotThreeCount.value)
        KeyValueStore.putString(
            "xp0o62h",
            TextCipher.encryptText(Json.encodeToString(PvpManager.teamFourIds)) ?: ""
        )

        // Allies are set, and all ids already persisted, before the enemy check, so they stay in
        // place even when the start is refused.
        SettingsHolder.instance.setAllies(battleList)
        // The start is refused when the enemy list is empty or every enemy is dead.
        if (SettingsHolder.instance.enemies.isEmpty() || !SettingsHolder.instance.enemies.any { !it.isDeath }) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.pvp_error_ally)
            )
            return
        }

        SettingsHolder.instance.startBattle()
    }

    private fun exitPvpBattle() {
        // The running battle is terminated before the flag is cleared, which switches the screen
        // back to the prepare layout.
        SettingsHolder.instance.battleHolderState.value.terminate()
        SettingsHolder.instance.gameOverVisible.value = false
        // The failure is reported with an empty ally list and the current enemies.
        PvpManager.onBattleFailed(listOf(), SettingsHolder.instance.enemies)
    }

    @Composable
    fun BoxScope.drawBattleScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = Dimens.columnStartPadding),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 战斗页面div
            if (SettingsHolder.instance.gameOverVisible.value) {
                // Shown while gameOverVisible is true; startBattle and exitPvpBattle are what
                // change that flag.
                BattleFieldLayout(
                    roleMinions = SettingsHolder.instance.allies,
                    enemyMinions = SettingsHolder.instance.enemies
                )
            } else {
                PvpPrepareBattleLayout(start = {
                    startPvpBattle()
                })
            }
        }

        // The settings column is drawn outside the Column, aligned to the box's start edge, so it
        // sits over either layout.
        SettingColumn(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = Dimens.settingStartPadding),
            settings = battleSettings
        )
    }
}
