package com.pelsalio.core.model.environment;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed environments, each holding a display name and an int from 0 to 6 in declaration order.
 * Each getter returns the same shared instance on every call.
 */
public final class EnvironmentKt {
    /**
     * Normal takes 0, the lowest value in the set.
     */
    @NotNull
    private static final Environment Normal = new Environment("普通", 0);

    @NotNull
    public static final Environment getNormal() {
        return Normal;
    }

    @NotNull
    private static final Environment BattleZone = new Environment("战场", 1);

    @NotNull
    public static final Environment getBattleZone() {
        return BattleZone;
    }

    @NotNull
    private static final Environment HolyPalace = new Environment("神殿", 2);

    @NotNull
    public static final Environment getHolyPalace() {
        return HolyPalace;
    }

    @NotNull
    private static final Environment Volcano = new Environment("火山", 3);

    @NotNull
    public static final Environment getVolcano() {
        return Volcano;
    }

    @NotNull
    private static final Environment Ocean = new Environment("海洋", 4);

    @NotNull
    public static final Environment getOcean() {
        return Ocean;
    }

    @NotNull
    private static final Environment Cemetery = new Environment("墓园", 5);

    @NotNull
    public static final Environment getCemetery() {
        return Cemetery;
    }

    @NotNull
    private static final Environment Abyss = new Environment("深渊", 6);

    @NotNull
    public static final Environment getAbyss() {
        return Abyss;
    }
}
