/*
 * Shows the PvP battle screen. On first composition it marks the battle shown, switches options to
 * StageThree, reloads team data, and seats the saved PvP team with its saved skills. The paired
 * disposable effect reverses the shown flag and options when the screen leaves composition. Both
 * effects are keyed on Unit, so each runs once per entry.
 */
package pvp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.battle.SettingsHolder
import app.game.TeamManager
import app.pvp.PvpManager
import app.screen.background.gameBackground
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.AppResources
import stage.StageThree

@Composable
fun PvpBattleScreen() {
    LaunchedEffect(Unit) {
        SettingsHolder.instance.pvpBattleShown.value = true
        SettingsHolder.instance.optionsState.value = StageThree()
        val tm = TeamManager
        tm.reloadState()
        tm.reloadFromData()

        // Put the saved PvP team into battle and equip each member's saved skills.
        PvpManager.teamOneIds.forEachIndexed { index, id ->
            val found = tm.carriedAllies.find { it.id == id }
            // Saved ids with no matching carried ally are skipped.
            if (found != null) {
                tm.toggleBattleMember(found)
                // The ally just added is read back from the battle allies. If it is not among them,
                // that member's skills are skipped.
                val ally = tm.battleAllies.firstOrNull { it.uuid == found.uuid } ?: return@forEachIndexed
                // A slot belongs to this ally when its state holds the ally's id, and teamSlots at
                // the same index lists the skill ids to equip.
                PvpManager.slotCounts.forEachIndexed { slotIndex, slotState ->
                    if (slotState.value == ally.id) {
                        PvpManager.teamSlots[slotIndex].forEach { skillId ->
                            val skill = tm.skillInventory.firstOrNull { it.id == skillId }
                            // Skill ids missing from the inventory are skipped.
                            if (skill != null) tm.equipSkill(skill, ally)
                        }
                    }
                }
            }
        }
    }
    DisposableEffect(Unit) {
        BattleScreenDisposable()
    }
    val title = stringResource(AppResources.string.pvp)
    gameBackground(
        backgroundRes = AppResources.drawable.bg_pvp_battle,
        title = title,
        color = ColorPalette.overlayFaint,
        content = backgroundLambda,
    )
}
