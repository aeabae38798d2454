package com.pelsalio.core.logic.battle;

import com.pelsalio.core.debug.CoreDebugConfig;
import com.pelsalio.core.model.environment.Environment;
import com.pelsalio.core.model.info.BattleInfo;
import com.pelsalio.core.model.property.Property;
import com.pelsalio.core.model.role.Role;
import com.pelsalio.core.model.skill.Skill;
import com.pelsalio.core.model.speed.GameSpeed;
import com.pelsalio.core.music.SoundEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hooks the battle core calls on the host. Implementers supply speed and debug settings, and
 * handle UI, sound and result reporting.
 */
public interface BattleCallback {
    @NotNull GameSpeed gameSpeed(); // 游戏速度
    boolean extraIsGameOver(); // 外部游戏是否结束
    @NotNull CoreDebugConfig getDebugConfig(); // 调试配置

    // 能力行为
    void onToast(@NotNull String message); // 提示消息
    void onEnvironmentUpdate(@NotNull Environment environment); // 环境状态更新
    void onCastSkill(@NotNull Skill skill); // 释放技能
    void onBattleInfo(@NotNull BattleInfo skill); // 战斗信息
    void onTurnBegin(); // 回合开始
    void onBattleEffect(@NotNull SoundEffect effect); // 战斗音效

    // 存储差异化属性
    void onPermanentDiff(@NotNull Role role, @NotNull Property property);

    // 战斗UI更新
    @Nullable Object onBattleUIUpdate(@NotNull BattleField battleField, @NotNull Continuation<? super Unit> $completion);

    // 战斗结束：failed 为玩家一方失败，players 与 enemies 为双方全部角色
    @Nullable Object onBattleEnd(boolean failed, int turn, @NotNull List<Role> players, @NotNull List<Role> enemies, @NotNull Continuation<? super Unit> $completion);
}
