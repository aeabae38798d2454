package com.pelsalio.core.logic.buff;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class BuffControlKt {
    /**
     * Plain int constants are inlined into Java callers. DOT is a list, so it is read through
     * getDOT instead.
     */
    public static final int HOT = 1101;
    @NotNull
    private static final List<Integer> DOT = CollectionsKt.toList(new IntRange(1001, 1010));

    public static final int BAN_SKILL_BASE = 4100; // 禁用技能基础
    public static final int FROZEN = 4001; // 冻结
    public static final int HEAL_FORBID = 4002; // 禁疗
    public static final int FRENZY = 4003; // 狂化
    public static final int PALSY = 4004; // 麻痹
    public static final int DISARM = 4005; // 缴械

    public static final int IMMUNE = 5001; // 免疫
    public static final int SHIELD_IGNORE = 5002; // 护盾无视
    public static final int DODGE_IMMUNE = 5003; // 免疫对手回避
    public static final int TAUNT_IMMUNE = 5004; // 嘲讽免疫
    public static final int AVOID_DEATH_IMMUNE = 5005; // 豁免免疫：免疫死亡豁免
    public static final int BUFF_DISPEL_IMMUNE = 5006; // 增益驱散免疫
    public static final int AVOID_DEATH = 5007; // 触发死亡豁免
    public static final int DOUBLE_SKILL = 5008; // 触发双重技能
    public static final int DEBUFF_DISPEL_IMMUNE = 5009; // 减益驱散免疫
    public static final int SINGLE_DAMAGE_LIMIT = 5010; // 单次伤害有上限
    public static final int TAUNT = 5011; // 嘲讽
    public static final int POISON_HEAL = 5012; // 毒疗
    public static final int DIVIDE_ATTACK = 5013; // 分担攻击
    public static final int SUCK_BLOOD_IMMUNE = 5014; // 吸血免疫

    /**
     * Each immunity id here is its effect id plus 200. For example, FROZEN is 4001 and
     * FROZEN_IMMUNE is 4201.
     */
    public static final int FROZEN_IMMUNE = 4201; // 冻结免疫
    public static final int HEAL_FORBID_IMMUNE = 4202; // 禁疗免疫
    public static final int FRENZY_IMMUNE = 4203; // 狂化免疫
    public static final int PALSY_IMMUNE = 4204; // 麻痹免疫
    /**
     * Declared before DISARM_IMMUNE but numbered after it: 4206 versus 4205.
     */
    public static final int CONTROL_IMMUNE = 4206; // 控制免疫
    public static final int DISARM_IMMUNE = 4205; // 缴械免疫

    public static final int NORMAL_ATTACK_DIVIDE_ATTACK = 5605; // 普攻分担攻击
    public static final int DAMAGE_IMMUNE_BASE = 5200; // 伤害免疫基础
    public static final int DAMAGE_PIERCE_BASE = 5301; // 伤害穿透基础
    public static final int DAMAGE_CHANGE_BASE = 5500; // 伤害类型转换基础
    public static final int TEMPORARY_SKILL_BUFF = 6002; // 临时技能增益

    public static final int TACTICAL_PREPARATION = 6001; // 战术准备

    @NotNull
    public static final List<Integer> getDOT() {
        return DOT;
    }
}
