/*
 * Maps an int code to an EliteType singleton.
 */
package com.pelsalio.core.model.enemy;

import org.jetbrains.annotations.NotNull;

public final class EliteTypeKt {
    @NotNull
    public static final EliteType toElite(int type) {
        // Only 1 and 2 are matched explicitly, so any other value, such as 0, 3 or a negative
        // number, yields Boss.
        switch (type) {
            case 1: {
                return EliteType.Normal.INSTANCE;
            }
            case 2: {
                return EliteType.Elite.INSTANCE;
            }
            default:
                return EliteType.Boss.INSTANCE;
        }
    }
}
