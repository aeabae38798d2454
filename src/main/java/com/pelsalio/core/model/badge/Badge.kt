/*
 * Serializable badge record with id, name, pic and tips; because tips has a default, input without
 * it still decodes.
 */
package com.pelsalio.core.model.badge

import kotlinx.serialization.Serializable

@Serializable
data class Badge(
    val id: Int,
    val name: String,
    val pic: String,
    val tips: String = ""
)
