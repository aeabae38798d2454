/*
 * Shared steps for the damage consumers. Raw damage is first absorbed by the target's shield for
 * its damage type, then by its all-type shield, unless the dealer ignores shields for the skill.
 * The result is then saved on the battlefield and applied to HP, and a hit on oneself starts the
 * self-harm skill chain.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.info.addDamageInfo
import com.pelsalio.core.logic.skill.selfHarm
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlin.math.max

fun consumeDamageWithAllShield(
    remainder: Int,
    target: Role,
    skill: Skill,
    doer: Role
): Int {
    return if (doer.isShieldIgnore(skill)) {
        remainder
    }else {
        val allShield = target.allShield()
        // Returns what passes the shield. E.g. remainder 80 against shield 50 leaves 30 and
        // removes the shield; remainder 30 against 50 leaves 0 and the shield drops to 20.
        val newRemainder = max(0, remainder - allShield)
        if (newRemainder > 0) {
            target.removeAllShield()
        } else {
            target.updateAllShield(allShield - remainder)
        }
        newRemainder
    }
}


internal fun consumeDamageWithShield(
    remainder: Int,
    target: Role,
    damageType: DamageType,
    skill: Skill,
    doer: Role
): Int {
    return if (doer.isShieldIgnore(skill)) {
        remainder
    }else {
        val shield = target.shield(damageType)
        val newRemainder = max(0, remainder - shield)
        if (newRemainder > 0) {
            target.removeShield(damageType)
        } else {
            target.updateShield(shield - remainder, damageType)
        }
        newRemainder
    }
}


internal fun saveDamageToRole(
    battleField: BattleField,
    doer: Role,
    target: Role,
    damage: DamageResult,
    damageResult: DamageResult
) {
    battleField.saveWoundedResult(target, damageResult)
    battleField.saveDamageResult(doer, damageResult)
    // A death-avoiding target is held at 1 HP unless the dealer can get past that with this skill;
    // otherwise HP stops at 0.
    if (target.isDeathAvoid && !doer.isImmuneAvoid(damage.damageSkill)) {
        target.setCurrentHp(kotlin.math.max(1, target.currentProperty.hp - damageResult.damageValue.finalDamage))
    } else {
        target.setCurrentHp(kotlin.math.max(0, target.currentProperty.hp - damageResult.damageValue.finalDamage))
    }
    target.setBeingAttackState(damage.damageSkill, damageResult)
    // Holy shield is reduced on every saved hit, even one whose final damage is 0 after shields.
    target.reduceHolyShield()
    addDamageInfo(
        GameCore.instance, damageResult,
        doer, target
    )
}

/**
 * A hit that lands on its own dealer fires the self-harm event, owned by that role.
 */
internal suspend fun DamageResult.checkSelfHarm(battleField: BattleField, doer: Role, target: Role): DamageResult {
    if (damageStatus.isSameRole && damageValue.finalDamage > 0) {
        skillChainHandler(selfHarm.copy(ownerIdentifier = doer, damageResult = this), battleField)
    }
    return this
}
