/*
 * Holds one role level entry as ConfigData, keeping experience values as Long.
 */
package com.pelsalio.core.model.level

import com.pelsalio.core.model.ConfigData

data class RoleLevel(
    override val id: Int,
    val nextExp: Long,
    val totalExp: Long,
) : ConfigData
