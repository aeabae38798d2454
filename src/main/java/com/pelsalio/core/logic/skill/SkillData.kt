package com.pelsalio.core.logic.skill

import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.Serializable

/**
 * 封装技能数据
 */
@Serializable
data class SkillData(
    val skills: List<Skill>,
    val graveSkills: List<Skill>,
)
