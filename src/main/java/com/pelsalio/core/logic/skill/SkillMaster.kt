/*
 * Declares the contract for a duelist's skill set: learning, forgetting, enhancing, cooldown and
 * turn marking, triggering during battle, and a grave list kept apart from the active skills.
 * Serialization goes through SkillMasterSerializer, and toPersistData yields a SkillData, which
 * holds a skills list and a graveSkills list.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.json.SkillMasterSerializer
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEnhancementType
import com.pelsalio.core.model.timing.Timing
import kotlinx.serialization.Serializable

/**
 * 决斗者的技能学习与添加
 */
@Serializable(with = SkillMasterSerializer::class)
interface SkillMaster {

    var skills: List<Skill>

    var graveSkills: List<Skill>

    /**
     * 年龄+1
     */
    fun oneYearPass()

    /**
     * 标记新回合
     */
    fun markSkillNewTurn(role: Role)

    fun getOnlyNormalSkills(): List<Skill>

    /**
     * 清空技能冷却
     */
    fun clearCoolDown()

    /**
     * 角色从技能池中学习技能用
     */
    fun replaceSkillsFromPool(role: Role)

    /**
     * 遗忘技能
     */
    fun forgetSkill(skill: Skill)

    /**
     * 是否已经习得该技能
     */
    fun hasLearnedSkill(skill: Skill): Boolean

    /**
     * 技能进阶
     */
    fun enhanceSkill(skill: Skill, type: SkillEnhancementType, value: Double)

    /**
     * 添加技能
     */
    fun learnSkill(skill: Skill, roleId: RoleIdentifier)

    /**
     * 加入墓地
     */
    fun addGraveSkill(skill: Skill)

    /**
     * 检查技能是否满足加入墓地条件
     */
    fun checkIfAddGraveSkill(skill: Skill, role: Role): Skill

    /**
     * This is a suspending function, so callers must be inside a coroutine; skill defaults to null
     * and clearMode to true when they are omitted.
     */
    suspend fun triggerSkillByType(
        field: BattleField,
        whenList: List<Int>,
        role: Role,
        skill: Skill? = null,
        clearMode: Boolean = true,
    )

    /**
     * 标记重进冷却
     */
    fun markReCoolDown(skill: Skill, role: Role): Skill

    fun clearGrave(timing: Timing)

    fun toPersistData(): SkillData

    /**
     * The empty companion gives a receiver for extension functions declared on
     * SkillMaster.Companion.
     */
    companion object;
}
