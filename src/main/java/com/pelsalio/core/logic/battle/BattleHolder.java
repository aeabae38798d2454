/*
 * Combines game-over judging, data recording, turn handling and role handling into one battle
 * object, which also exposes its battle field and drives the fight through the suspending
 * startBattle and nextStep calls.
 */
package com.pelsalio.core.logic.battle;

import com.pelsalio.core.logic.gameover.GameJudge;
import com.pelsalio.core.logic.recorder.GameDataRecorder;
import com.pelsalio.core.logic.role.GameRoleHolder;
import com.pelsalio.core.logic.turn.GameTurnHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 战斗模型
public interface BattleHolder extends
        GameJudge,
        GameDataRecorder,
        GameTurnHolder,
        GameRoleHolder {
    @NotNull BattleField getBattleField();
    /**
     * Kotlin suspending call: completion is reported through the continuation.
     */
    @Nullable Object startBattle(@NotNull Continuation<? super Unit> $completion);
    @Nullable Object nextStep(@NotNull Continuation<? super Unit> $completion);
}
