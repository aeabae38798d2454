/*
 * Builds a battle holder from the list of roles that will fight.
 */
package com.pelsalio.core.logic.battle;

import com.pelsalio.core.model.role.Role;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BattleFactory {
    @NotNull BattleHolder createBattleField(@NotNull List<Role> fightRoles);
}
