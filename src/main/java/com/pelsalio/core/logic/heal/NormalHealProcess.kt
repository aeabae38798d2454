/*
 * Turns a skill's base heal into an untrimmed HealResult, scaling it by the attacker's heal rate.
 * When the victim cannot be healed, it records that and gives zero.
 */
package com.pelsalio.core.logic.heal

import com.pelsalio.core.logic.info.addForbidHealInfo
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.skill.isSuckBlock
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.heal.HealStatus
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlin.math.roundToInt

class NormalHealProcess(
    override val attacker: Role,
    override val victim: Role,
    override val skill: Skill,
    override val initHeal: Int,
    override val healStatus: HealStatus = HealStatus()
) : HealProcessor {
    override fun process(): HealResult {
        // With initHeal 40 and healRate 0.25 the value is 50; any non-zero scaled heal rounds to
        // at least 1, while a forbidden heal stays 0.
        val originHealValue = if (victim.isHealForbidden()) {
            GameCore.instance.addForbidHealInfo(victim)
            0
        } else {
            (initHeal * (1 + attacker.healRate)).roundToInt().coerceAtLeast(1)
        }

        // rawHeal keeps the unscaled initHeal, and skills passing isSuckBlock get a copy of
        // healStatus with isSuckBlood set.
        return HealResult(
            healStatus = if (skill.isSuckBlock()) { healStatus.copy(isSuckBlood = true) } else { healStatus },
            rawHeal = initHeal,
            healInfo = "",
            healSkill = skill,
            healValue = originHealValue,
            victim = victim.roleIdentifier
        )
    }
}
