/*
 * Picks a processor by the numeric value of the damage type: 1 gives the physical one, 2 to 5 the
 * element one, and any other value the real one. Only the physical processor is given the passed
 * damageStatus.
 */
package com.pelsalio.core.logic.damage.processor

import com.pelsalio.core.model.damage.DamageStatus
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

object DamageProcessorFactory {

    fun getDamageProcessor(
        type: DamageType,
        attacker: Role,
        victim: Role,
        skill: Skill,
        initDamage: Int = 0,
        damageStatus: DamageStatus = DamageStatus(),
    ): DamageProcessor {
        return with(type) {
            when (value) {
                1 -> {
                    PhysicDamageProcessor(this, attacker, victim, initDamage, skill, damageStatus)
                }

                in 2..5 -> {
                    // No status is passed here, so this processor starts from its default
                    // DamageStatus().
                    ElementDamageProcessor(this, attacker, victim, initDamage, skill)
                }

                else -> {
                    RealDamageProcessor(this, attacker, victim, initDamage, skill)
                }
            }
        }
    }

}
