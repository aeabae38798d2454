/*
 * Holds the mutable turn state for one game: a counter starting at 1, the role whose turn it is,
 * and two flags, each read and written through the GameTurnHolder methods. nextTurn only
 * increments the counter and leaves the current role unchanged, so callers must also call
 * setOnesTurn.
 */
package com.pelsalio.core.logic.turn

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier

class DefaultTurnProcessor : GameTurnHolder {
    private var turn = 1

    private var whosTurn: RoleIdentifier = noneRoleIdentifier

    private var checkingDeath: Boolean = false

    private var passiveTurn: Boolean = true

    override fun getTurn() = turn

    override fun setTurn(value: Int) {
        turn = value
    }

    override fun isCheckingDeath() = checkingDeath

    override fun setCheckingDeath(value: Boolean) {
        checkingDeath = value
    }

    override fun isPassiveTurn() = passiveTurn

    override fun setPassiveTurn(value: Boolean) {
        passiveTurn = value
    }

    override fun getAttacker(): RoleIdentifier = whosTurn

    /**
     * Matches on playerId alone, so a different identifier instance for the same player still
     * counts; until setOnesTurn runs, the comparison is against noneRoleIdentifier.
     */
    override fun isOnesTurn(roleIdentifier: RoleIdentifier): Boolean {
        return roleIdentifier.playerId() == whosTurn.playerId()
    }

    override fun nextTurn() {
        turn++
    }

    override fun setOnesTurn(roleIdentifier: RoleIdentifier) {
        whosTurn = roleIdentifier
    }

    override fun whosTurn(): RoleIdentifier {
        return whosTurn
    }

}
