package com.pelsalio.core.logic.turn

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier

class DefaultTurnProcessor : GameTurnHolder {
    override var turn = 1

    private var whosTurn: RoleIdentifier = noneRoleIdentifier

    override var isCheckingDeath: Boolean = false

    override var isPassiveTurn: Boolean = true

    override val attacker: RoleIdentifier
        get() = whosTurn

    /**
     * Compares player ids, so every role of the acting player counts as on turn.
     */
    override fun isOnesTurn(roleIdentifier: RoleIdentifier): Boolean {
        return roleIdentifier.playerId() == whosTurn.playerId()
    }

    /**
     * Only counts turns; setOnesTurn picks the acting role.
     */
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
