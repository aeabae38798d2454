package app.screen.effect;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one shared Prefix per effect kind. The fields are public, and each getter returns that
 * same instance, so callers see a single object whichever way they reach it.
 */
public final class Prefixes {
    @NotNull public static final Prefix cardEatPrefix = new Prefix("cardeat_", 7, 0, 4, null);
    @NotNull public static final Prefix rewardPrefix = new Prefix("reward_", 16, 0, 4, null);
    @NotNull public static final Prefix equipOnPrefix = new Prefix("equipon_", 8, 0, 4, null);
    @NotNull public static final Prefix rewardItemPrefix = new Prefix("rewarditem_", 35, 0, 4, null);
    @NotNull public static final Prefix heroShapePrefix = new Prefix("heroshape_", 11, 0, 4, null);
    /**
     * This is the only entry built with the three-argument constructor. All the others pass 0, 4,
     * null after their number.
     */
    @NotNull public static final Prefix nextPrefix = new Prefix("next_", 8, 3);
    @NotNull public static final Prefix specialPrefix = new Prefix("special_", 16, 0, 4, null);
    @NotNull public static final Prefix payPrefix = new Prefix("pay_", 7, 0, 4, null);
    @NotNull public static final Prefix drawPrefix = new Prefix("draw_", 63, 0, 4, null);
    @NotNull public static final Prefix packagePrefix = new Prefix("package_", 9, 0, 4, null);

    @NotNull
    public static final Prefix getRewardPrefix() {
        return rewardPrefix;
    }

    @NotNull
    public static final Prefix getDrawPrefix() {
        return drawPrefix;
    }

    @NotNull
    public static final Prefix getEquipOnPrefix() {
        return equipOnPrefix;
    }

    @NotNull
    public static final Prefix getHeroShapePrefix() {
        return heroShapePrefix;
    }

    @NotNull
    public static final Prefix getRewardItemPrefix() {
        return rewardItemPrefix;
    }

    @NotNull
    public static final Prefix getPackagePrefix() {
        return packagePrefix;
    }

    @NotNull
    public static final Prefix getPayPrefix() {
        return payPrefix;
    }

    @NotNull
    public static final Prefix getCardEatPrefix() {
        return cardEatPrefix;
    }

    @NotNull
    public static final Prefix getNextPrefix() {
        return nextPrefix;
    }

    @NotNull
    public static final Prefix getSpecialPrefix() {
        return specialPrefix;
    }
}
