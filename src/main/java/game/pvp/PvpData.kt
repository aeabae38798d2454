/*
 * Holds PvP state as a serializable value: ally ids, three skill id lists, an Int-to-Int talent
 * map, and win and loss counts.
 */
package game.pvp

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding data that omits a field gives empty collections or zero
 * counts.
 */
@Serializable
data class PvpData(
    val allyIds: List<Int> = listOf(),
    val skill1Ids: List<Int> = listOf(),
    val skill2Ids: List<Int> = listOf(),
    val skill3Ids: List<Int> = listOf(),
    val talentIds: Map<Int, Int> = emptyMap(),
    val win: Int = 0,
    val lose: Int = 0
)
