package com.pelsalio.core.logic.battle

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.gameover.GameJudge
import com.pelsalio.core.logic.recorder.GameDataRecorder
import com.pelsalio.core.logic.role.GameRoleHolder
import com.pelsalio.core.logic.role.OneVsOneRoleHolder
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.skill.turnBegin
import com.pelsalio.core.logic.skill.turnEnd
import com.pelsalio.core.logic.turn.GameTurnHolder
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.timing.Timing

/**
 * Compile-time constant. Java callers inline 99, so they must be recompiled when this value
 * changes.
 */
const val BATTLE_MAX_TURNS = 99 // 最大回合数

/**
 * 战斗流程：开场先结算被动技能，之后每回合按速度从快到慢让每个角色行动一次。
 * 一方全灭或出现胜利标识时结束；打满 BATTLE_MAX_TURNS 回合仍未分出胜负算玩家失败。
 * 单步调试时 startBattle 只做开场，之后每次 nextStep 走一个角色的行动。
 */
class BattleController(
    roles: MutableList<Role>,
    private val battleField: BattleField = BattleField(OneVsOneRoleHolder(roles)),
) : BattleHolder,
    GameJudge by battleField,
    GameDataRecorder by battleField,
    GameTurnHolder by battleField,
    GameRoleHolder by battleField {

    /** 本回合还未行动的角色，按行动顺序排列 */
    private val waiting = ArrayDeque<Role>()
    private var roundStarted = false

    override fun getBattleField() = battleField

    override suspend fun startBattle() {
        battleField.clearAllAndUpdate()
        battleField.isPassiveTurn = true
        for (role in battleField.allRoles) {
            if (battleField.gameFinished()) break
            role.triggerSkillByType(battleField, listOf(TriggerType.PASSIVE.value), role)
        }
        battleField.checkDeathProcess()
        battleField.isPassiveTurn = false
        battleField.doUpdateSequence()
        if (checkEnd() || GameCore.instance.debugConfig.singleStep) return
        while (!isGameOver && !terminated()) {
            nextStep()
        }
    }

    override suspend fun nextStep() {
        if (isGameOver || terminated()) return
        if (waiting.isEmpty()) newRound()
        val role = waiting.removeFirst()
        if (!role.isDeath && !role.isOver) act(role)
        checkEnd()
    }

    private fun newRound() {
        // The turn counter starts at 1, so only the rounds after the first advance it.
        if (roundStarted) battleField.nextTurn() else roundStarted = true
        GameCore.instance.onTurnBegin()
        battleField.clearSkillGrave(Timing.TurnBegin)
        battleField.allRoles.forEach { it.isActioned = false }
        // sortedByDescending is stable: on equal speed the order the roles were given in holds.
        waiting.addAll(battleField.allRoles.sortedByDescending { it.currentProperty.speed })
    }

    /** 一个角色的行动：回合开始的持续效果与触发，主动技能和普攻，回合结束的触发 */
    private suspend fun act(role: Role) {
        battleField.setOnesTurn(role)
        battleField.updateAllBuffTurn()
        battleField.effectRoleBuffs(role)
        battleField.checkDeathProcess()
        if (canGoOn(role)) skillChainHandler(turnBegin.copy(ownerIdentifier = role), battleField)
        if (canGoOn(role)) {
            role.triggerSkillByType(
                battleField,
                listOf(TriggerType.ACTIVE.value, TriggerType.NORMAL_ATTACK.value),
                role
            )
        }
        if (canGoOn(role)) skillChainHandler(turnEnd.copy(ownerIdentifier = role), battleField)
        battleField.checkBuffCondition()
        role.isActioned = true
        battleField.checkDeathProcess()
        battleField.doUpdateSequence()
    }

    private fun canGoOn(role: Role) = !battleField.gameFinished() && !role.isDeath

    /**
     * Ends the battle once a side is beaten, a win flag is set or the last round is done. A win
     * flag decides by the flagged player's side; otherwise the player wins only when every enemy
     * is dead.
     */
    private suspend fun checkEnd(): Boolean {
        val outOfTurns = waiting.isEmpty() && battleField.turn >= BATTLE_MAX_TURNS
        if (isGameOver || (!battleField.gameFinished() && !outOfTurns)) return isGameOver
        setGameOver()
        val playerWin = if (winFlag) {
            winFlagPlayer.isPlayerSide()
        } else {
            battleField.gameFinished() && battleField.allEnemies.all { it.isDeath }
        }
        if (playerWin) battleField.dealAward()
        GameCore.instance.onBattleEnd(!playerWin, battleField.turn, battleField.allPlayers, battleField.allEnemies)
        return true
    }
}
