/*
 * Serializable skin config entry: only id is encoded, under key "x"; every other property is
 * transient, so decoding leaves it at its default.
 */
package com.pelsalio.core.model.skin

import com.pelsalio.core.model.ConfigData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Skin(
    @SerialName("x")
    override val id: Int = 0,
    @Transient
    val name: String = "",
    @Transient
    val type: Int = 0,
    @Transient
    val effectType: List<Int> = emptyList(),
    @Transient
    val effectNum: List<Int> = emptyList(),
    @Transient
    val pic: String = ""
) : ConfigData {
    /**
     * Returns this same instance; no copy is made.
     */
    fun create(): Skin {
        return this
    }
}
