/*
 * Holds one reputation level entry as ConfigData, identified by the overridden id.
 */
package com.pelsalio.core.model.level

import com.pelsalio.core.model.ConfigData

data class ReputationLevel(
    override val id: Int,
    val name: String,
    val level: Int,
    val exp: Int,
    val expTotal: Int,
) : ConfigData
