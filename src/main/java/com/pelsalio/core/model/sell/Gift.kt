package com.pelsalio.core.model.sell

import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.Serializable

/**
 * 礼包：按解锁条件与触发方式弹出，限时 limitTime 分钟（0 为不限时）。
 * displayTime（首次展示的时刻，0 为未展示）与 dialogShowed 是保存下来的展示状态。
 */
@Serializable
data class Gift(
    override val id: Int,
    val name: String = "",
    val icon: String = "",
    val poolId: Int = 0,
    val unlockId: Int = 0,
    /** 1 过期后不再出现，2 过期当天不再出现，其他展示一次 */
    val triggerType: Int = 0,
    val limitTime: Int = 0,
    /** 非 0 时只能买一次 */
    val limitBuy: Int = 0,
    val priority: Int = 0,
    val displayTime: Long = 0L,
    val dialogShowed: Boolean = false,
) : ConfigData {
    /** Type 2 comes back the next day, so it is shown afresh each day. */
    val isTriggerEveryDay: Boolean get() = triggerType == 2
}
