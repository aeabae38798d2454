/*
 * Runs the chain that follows a skill. Tactical preparation first lets allies with a particular
 * buff recast a stored skill. Then, if a role with the owner's playerId is on the field, every
 * role may trigger its own skills. The handler is built lazily once.
 */
@file:JvmName("SkillChainHandlerKt")

package com.pelsalio.core.logic.battle

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.info.addDoubleSkillInfo
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.skill.doEffect
import com.pelsalio.core.logic.skill.isCastSkill
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.chance

private val skillChainHandlerDelegate = lazy<suspend (Skill, BattleField) -> Unit> {
    val handler: suspend (Skill, BattleField) -> Unit = { skill: Skill, battleField: BattleField ->
        val passive = battleField.isPassiveTurn()
        triggerTacticalPreparation(skill, battleField)
        if (battleField.allRoles.any { role -> role.playerId() == skill.ownerIdentifier.playerId() }) {
            battleField.allRoles.forEach { role ->
                if (battleField.gameFinished()) {
                    // This return leaves only the lambda, so once the game is finished each
                    // remaining role is skipped.
                    return@forEach
                }
                // passive is read once, before tactical preparation. Passive turns pass whenList
                // [2], and other turns pass [1, 2].
                role.triggerSkillByType(
                    battleField,
                    whenList = if (passive) {
                        listOf(2)
                    } else {
                        listOf(1, 2)
                    },
                    role = role,
                    skill = skill
                )
            }
        }
    }
    handler
}

val skillChainHandler: suspend (Skill, BattleField) -> Unit
    get() = skillChainHandlerDelegate.value

/**
 * 战术布局
 */
private suspend fun triggerTacticalPreparation(skill: Skill, battleField: BattleField) {
    if (!skill.isCastSkill() || skill.triggerType != TriggerType.ACTIVE.value) return
    val attacker = battleField.getRole(skill.ownerIdentifier) ?: return
    // This applies only to active cast skills. The allies are the attacker's team minus anyone
    // sharing its playerId. Each of their 6001 buffs that holds a skill and passes
    // chance(buffValue) recasts that skill as the ally.
    for (ally in battleField.getMyTeamRoles(attacker).filter { it.playerId() != attacker.playerId() }) {
        for (buff in ally.buffList.filter { it.id == 6001 }) {
            val skillToCast = buff.skill ?: continue
            if (!chance(buff.buffValue)) continue
            addDoubleSkillInfo(GameCore.instance, ally)
            skillToCast.copy(ownerIdentifier = ally).doEffect(battleField, ally, skill)
        }
    }
}
