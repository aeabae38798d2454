/*
 * Holds a skill's config fields together with the state it gains in and out of a game. Every
 * change returns a new copy, so callers must keep the returned value. refreshSkill fetches the
 * live copy from a role by matching id and uuid. create rebuilds from the skill pool by id and
 * carries the outside-game fields across, and starUp swaps in the pool entry one level up. With a
 * cooldown of 3, needCoolDown stays true while currentCoolDown is below 3, including -1, and the
 * default of 100 reads as ready.
 */
package com.pelsalio.core.model.skill

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.model.GameItem
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.role.Role
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID

/**
 * 技能（也用于英雄与冒险卡）：配置表中的定义，加上局内与战斗中的状态。
 *
 * 子效果以下标对齐：effectType、subType、effectNum、effectReference、combinedBuffId、
 * activeCondition 与 activeConditionNum 的同一下标描述同一条效果或条件。
 * 战斗中的事件结果（damageResult、healResult、buffInfo 等）不保存。
 */
@Serializable
data class Skill(
    val id: Int,
    val mainId: Int = 0,
    val name: String = "",
    val level: Int = 0,
    val skillType: Int = 0,
    val elementType: Int = 0,
    val desc: String = "",
    val icon: String = "",
    /** 目标类型，见 getTargets */
    val target: Int = 0,
    val triggerType: Int = 0,
    /** 触发几率（百分数） */
    val rate: Double = 100.0,
    val coolDown: Int = 0,
    /** 墓碑限制：0 不限，正数为每回合次数，负数为全场次数 */
    val grave: Int = 0,
    val special: Int = 0,
    val conditionLogic: Int = 0,
    val activeCondition: List<Int> = emptyList(),
    val activeConditionNum: List<Int> = emptyList(),
    val effectType: List<SkillEffectType> = emptyList(),
    val subType: List<Int> = emptyList(),
    val effectNum: List<Int> = emptyList(),
    val effectReference: List<String> = emptyList(),
    val combinedBuffId: List<Int> = emptyList(),
    val buffContinue: Int = 0,
    val buffLayer: Int = 0,
    /** 是否可被驱散 */
    val isDispel: Boolean = true,
    /** 技能标签（1 到 8，对应 skill_tagN），用于筛选 */
    val skillTagIds: List<Int> = emptyList(),
    val num: Int = 1,
    val life: Int = 0,
    val year: Int = 0,
    override val new: Boolean = true,
    val selected: Boolean = false,
    val peek: Boolean = false,
    val effected: Boolean = false,
    val specialInitialEffected: Boolean = false,
    val isMultiSkill: Boolean = false,
    val isOut: Boolean = false,
    val equipAllyUuid: String = "",
    val extraInfo: String = "",
    override val uuid: String = "",
    val graveCount: Int = 0,
    /** 距上次释放经过的回合，-1 为本回合刚释放；默认视为早已冷却完毕 */
    val currentCoolDown: Int = 100,
    /** 本局获得的强化 */
    val enhancementOneGame: List<SkillEnhancement> = emptyList(),
    val extraEffectCounts: List<Int> = emptyList(),
    val extraEffectValues: List<Double> = emptyList(),
    @Transient
    val ownerIdentifier: RoleIdentifier = noneRoleIdentifier,
    @Transient
    val damageResult: DamageResult? = null,
    @Transient
    val healResult: HealResult? = null,
    @Transient
    val buffInfo: Buff? = null,
    @Transient
    val buff: Buff? = null,
    @Transient
    val srcRole: Role? = null,
) : GameItem {

    /** 技能的全部强化 */
    val allEnhancements: List<SkillEnhancement>
        get() = enhancementOneGame

    @JvmName("allEnhancementList")

    /** 橙色品质 */
    fun isOrange(): Boolean = quality() == 3

    /** 普通攻击是近战：出手时移向目标 */
    val isMeleeAttack: Boolean
        get() = triggerType == TriggerType.NORMAL_ATTACK.value

    /**
     * 冷却中：冷却回合大于 0，且距上次释放还不满这么多回合。
     */
    fun needCoolDown(realCoolDown: Int): Boolean = realCoolDown > 0 && currentCoolDown < realCoolDown

    /**
     * 取角色技能列表中同一个技能的最新状态（计数与冷却），找不到时返回自身。
     */
    fun refreshSkill(role: Role): Skill =
        role.skills.firstOrNull { it.id == id && it.uuid == uuid } ?: this

    /** 生效的技能每过一年 life 加一 */
    fun nextYear(): Skill = if (effected) copy(life = life + 1) else this

    /** 从 year 开始计算 life */
    fun initYear(): Skill = copy(life = year)

    // 切换选中状态；uuid 为空时补一个
    fun switchSelect(): Skill = copy(selected = !selected, uuid = uuid.ifEmpty { UUID.generateUUID().toString() })

    /** The pool entry one level up carrying this copy's count, selection and owner; unchanged at the top. */
    fun starUp(): Skill = GameCore.instance.skillPool.find { it.mainId == mainId && it.level == level + 1 }
        ?.copy(num = num, selected = selected, equipAllyUuid = equipAllyUuid, uuid = uuid) ?: this

    /** 局内副本：新的 uuid */
    fun copyToGame(): Skill = copy(uuid = UUID.generateUUID().toString())

    /**
     * 按 id 从技能池取定义，带回本技能的局外状态；池中没有时为 null。
     */
    override fun create(): Skill? = GameCore.instance.skillPool.firstOrNull { it.id == id }?.copy(
        new = new,
        num = num,
        life = life,
        year = year,
        selected = selected,
        effected = effected,
        equipAllyUuid = equipAllyUuid,
        extraInfo = extraInfo,
        uuid = uuid,
        enhancementOneGame = enhancementOneGame,
        extraEffectCounts = extraEffectCounts,
        extraEffectValues = extraEffectValues,
    )

    // Only the new flag changes. Because create copies new across, a cleared flag survives a
    // rebuild from the pool.
    override fun setUnNew(): Skill = copy(new = false)

    // The sponsored (爱发电) skills and hero skills, by mainId as Ally does for its sponsored
    // allies; RosterValidator checks each against its redeem codes.
    val isAiFaDianSkill1: Boolean get() = mainId == 9001
    // Each flag tests mainId alone, so every level of the same skill matches, including one
    // reached by starUp.
    val isAiFaDianSkill2: Boolean get() = mainId == 9002
    val isAiFaDianSkill3: Boolean get() = mainId == 9003
    val isAiFaDianHero1: Boolean get() = mainId == 9101
    val isAiFaDianHero2: Boolean get() = mainId == 9102
    val isAiFaDianHero3: Boolean get() = mainId == 9103
    val isAiFaDianHero4: Boolean get() = mainId == 9104

    // The special skills that VipManager's energy check looks for, by mainId in the same way.
    val isLiBai: Boolean get() = mainId == 9201
    // Like the flags above, these match any level that shares the mainId.
    val isJinChanTuoQiao: Boolean get() = mainId == 9202
    val isSuoLuoMen: Boolean get() = mainId == 9203
}
