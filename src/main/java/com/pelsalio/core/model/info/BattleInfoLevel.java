/*
 * Enumerates three battle message levels whose int values rise tenfold from DEBUG at 10 to
 * IMPORTANT at 1000, with getEntries returning a Kotlin entries list built once from values().
 */
package com.pelsalio.core.model.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BattleInfoLevel {
    IMPORTANT(1000), //重要信息，影响玩家体验
    NORMAL(100), //一般信息，需要前台展示
    DEBUG(10), //调试信息，无需前台展示, 只需日志打印
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    BattleInfoLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<BattleInfoLevel> getEntries() {
        return $ENTRIES;
    }
}
