package com.pelsalio.core.model.card

import kotlinx.serialization.Serializable

/**
 * 名片
 */
@Serializable
data class Card(
    val id: Int,
    /** 类型*/
    val type: Int,
    /** 概率*/
    val rate: List<Int>,
    /** 名字*/
    val name: String,
)
