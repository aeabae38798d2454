/*
 * Supplies the one BattleCallback the battle engine reports to, and turns its events into UI state
 * changes, sounds, navigation and mode-specific result handling. At battle end, a debug cheat flag
 * is checked first; otherwise option flags pick the tower, PvP or default path, each clearing
 * pending UI selections before passing both sides on by win or loss. Sound and battle-info hooks
 * do nothing while the about flag is set. Battle info is appended to logs on
 * SettingsHolder.instance, and the main log is trimmed at a cap.
 */
package app.battle

import app.battle.trigger.EventSelector
import app.battle2.TowerBattle
import app.debug.DebugFlagsImpl
import app.game.TeamManager
import app.navigation.NavRouter
import app.pvp.PvpManager
import app.save.SetupManager
import app.screen.effect.flashEffect
import app.screen.effect.effect11
import app.screen.effect.effect10
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.effect9
import app.screen.effect.newTurnEffect
import app.screen.effect.turnNumber
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.debug.CoreDebugConfig
import com.pelsalio.core.logic.battle.BattleCallback
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.environment.Environment
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoLevel
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.speed.GameSpeed
import com.pelsalio.core.music.SoundEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundPlayer
import speed.AnimConfig

object BattleCallbacks {

    /**
     * Exposed as the interface type, and the implementing class is private, so outside code can
     * only reach this one instance.
     */
    val callback: BattleCallback = BattleCallbackImpl()

    private class BattleCallbackImpl : BattleCallback {

        override suspend fun onBattleEnd(
            failed: Boolean,
            turnNumber: Int,
            leftSide: List<Role>,
            rightSide: List<Role>
        ) {
            // The cheat flag overrides every mode: it hides the role view and opens the debug
            // screen, skipping all win or loss handling.
            if (DebugFlagsImpl.cheatEnabled) {
                SettingsHolder.instance.showRole.value = false
                NavRouter.navigate("debug_game")
            } else {
                // isFour is tested before isThree, so if both flags are set the tower path runs.
                if (SettingsHolder.instance.optionsState.value.isFour) {
                    GameUiState.pendingSkill.value = null
                    GameUiState.leftAlly.value = null
                    if (failed) {
                        GameCore.instance.onBattleEffect(SoundEffect.BattleFailed)
                        // A loss stores the combined sides in selectedRoles, while a win (below)
                        // stores them in availableRoles; in both, the left side's roles come
                        // first.
                        GameUiState.selectedRoles.value = leftSide + rightSide
                        flashEffect(dialogUpgradeEffect, effect11)
                        TowerBattle.onBattleExit(leftSide, rightSide)
                    } else {
                        GameCore.instance.onBattleEffect(SoundEffect.BattleWin)
                        GameUiState.availableRoles.value = leftSide + rightSide
                        flashEffect(dialogUpgradeEffect, effect10)
                        TowerBattle.onBattleWon(leftSide, rightSide)
                    }
                } else if (SettingsHolder.instance.optionsState.value.isThree) {
                    GameUiState.dialogState.value = null
                    GameUiState.pendingSkill.value = null
                    GameUiState.leftAlly.value = null
                    GameUiState.focusedSkill.value = null
                    if (failed) {
                        PvpManager.onBattleFailed(leftSide, rightSide)
                    } else {
                        PvpManager.onBattleWon(leftSide, rightSide)
                    }
                } else {
                    // In the default mode the right side is added to SetupManager before the
                    // outcome is checked, so this happens on both win and loss.
                    SetupManager.addRoles(rightSide)
                    GameUiState.pendingSkill.value = null
                    GameUiState.leftAlly.value = null
                    GameUiState.focusedSkill.value = null
                    if (failed) {
                        SettingsHolder.instance.onRolesUpdated(leftSide, rightSide)
                    } else {
                        SettingsHolder.instance.onRolesSelected(leftSide, rightSide)
                    }
                }
            }
        }

        override fun onTurnBegin() {
            flashEffect(newTurnEffect, effect9)
        }

        override fun onCastSkill(skill: Skill) {
            turnNumber.value = skill.id
        }

        override fun onEnvironmentUpdate(environment: Environment) {
        }

        override fun onPermanentDiff(target: Role, diff: Property) {
            TeamManager.addAllyExerciseProperty(target, diff)
        }

        override fun onToast(string: String) {
            showSnackMessage(string)
        }

        override fun onBattleEffect(type: SoundEffect) {
            // This flag mutes every battle sound, including the repeated dialog sound.
            if (DebugFlagsImpl.aboutEnabled) {
                return
            }
            when (type) {
                SoundEffect.DuringDialog -> {
                    // Dialog sound is played 12 times, 100 ms apart
                    GameApp.globalScope.launch {
                        repeat(12) {
                            delay(100)
                            SoundPlayer.playEffect(type)
                        }
                    }
                }

                else -> {
                    SoundPlayer.playEffect(type)
                }
            }
        }

        override fun onBattleInfo(info: BattleInfo) {
            if (DebugFlagsImpl.aboutEnabled) {
                return
            }
            // ExtraSkill entries go only to effectLog, whatever their level, and never reach
            // infoLog or the snack messages below.
            if (info.type == BattleInfoType.ExtraSkill) {
                SettingsHolder.instance.effectLog.add(info)
                return
            }
            // Only levels strictly above DEBUG are logged, so DEBUG entries are dropped.
            if (info.battleInfoLevel.value > BattleInfoLevel.DEBUG.value) {
                // Keep only the latest entries once the log grows too long
                if (SettingsHolder.instance.infoLog.size >= MAX_BATTLE_INFO) {
                    val newList = SettingsHolder.instance.infoLog.takeLast(TRIM_BATTLE_INFO)
                    SettingsHolder.instance.infoLog.clear()
                    SettingsHolder.instance.infoLog.addAll(newList)
                }
                // The copy replaces the entry's turn with the current turnState value.
                SettingsHolder.instance.infoLog.add(info.copy(turn = SettingsHolder.instance.turnState.value))
                when (info.type) {
                    BattleInfoType.LevelUp -> {
                        GameCore.instance.onBattleEffect(SoundEffect.LevelUp)
                        flashEffect(newTurnEffect, effect9)
                        // Level-up and skill-composed snacks pass fixed keys, while Dungeon
                        // entries show their content text as it is.
                        showSnackMessage("snack_level_up")
                    }

                    BattleInfoType.SkillComposed -> {
                        showSnackMessage("snack_skill_composed")
                    }
                    BattleInfoType.Dungeon -> {
                        showSnackMessage(info.content)
                    }
                    else -> {}
                }
            }
        }

        // This is a getter, so the flags object is read on every access rather than stored once.
        override val debugConfig: CoreDebugConfig
            get() = DebugFlagsImpl.INSTANCE

        override fun gameSpeed(): GameSpeed {
            return AnimConfig
        }

        override fun extraIsGameOver(): Boolean {
            // The engine's extra game-over check is answered by the tower trigger check.
            return EventSelector.checkTowerTrigger()
        }

        override suspend fun onBattleUIUpdate(field: BattleField) {
            SettingsHolder.instance.syncBattleField(field)
        }
    }


    /**
     * MAX_BATTLE_INFO is the size that triggers a trim; TRIM_BATTLE_INFO is how many of the newest
     * entries the trim keeps.
     */
    const val MAX_BATTLE_INFO = 300
    const val TRIM_BATTLE_INFO = 100
}
