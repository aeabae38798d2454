/*
 * Declares turn tracking: an int turn counter with a setter and nextTurn, passive-turn and
 * checking-death flags, and the RoleIdentifier whose turn it is, set by setOnesTurn and read
 * through isOnesTurn, whosTurn and getAttacker.
 */
package com.pelsalio.core.logic.turn;

import com.pelsalio.core.logic.identifier.RoleIdentifier;

import org.jetbrains.annotations.NotNull;

public interface GameTurnHolder {
    int getTurn();

    void setTurn(int value);

    void nextTurn();

     boolean isPassiveTurn();

     void setPassiveTurn(boolean value);

     boolean isCheckingDeath();

     void setCheckingDeath(boolean value);

     void setOnesTurn(@NotNull RoleIdentifier identifier);

    boolean isOnesTurn(@NotNull RoleIdentifier identifier);

    @NotNull
    RoleIdentifier whosTurn();

    @NotNull
    RoleIdentifier getAttacker();
}
