/*
 * Represents a stack of one card, where only id and count are serialized and the other fields fall
 * back to their defaults on decode. create() then rebuilds the full card from GameCore's config
 * and keeps the stored count.
 */
package com.pelsalio.core.model.tcg

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.ConfigData

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TcgCard(
    override val id: Int,
    @Transient
    val type: Int = 0,
    @Transient
    val name: String = "",
    @Transient
    val pic: String = "",
    @Transient
    val quality: Int = 0,
    val count: Int = 1
) : ConfigData {
    fun create(): TcgCard {
        return GameCore.instance.getTcgCardById(id).copy(count = count)
    }

    /**
     * Returns a new copy and leaves this one unchanged, so count 2 with amount 3 gives 5.
     */
    fun increaseNum(amount: Int): TcgCard {
        return copy(count = count + amount)
    }
}
