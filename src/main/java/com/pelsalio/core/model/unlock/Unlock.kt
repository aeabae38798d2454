/*
 * Unlock config record implementing ConfigData, where condition types and counts are held in
 * separate lists, and only icon and googleItemId have default values.
 */
package com.pelsalio.core.model.unlock

import com.pelsalio.core.model.ConfigData

data class Unlock(
    override val id: Int,
    val name: String,
    val initialLock: Int, // 初始化是否锁定
    val conditionType: List<Int>, // 条件类型
    val conditionNum: List<Int>, // 条件数量
    val show: List<Int>,
    val desc: String, // 描述
    val url: String, // 链接
    val icon: String = "0",
    val googleItemId: String = "",
) : ConfigData
