package com.pelsalio.core.model.talent

import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization treats each as optional and absent keys
 * decode to zero or empty.
 */
@Serializable
data class Talent(
    override val id: Int = 0,         // ID
    val mainId: Int = 0,     // 主ID
    val type: Int = 0,       // 天赋类型
    val name: String = "",           // 名字
    val level: Int = 0,      // 等级
    val levelLimit: Int = 0, // 等级上限
    val position: List<Int> = emptyList(), // 天赋位置列表
    val talentSkill: Int = 0,// 天赋技能
    val cost: Int = 0,       // 花费
    val conditionType: Int = 0,// 条件类型
    val conditionNum: Int = 0, // 条件参数
    val icon: String = "",            // 图标
) : ConfigData
