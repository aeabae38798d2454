/*
 * Immutable record of win and lose point and token amounts, keyed by id.
 */
package com.pelsalio.core.model

data class Pvp(
    val id: Int = 0,
    val winPoint: Int = 0,
    val losePoint: Int = 0,
    val winToken: Int = 0,
    val loseToken: Int = 0
)
