package com.pelsalio.core.model

/**
 * Every field defaults to 0; id overrides the one declared by ConfigData.
 */
data class DrawType(
    override val id: Int = 0, // 编号
    val type: Int = 0, // 所需资源的类型（1.水晶.2.钻石）
    val cost: Int = 0, // 一抽所需费用
    val drawNum: Int = 0, // 钻石抽的次数
    val drawReward: Int = 0, // 钻石抽的奖励道具
) : ConfigData
