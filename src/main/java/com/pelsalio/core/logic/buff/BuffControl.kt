@file:JvmName("BuffControlKt")

package com.pelsalio.core.logic.buff

/**
 * Buff ids with a fixed meaning. DOT covers the damage-over-time ids 1001 to 1010.
 */
const val HOT = 1101
val DOT: List<Int> = (1001..1010).toList()

const val BAN_SKILL_BASE = 4100 // 禁用技能基础
const val FROZEN = 4001 // 冻结
const val HEAL_FORBID = 4002 // 禁疗
const val FRENZY = 4003 // 狂化
const val PALSY = 4004 // 麻痹
const val DISARM = 4005 // 缴械

const val IMMUNE = 5001 // 免疫
const val SHIELD_IGNORE = 5002 // 护盾无视
const val DODGE_IMMUNE = 5003 // 免疫对手回避
const val TAUNT_IMMUNE = 5004 // 嘲讽免疫
const val AVOID_DEATH_IMMUNE = 5005 // 豁免免疫：免疫死亡豁免
const val BUFF_DISPEL_IMMUNE = 5006 // 增益驱散免疫
const val AVOID_DEATH = 5007 // 触发死亡豁免
const val DOUBLE_SKILL = 5008 // 触发双重技能
const val DEBUFF_DISPEL_IMMUNE = 5009 // 减益驱散免疫
const val SINGLE_DAMAGE_LIMIT = 5010 // 单次伤害有上限
const val TAUNT = 5011 // 嘲讽
const val POISON_HEAL = 5012 // 毒疗
const val DIVIDE_ATTACK = 5013 // 分担攻击
const val SUCK_BLOOD_IMMUNE = 5014 // 吸血免疫

/**
 * Each immunity id here is its effect id plus 200. For example, FROZEN is 4001 and
 * FROZEN_IMMUNE is 4201.
 */
const val FROZEN_IMMUNE = 4201 // 冻结免疫
const val HEAL_FORBID_IMMUNE = 4202 // 禁疗免疫
const val FRENZY_IMMUNE = 4203 // 狂化免疫
const val PALSY_IMMUNE = 4204 // 麻痹免疫
/**
 * Declared before DISARM_IMMUNE but numbered after it: 4206 versus 4205.
 */
const val CONTROL_IMMUNE = 4206 // 控制免疫
const val DISARM_IMMUNE = 4205 // 缴械免疫

const val NORMAL_ATTACK_DIVIDE_ATTACK = 5605 // 普攻分担攻击
const val DAMAGE_IMMUNE_BASE = 5200 // 伤害免疫基础
const val DAMAGE_PIERCE_BASE = 5301 // 伤害穿透基础
const val DAMAGE_CHANGE_BASE = 5500 // 伤害类型转换基础
const val TEMPORARY_SKILL_BUFF = 6002 // 临时技能增益

const val TACTICAL_PREPARATION = 6001 // 战术准备

/** 伤害类型转换：id 减 5500 即转换后的伤害类型 */
val changeDamageTypeList: List<Int> = (DAMAGE_CHANGE_BASE + 1..DAMAGE_CHANGE_BASE + 10).toList()
