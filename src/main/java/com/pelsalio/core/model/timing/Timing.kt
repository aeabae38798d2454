/*
 * Three moments: immediately, or at the start or end of a turn.
 */
package com.pelsalio.core.model.timing

/**
 * 效果结算的时机
 */
enum class Timing {
    Immediate, TurnBegin, TurnEnd,
}
