/*
 * Serializable pair of card id and card count lists, each empty by default.
 */
package com.pelsalio.core.model.tcg

import kotlinx.serialization.Serializable

@Serializable
data class TcgCardsObject(
    val cardIds: List<Int> = emptyList(),
    val cardCounts: List<Int> = emptyList()
)
