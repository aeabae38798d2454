/*
 * Declares the fixed event skills that battle events are copied from, and predicates that
 * recognise a copy by id alone, so a copy carrying an owner or a result still matches its
 * template. special lists the effect slots worth running. isCastSkill is false for every template
 * here, because all of their ids are negative.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.model.skill.Skill

/*
 * 事件技能：战斗中的事件（回合开始、受伤、死亡……）以一个模板技能的副本传给各角色的技能触发判断，
 * 副本带上事件的主人与伤害、治疗或 buff 的结果。模板 id 为负数，不会与配置表里的技能重复；
 * 下面每个 isXxx 只认自己模板的 id。
 */

val turnBegin = Skill(id = -1, name = "回合开始")
val turnEnd = Skill(id = -2, name = "回合结束")
val death = Skill(id = -3, name = "死亡")
val wounded = Skill(id = -4, name = "受到伤害")
val castDamage = Skill(id = -5, name = "造成伤害")
val healing = Skill(id = -6, name = "受到治疗")
val suckBlock = Skill(id = -7, name = "吸血")
val gettingBuff = Skill(id = -8, name = "获得增益")
val gettingDebuff = Skill(id = -9, name = "获得减益")
val dispelEnemy = Skill(id = -10, name = "驱散敌方")
val dispelMyself = Skill(id = -11, name = "驱散己方")
val selfHarm = Skill(id = -12, name = "自伤")
val summonMinion = Skill(id = -13, name = "召唤")
val dot = Skill(id = -14, name = "持续伤害")
val hot = Skill(id = -15, name = "持续治疗")

/** 冒险中的特殊事件技能的模板，各事件以自己的 id 复制它 */
val specialSkillTemplate = Skill(id = -10000, name = "")

/**
 * Each check compares ids only. specialSkillTemplate's -10000 matches none of them, and neither
 * does any positive id.
 */
fun Skill.isTurnBegin() = id == turnBegin.id
fun Skill.isTurnEnd() = id == turnEnd.id
fun Skill.isDeath() = id == death.id
fun Skill.isWounded() = id == wounded.id
fun Skill.isCastDamage() = id == castDamage.id
fun Skill.isHealing() = id == healing.id
fun Skill.isSuckBlock() = id == suckBlock.id
fun Skill.isGettingBuff() = id == gettingBuff.id
fun Skill.isGettingDebuff() = id == gettingDebuff.id
fun Skill.isDispelEnemy() = id == dispelEnemy.id
fun Skill.isDispelMyself() = id == dispelMyself.id
fun Skill.isSelfHarm() = id == selfHarm.id
fun Skill.isSummonMinion() = id == summonMinion.id
fun Skill.isDot() = id == dot.id

/** 真正释放的技能：配置表里的技能，id 为正 */
fun Skill.isCastSkill() = id > 0

/** 要执行的子效果下标：效果类型为 0 的空位不算 */
fun Skill.special(): List<Int> = effectType.indices.filter { effectType[it].type != 0 }

/** 普通攻击 */
fun Skill.isNormalAttackType() = triggerType == TriggerType.NORMAL_ATTACK.value
