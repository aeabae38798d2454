/*
 * Sets up true damage, which can never be fatal or dodged. Immunity, holy shield and the victim's
 * defense still apply through innerProcess.
 */
package com.pelsalio.core.logic.damage.processor

import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageStatus
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

class RealDamageProcessor(
    override val damageType: DamageType,
    override val attacker: Role,
    override val victim: Role,
    override val initDamage: Int,
    override val skill: Skill,
    override val initDamageStatus: DamageStatus = DamageStatus()
) : DamageProcessor {

    override fun process(): DamageResult {
        val status = initDamageStatus.copy()
            .copy(isFatal = false)
            .copy(isDodge = false)
            .copy(isImmune = (victim.isThisTurnImmune() || victim.isDamageImmune(damageType)) && !attacker.isImmuneAvoid(skill))
            .copy(isHolyShield = victim.hasHolyShield())
        return innerProcess(status)
    }
}
