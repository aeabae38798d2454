package com.pelsalio.core.model

import kotlinx.serialization.Serializable

/**
 * VIP 配置
 */
@Serializable
data class Vip(
    override val id: Int = 0,
    val level: Int = 0,
    val desc: String = "",
    val num: Int = 0,
    val currentNum: Int = 0,
    val effectType: Int = 0,
    val effectId: Int = 0,
    val effectNum: Int = 0
) : ConfigData
