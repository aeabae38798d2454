package com.pelsalio.core.model.damage

import kotlinx.serialization.Serializable

/**
 * 一次伤害的判定结果，默认全部为 false，即普通命中。
 */
@Serializable
data class DamageStatus(
    val isFatal: Boolean = false,
    val isDodge: Boolean = false,
    val isImmune: Boolean = false,
    val isHolyShield: Boolean = false,
    val isSameRole: Boolean = false,
)
