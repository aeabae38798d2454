/*
 * Game items carry a uuid and a new flag, and lists find them by uuid.
 */
package com.pelsalio.core.model

interface GameItem {
    fun create(): GameItem?

    fun setUnNew(): GameItem

    val new: Boolean

    val uuid: String
}

/**
 * 游戏内物品相关
 */
inline fun <reified T : GameItem> List<T>.indexOfItemInGame(uuid: String, callback: (Int) -> Unit) {
    // An index of -1 becomes null, which skips the callback.
    val index = indexOfFirst { uuid == it.uuid }.takeIf { it != -1 }
    index?.let { callback(it) }
}
