package com.pelsalio.core.model.info

import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

/**
 * 战斗详细日志
 * @param doer    触发人
 * @param target  目标
 */
data class BattleInfo(
    val content: String, //内容
    val skill: Skill? = null, //技能 一般为释放的技能
    val buff: Buff? = null, //Buff
    val doer: Role? = null, //触发人
    val target: Role? = null, //目标
    val property: Property? = null, //影响的属性
    val turn: Int = 0, //回合
    val type: BattleInfoType = BattleInfoType.Dungeon,

    val battleInfoLevel: BattleInfoLevel = BattleInfoLevel.NORMAL,
    val damageData: DamageResult? = null //基础伤害
)
