/*
 * A draw pool config row. Its id overrides ConfigData, and every field defaults to zero.
 */
package com.pelsalio.core.model

data class DrawItem(
    override val id: Int = 0, // 编号
    val type: Int = 0, // 类型[1.碎片.2.卡牌.3图鉴]（保底只有卡牌才有）
    val quality: Int = 0, // 品质[1.蓝色.2.红色.3.金色.4.传说]
    val cardType: Int = 0, // 类型[1.天赋.2.魔法]
    val rate: Double = 0.0, // 获得概率
    val pool: Int = 0, // 奖池分配[1.默认公开池.2.新卡优先池.3.新卡优先池+特殊奖池.4.新卡随机到手池]
) : ConfigData
