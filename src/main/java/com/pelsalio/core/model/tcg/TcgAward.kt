/*
 * Holds one award config row: its id, type, num and reward value.
 */
package com.pelsalio.core.model.tcg

import com.pelsalio.core.model.ConfigData

data class TcgAward(
    override val id: Int,
    val type: Int,
    val num: Int,
    val reward: Int,
) : ConfigData
