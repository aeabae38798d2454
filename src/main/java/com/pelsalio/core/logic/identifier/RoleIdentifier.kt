/*
 * Identity of a battle role, used to tell the sides apart and to name roles in the battle log.
 */
package com.pelsalio.core.logic.identifier

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.R

/**
 * 角色标识：id 的 "p_" 前缀表示玩家一方，masterId 不为空表示召唤物。
 */
interface RoleIdentifier {
    val roleId: String
    val name: String
    val masterId: String?

    fun isMinion(): Boolean
    fun isPlayer(): Boolean
    fun isPlayerSide(): Boolean
    fun playerId(): String

    /** 带阵营前缀的名字，用于战斗日志 */
    val sideName: String
        get() = AppWrapper.getString(if (isPlayerSide()) R.string.ally else R.string.enemy) + "【" + name + "】"

    /**
     * Needs only an id: "p_3" counts as player side, "e_3" does not.
     */
    companion object {
        /** 按 id 判断是否玩家一方 */
        fun isPlayerSide(roleId: String) = roleId.startsWith("p_")
    }
}
