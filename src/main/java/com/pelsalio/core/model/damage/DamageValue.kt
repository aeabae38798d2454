package com.pelsalio.core.model.damage

import kotlinx.serialization.Serializable

/**
 * 伤害经护盾消耗后的去向：最终伤害、类型护盾挡下的、全能护盾挡下的。
 */
@Serializable
data class DamageValue(
    val finalDamage: Int = 0,
    val normalShieldBlockedDamage: Int = 0,
    val allShieldBlockedDamage: Int = 0,
)
