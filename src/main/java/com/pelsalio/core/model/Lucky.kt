package com.pelsalio.core.model

import com.pelsalio.core.GameCore

/**
 * Weight uses the previous id's price, or 0 if absent: prices 10 then 30 give 10 and 20.
 */
data class Lucky(val id: Int = 0, val name: String = "", val reward: Int = 0, val price: Int = 0) {
    // Price difference to the previous entry (id - 1) in the pool
    fun weight(): Float = (price - (GameCore.instance.luckyPool.find { it.id == id - 1 }?.price ?: 0)).toFloat()
}
