/*
 * Immutable config record pairing a guide's trigger timing, turns, logic and parameters with its
 * text, priority, position and cooldown; every field has a default.
 */
package com.pelsalio.core.model

data class Guide(
    override val id: Int = 0,
    val triggerTiming: Int = 0,
    val triggerTurns: List<Int> = emptyList(),
    val triggerLogic: Int = 0,
    val triggerParams: List<Int> = emptyList(),
    val text: String = "",
    val priority: Int = 0,
    val position: Int = 0,
    val cooldownSeconds: Int = 0
) : ConfigData
