/*
 * Declares lookup of battle roles: a random role, a role by RoleIdentifier that may be null,
 * non-null lists of all roles, players and enemies, and both team lists relative to an identifier.
 * Minion links are added with addMinion and then queried in either direction, master to minion or
 * minion to master, and each of these lookups may return null.
 */
package com.pelsalio.core.logic.role;

import com.pelsalio.core.logic.identifier.RoleIdentifier;
import com.pelsalio.core.model.role.Role;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameRoleHolder {
     @NotNull Role randomRole();

     @Nullable Role getRole(@NotNull RoleIdentifier identifier);
     @NotNull List<Role> getAllRoles();
     @NotNull List<Role> getPlayers();


    @NotNull List<Role> getEnemies();
    @NotNull List<Role> getAllEnemies();
    @NotNull List<Role> getAllPlayers();


    void addMinion(@NotNull Role minion);

    @Nullable Role getMinion(@NotNull Role master);
    @Nullable Role getMyMaster(@NotNull Role minion);

    @Nullable Role getMyMinion(@NotNull Role minion);

    // 获得敌方所有角色
    @NotNull List<Role> getPeerTeamRoles(@NotNull RoleIdentifier identifier);
    // 获得我方所有角色
    @NotNull List<Role> getMyTeamRoles(@NotNull RoleIdentifier identifier);

    @Nullable
    Role getDirectPeer(@NotNull Role role);
}
