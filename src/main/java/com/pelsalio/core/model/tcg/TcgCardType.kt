/*
 * Describes one card-type config row. getTypeName matches on type rather than id, and it takes the
 * first entry in GameCore's pool when several share that type.
 */
package com.pelsalio.core.model.tcg

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ConfigData

import kotlinx.serialization.Serializable

@Serializable
data class TcgCardType(
    override val id: Int,
    val type: Int,
    val name: String,
    val total: Int,
) : ConfigData

/**
 * 卡牌类型的名字；没有该类型时为空串。
 */
fun getTypeName(type: Int): String =
    GameCore.instance.tcgCardTypePool.firstOrNull { it.type == type }?.name ?: ""
