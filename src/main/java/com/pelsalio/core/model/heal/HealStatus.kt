/*
 * Flags marking a heal as fatal or as blood sucking; both default to false.
 */
package com.pelsalio.core.model.heal

data class HealStatus(
    val isFatal: Boolean = false,//当前治愈是否致命
    val isSuckBlood: Boolean = false,//当前治愈是否吸血
)
