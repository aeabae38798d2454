/*
 * Wraps an integer skill effect code in a serializable type.
 */
package com.pelsalio.core.model.skill

import kotlinx.serialization.Serializable

@Serializable
data class SkillEffectType(
    val type:Int
){
    /**
     * True for codes 3 to 5 inclusive, with the bounds taken from normalBuff and genEffect.
     */
    val isOtherSkill get() = type in normalBuff.type..genEffect.type
}

/** 加 buff 的效果，非伤害、治疗效果的第一种 */
val normalBuff = SkillEffectType(3)

/** 驱散减益的效果，非伤害、治疗效果的最后一种 */
val genEffect = SkillEffectType(5)
