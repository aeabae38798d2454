/*
 * Serializable story record; selection changes produce new copies rather than mutating it.
 */
package com.pelsalio.core.model.story

import kotlinx.serialization.Serializable

@Serializable
data class Story(
    val id: Int,
    val name: String,
    val unlockId: Int,
    val desc: String,
    val pic: String,
    val showCard: List<Int> = emptyList(),
    val sellId: Int = 0,
    val selected: Boolean = false,
) {
    /**
     * Returns a copy with selected flipped; this instance stays unchanged.
     */
    fun switchSelection(): Story {
        return this.copy(
            selected = this.selected.not()
        )
    }
}
