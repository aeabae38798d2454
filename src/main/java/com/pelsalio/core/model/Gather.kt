/*
 * Holds one gather config entry, of which only the id and a randomly drawn list of attribute ids
 * survive serialization. create() makes that draw on a copy, and getAttrValue() reads one of eight
 * stat fields by a 1-based id.
 */
package com.pelsalio.core.model

import com.pelsalio.core.util.RANDOM
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only id (as "i") and randomAttrs (as "n") are written; every other field is transient and takes
 * its default when decoded.
 */
@Serializable
data class Gather(
    @SerialName("i")
    override val id: Int = 0,
    @Transient
    val heroLevel: List<Int> = listOf(),
    @Transient
    val level: Int = 0,
    @Transient
    val conditionNum: Int = 0,
    @Transient
    val heroRate: Int = 0,
    @Transient
    val conditionRate: Int = 0,
    @Transient
    val attribute1: Int = 0,
    @Transient
    val attribute2: Int = 0,
    @Transient
    val attribute3: Int = 0,
    @Transient
    val attribute4: Double = 0.0,
    @Transient
    val attribute5: Double = 0.0,
    @Transient
    val attribute6: Double = 0.0,
    @Transient
    val attribute7: Double = 0.0,
    @Transient
    val attribute8: Int = 0,
    @Transient
    val reward: Int = 0,
    @Transient
    val time: Int = 0,
    @SerialName("n")
    val randomAttrs: List<Int> = emptyList(),
) : ConfigData {
    /**
     * Shuffles 1..17 with the shared RANDOM and keeps the first conditionNum, so ids never repeat;
     * conditionNum 3 might give [12, 4, 9], and above 17 gives all 17.
     */
    fun create(): Gather {
        return this.copy(
            randomAttrs = (1..17).toList().shuffled(RANDOM).take(conditionNum)
        )
    }

    fun getAttrValue(attrId: Int): Double {
        val attrs = listOf(
            attribute1.toDouble(),
            attribute2.toDouble(),
            attribute3.toDouble(),
            attribute4,
            attribute5,
            attribute6,
            attribute7,
            attribute8.toDouble()
        )
        // attrId is 1-based: 1 reads attribute1, 8 reads attribute8, and ids outside 1..8 throw
        // IndexOutOfBoundsException.
        return attrs[attrId - 1]
    }
}
