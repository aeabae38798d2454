package com.pelsalio.core.model

/**
 * showCard holds card indexes as plain Ints and defaults to an empty list.
 */
data class Force(
    override val id: Int = 0, // 阵营索引
    val name: String = "", // 阵营名称
    val desc: String = "", // 描述
    val showCard: List<Int> = listOf(), // 展示卡牌
) : ConfigData
