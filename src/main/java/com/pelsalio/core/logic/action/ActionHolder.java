/*
 * Declares how an actor's action and animation states are recorded and read. The set and do
 * methods build a state from a skill, damage result, heal result, buff or dispel. hasState and
 * getStateList query what has been recorded, and clearAnimationState resets animation state.
 */
package com.pelsalio.core.logic.action;

import com.pelsalio.core.model.action.ActionState;
import com.pelsalio.core.model.action.ActionStateType;
import com.pelsalio.core.model.buff.Buff;
import com.pelsalio.core.model.damage.DamageResult;
import com.pelsalio.core.model.heal.HealResult;
import com.pelsalio.core.model.skill.Skill;
import com.pelsalio.core.model.skill.SkillEffectType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every parameter and the returned list are marked NotNull, so implementations can rely on
 * non-null arguments and callers need not null-check getStateList.
 */
public interface ActionHolder {

    /** 创建攻击动作的状态 */
    void setDoAttackState(@NotNull Skill skill, @NotNull List<String> beingActions);
    /** 创建被攻击的状态 */
    void setBeingAttackState(@NotNull Skill skill, @NotNull DamageResult damageResult);
    /** 创建被施加buff的状态 */
    void setBeingBuffState(@NotNull Buff buff);
    /** 创建被治疗的状态 */
    void setBeingHeal(@NotNull Skill skill, @NotNull HealResult healResult);
    /** 创建驱散的状态 */
    void setDispelState();
    /** 设置指定状态 */
    void setState(@NotNull ActionStateType actionStateType);
    /** 创建技能释放的状态 */
    void doSkillState(@NotNull Skill skill, @NotNull SkillEffectType effectType);
    /** 清除动画状态 */
    void clearAnimationState();
    /** 是否含有状态 */
    boolean hasState(@NotNull ActionStateType actionStateType);
    /** 获取状态列表 */
    @NotNull List<ActionState> getStateList();
}
