package com.pelsalio.core.model.skill

import kotlinx.serialization.Serializable

@Serializable
data class SkillEffectType(
    val type:Int
){
    /**
     * Inclusive range: true for any type from the normalBuff code through the genEffect code.
     */
    val isOtherSkill get() = type in normalBuff.type..genEffect.type
}
