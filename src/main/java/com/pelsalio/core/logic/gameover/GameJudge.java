/*
 * Tracks whether the game is terminated or over and which player carries the win flag, with
 * separate setters for each of these states.
 */
package com.pelsalio.core.logic.gameover;

import com.pelsalio.core.logic.identifier.RoleIdentifier;

import org.jetbrains.annotations.NotNull;

// 游戏结束定义
public interface GameJudge {

    boolean terminated(); // 是否已终止游戏
    void terminate(); // 终止游戏

    boolean getWinFlag(); // 是否战斗胜利
    void setGameOver(); // 游戏结束
    boolean isGameOver(); // 游戏是否结束
    @NotNull RoleIdentifier getWinFlagPlayer(); // 胜利的玩家
    void addWinFlag(@NotNull RoleIdentifier player); // 添加胜利标识的玩家
}
