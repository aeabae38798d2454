package com.pelsalio.core.logic.battle;

public final class BattleControllerKt {
    /**
     * Compile-time constant. Java callers inline 99, so they must be recompiled when this value
     * changes.
     */
    public static final int BATTLE_MAX_TURNS = 99; // 最大回合数
}
