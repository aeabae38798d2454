/*
 * Declares a store of battle records keyed by RoleIdentifier: skills cast, damage dealt, damage
 * taken, heal results and an int heal value. Each list kind pairs a save call with a non-null list
 * getter. Cast skills, damage results and heal results also have a BySide getter, whose parameter
 * is likewise a role identifier. Wounded results have no BySide getter. The heal value is saved
 * and read as a single int rather than as a list.
 */
package com.pelsalio.core.logic.recorder;

import com.pelsalio.core.logic.identifier.RoleIdentifier;
import com.pelsalio.core.model.damage.DamageResult;
import com.pelsalio.core.model.heal.HealResult;
import com.pelsalio.core.model.skill.Skill;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GameDataRecorder {
     void saveCastSkills(@NotNull RoleIdentifier caster, @NotNull Skill skill);
     @NotNull
     List<Skill> getCastSkills(@NotNull RoleIdentifier identifierBySide);
    @NotNull
     List<Skill> getCastSkillsBySide(@NotNull RoleIdentifier identifierBySide);
     void saveDamageResult(@NotNull RoleIdentifier caster, @NotNull DamageResult result);
     @NotNull
     List<DamageResult> getDamageResults(@NotNull RoleIdentifier caster);
    @NotNull
    List<DamageResult> getDamageResultsBySide(@NotNull RoleIdentifier caster);

     void saveWoundedResult(@NotNull RoleIdentifier damagedRole, @NotNull DamageResult result);
     @NotNull
     List<DamageResult> getWoundedResults(@NotNull RoleIdentifier damagedRole);

     void saveHealResult(@NotNull RoleIdentifier healer, @NotNull HealResult result);
     @NotNull
     List<HealResult> getHealResults(@NotNull RoleIdentifier healer);
    @NotNull
     List<HealResult> getHealResultsBySide(@NotNull RoleIdentifier healer);

     void saveHealValue(@NotNull RoleIdentifier healer, int value);
     int getHealValue(@NotNull RoleIdentifier healer);
}
