/*
 * Sets the fatal, dodge, immune and holy shield flags on a copy of the initial status, then leaves
 * all the arithmetic to innerProcess.
 */
package com.pelsalio.core.logic.damage.processor

import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageStatus
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

class ElementDamageProcessor(
    override val damageType: DamageType,
    override val attacker: Role,
    override val victim: Role,
    override val initDamage: Int,
    override val skill: Skill,
    override val initDamageStatus: DamageStatus = DamageStatus()
) : DamageProcessor {

    override fun process(): DamageResult {
        val status = initDamageStatus.copy()
            .copy(isFatal = attacker.isFatal(skill))
            .copy(isDodge = !attacker.isDodgeImmune(skill) && victim.isDodge())
            .copy(isImmune = (victim.isThisTurnImmune() || victim.isDamageImmune(damageType)) && !attacker.isImmuneAvoid(skill))
            .copy(isHolyShield = victim.hasHolyShield())
        return innerProcess(status)
    }
}
