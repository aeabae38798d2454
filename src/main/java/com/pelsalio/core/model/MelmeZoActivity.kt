package com.pelsalio.core.model

import kotlinx.serialization.Serializable

/**
 * 限时活动：时间为 TimeUtils 可解析的文本，enabled 为 1 时启用；id 为 0 表示没有活动。
 */
@Serializable
data class MelmeZoActivity(
    val id: Int = 0,
    val season: Int = 0,
    val enabled: Int = 0,
    val startTime: String = "",
    val endTime: String = "",
    val drawType: Int = 0,
    val unlockId: Int = 0,
    val taskType: Int = 0,
    val rankRewardStartId: Int = 0,
    val rankRewardEndId: Int = 0,
    val giftSellIds: List<Int> = emptyList(),
    val showItem: List<Int> = emptyList(),
)
