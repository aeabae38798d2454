/*
 * Enumerates the four ways a skill is triggered, each carrying an int value from 1 to 4 in
 * declaration order, with getEntries returning a Kotlin entries list built once from values().
 */
package com.pelsalio.core.logic.skill;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TriggerType {
    PASSIVE(1),//被动
    TRIGGER(2),//触发
    ACTIVE(3),//主动
    NORMAL_ATTACK(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    TriggerType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<TriggerType> getEntries() {
        return $ENTRIES;
    }
}
