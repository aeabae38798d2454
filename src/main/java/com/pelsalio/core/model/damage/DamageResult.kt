package com.pelsalio.core.model.damage

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.skill.Skill

/**
 * 一次伤害的结果：processor 算出 rawDamage 与判定，consumer 扣除护盾后填入 damageValue。
 */
data class DamageResult(
    val type: DamageType,
    val damageStatus: DamageStatus,
    val rawDamage: Int,
    val battleInfo: String,
    val damageSkill: Skill,
    val attacker: RoleIdentifier,
    val victim: RoleIdentifier,
    val damageValue: DamageValue = DamageValue(),
)
