/*
 * Declares queries a role answers during combat, mostly about one Skill being used: chance,
 * pierce, race and damage-type increase coefficients, real cooldown, hit count, and flags for
 * dodge, fatal, shield ignoring, taunt immunity and dispel resistance. isDodge and getHealRate
 * take no skill, and getBuffContinueIncrease takes a Buff instead.
 */
package com.pelsalio.core.logic.role;

import com.pelsalio.core.model.buff.Buff;
import com.pelsalio.core.model.damage.DamageType;
import com.pelsalio.core.model.race.Race;
import com.pelsalio.core.model.skill.Skill;

import org.jetbrains.annotations.NotNull;

public interface BattlePower {
    /**
     * 是否能免疫预防
     */
    boolean isImmuneAvoid(@NotNull Skill afterSkill);

    double getHealRate();

    boolean isTauntImmune(@NotNull Skill skill);
    double suckBloodRate(@NotNull Skill skill);

    /**
     * Besides the skill, getChance receives an int level and a double chanceRate, which makes it
     * the only query here with numeric inputs.
     */
    double getChance(@NotNull Skill skill, int level, double chanceRate);
    /**
     * 获取当前已追加Race伤害方式的增伤系数
     */
    double raceDamageInc(@NotNull Skill skill,@NotNull Race race);

    /**
     * 获取当前已追加Skill伤害方式的增伤系数
     */
    double skillDamageInc(@NotNull Skill skill,@NotNull DamageType type);

    /**
     * 是否能闪避
     */
    boolean isDodge();

    boolean isDodgeImmune(@NotNull Skill skill);

    /**
     * 是否是连击
     */
    boolean isDivideAttack(@NotNull Skill skill);

    double getPierceByType(@NotNull Skill skill, @NotNull DamageType damageType);

    boolean isFatal(@NotNull Skill skill);

    int getRealCoolDown(@NotNull Skill skill);

    boolean isShieldIgnore(@NotNull Skill skill);

    //攻击多次
    int skillTimes(@NotNull Skill skill);

    boolean cantBeDispelBuff(@NotNull Skill skill);

    boolean cantBeDispelDebuff(@NotNull Skill skill);

    int getBuffContinueIncrease(@NotNull Buff buff);
}
