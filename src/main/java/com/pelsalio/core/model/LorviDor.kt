/*
 * Serializable configuration record of season and level progression values, keyed by the
 * ConfigData id; every field has a default, so kotlinx.serialization can decode input that omits
 * any of them.
 */
package com.pelsalio.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LorviDor(
    override val id: Int = 0,
    val season: Int = 0,
    val seasonName: String = "",
    val level: Int = 0,
    val levelLimit: Int = 0,
    val exp: Int = 0,
    val expTotal: Int = 0,
    val expRealTotal: Int = 0,
    val reward: Int = 0,
    val unlockType: Int = 0,
    val themeReward: Int = 0,
    val isFree: Int = 0,
    val unlockId: Int = 0
) : ConfigData
