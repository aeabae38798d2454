package com.pelsalio.core.model.speed

/** The pace of a battle: how long its animations last, and whether it stands paused. */
interface GameSpeed {
    fun animDuration(): Long
    fun shortDuration(): Long
    fun longDuration(): Long

    /** Factor applied to the normal durations: 1 at normal speed, 0.5 at double speed. */
    fun multiplier(): Float

    /** True while the battle is paused. */
    fun stop(): Boolean
}
