/*
 * Identifier marks a role by id, name and an optional master id, and its checks read side and kind
 * from these. Ids made by the factories get a "p_" or "e_" prefix plus a random UUID. isPlayerSide
 * tests only the prefix, while isPlayer also needs no master.
 */
package com.pelsalio.core.logic.identifier

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Identifier(
    override val roleId: String,
    override val name: String,
    override val masterId: String?,
) : RoleIdentifier {

    /**
     * Returns a new Identifier with the same three fields, typed as RoleIdentifier.
     */
    fun identifier(): RoleIdentifier {
        return Identifier(
            roleId, name, masterId
        )
    }

    override fun isMinion(): Boolean {
        return masterId != null
    }

    /**
     * A minion with a "p_" id counts as player side but not as a player.
     */
    override fun isPlayer(): Boolean {
        return roleId.startsWith("p_") && masterId == null
    }

    override fun isPlayerSide(): Boolean {
        return roleId.startsWith("p_")
    }

    override fun playerId(): String {
        return roleId
    }

    companion object {

        /**
         * 生成一个玩家 id
         */
        fun player(name: String = "", masterId: String? = null): Identifier {
            // The random UUID keeps every generated id distinct, and the "p_" prefix is what
            // isPlayerSide and isPlayer test.
            return Identifier("p_${UUID.randomUUID()}", name, masterId)
        }

        fun enemy(
            name: String = "",
            masterId: String? = null
        ): Identifier {
            // The "e_" prefix fails isPlayerSide, so these roles count as the other side.
            return Identifier("e_${UUID.randomUUID()}", name, masterId)
        }

    }

}

/** 空标识：尚未指定角色 */
val noneRoleIdentifier = Identifier("", "", null)
