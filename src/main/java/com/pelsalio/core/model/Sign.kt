/*
 * Immutable config record linking a day and type to a reward, keyed by id.
 */
package com.pelsalio.core.model

data class Sign(override val id: Int = 0, val day: Int = 0, val reward: Int = 0, val type: Int = 0) : ConfigData
