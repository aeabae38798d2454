/*
 * Holds one mutable list of roles for a two-sided match and answers lookups over it by side, by
 * master and minion link, by player id, and for an opposing direct peer. Most queries skip roles
 * whose isOver() is true, but getAllEnemies and getAllPlayers keep them. addMinion appends to this
 * same list, so every later query sees the new role.
 */
package com.pelsalio.core.logic.role

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.util.RANDOM

class OneVsOneRoleHolder(
    private val roles: MutableList<Role>
) : GameRoleHolder {
    override fun getAllRoles(): List<Role> =
        roles.filter { !it.isOver() }

    /**
     * isPlayerSide() on the identifier picks the side; this and getPeerTeamRoles return only roles
     * that are not over.
     */
    override fun getMyTeamRoles(attacker: RoleIdentifier): List<Role> {
        return if (attacker.isPlayerSide()) {
            getPlayers()
        } else {
            getEnemies()
        }
    }

    override fun getPeerTeamRoles(attacker: RoleIdentifier): List<Role> {
        return if (attacker.isPlayerSide()) {
            getEnemies()
        } else {
            getPlayers()
        }
    }

    /**
     * Null when no living role's playerId equals this role's masterId.
     */
    override fun getMyMaster(role: Role): Role? {
        return getAllRoles().firstOrNull { it.playerId() == role.masterId }
    }

    override fun getMinion(role: Role): Role? {
        return getAllRoles().filter { !it.isOver() }.firstOrNull { it.masterId == role.playerId() }
    }

    /**
     * If every role is over, first() throws NoSuchElementException instead of returning null.
     */
    override fun randomRole(): Role {
        return roles.filter { !it.isOver() }
            .shuffled(RANDOM)
            .first()
    }

    override fun getAllEnemies(): List<Role> =
        roles.filter { !it.isPlayerSide() }

    override fun getAllPlayers(): List<Role> =
        roles.filter { it.isPlayerSide() }

    // Picks the opposing non-minion at the same position as the role (or its master); if that one is gone,
    // falls back to the first living enemy minion, then to the first living enemy.
    override fun getDirectPeer(role: Role): Role? {
        val roles1 = roles.filter { it.isPlayerSide() == role.isPlayerSide() }
        val roles2 = roles1.filter { !it.isMinion() }
        // Position among the role's own side's non-minions, where a minion uses its master's slot;
        // a miss gives -1, which getOrNull turns into null.
        val index = roles2.indexOfFirst { if (role.isMinion()) role.masterId == it.playerId() else role.playerId() == it.playerId() }
        val roles3 = roles.filter { it.isPlayerSide() != role.isPlayerSide() && !it.isMinion() }
        val enemyMinionNotOver = roles.filter { it.isPlayerSide() != role.isPlayerSide() && it.isMinion() }.firstOrNull{!it.isOver()}
        val enemy = roles3.firstOrNull{!it.isOver()}
        // Example: if the role is second on its side, index is 1, so the second opposing
        // non-minion is picked, alive or not.
        val peer1 = roles3.filter{ !it.isMinion() }.getOrNull(index)
        if (peer1 == null || peer1.isOver()) return enemyMinionNotOver ?: enemy
        // peer1 is never a minion here, so it is replaced only when a living role matches its
        // masterId.
        return getMyMaster(peer1) ?: peer1
    }

    override fun addMinion(role: Role) {
        roles.add(role)
    }

    override fun getRole(roleIdentifier: RoleIdentifier): Role? {
        return getAllRoles().filter { !it.isOver() }.firstOrNull { it.playerId() == roleIdentifier.playerId() }
    }

    override fun getMyMinion(role: Role): Role? {
        return getAllRoles().firstOrNull{it.masterId == role.playerId()}
    }

    override fun getEnemies(): List<Role> =
        roles.filter { !it.isOver() }.filter { !it.isPlayerSide() }

    override fun getPlayers(): List<Role> =
        roles.filter { !it.isOver() }.filter { it.isPlayerSide() }
}
