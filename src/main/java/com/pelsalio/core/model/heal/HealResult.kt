/*
 * Value record of one heal: status flags, rawHeal and healValue amounts, info text, skill and
 * victim role.
 */
package com.pelsalio.core.model.heal

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.skill.Skill

data class HealResult(
    val healStatus: HealStatus,
    val rawHeal: Int,
    val healInfo: String,
    val healSkill: Skill,
    val healValue: Int,
    val victim: RoleIdentifier,
)
