/*
 * Declares ten shared Prefix constants, each built once when the class loads from a string ending
 * in an underscore and a number. Each constant has a getter that returns the same instance on
 * every call, so fields and getters can be used interchangeably.
 */
package app.screen.effect;

import org.jetbrains.annotations.NotNull;

public final class Prefixes {
    /**
     * The numbers repeat across entries (8 for equipon_ and next_, 16 for reward_ and special_),
     * so they cannot tell entries apart, but all ten strings are distinct.
     */
    @NotNull public static final Prefix cardEatPrefix = new Prefix("cardeat_", 7);
    @NotNull public static final Prefix rewardPrefix = new Prefix("reward_", 16);
    @NotNull public static final Prefix equipOnPrefix = new Prefix("equipon_", 8);
    /**
     * rewarditem_ does not begin with reward_, because its seventh character is 'i' rather than
     * '_', so a startsWith test for reward_ does not match names beginning with rewarditem_.
     */
    @NotNull public static final Prefix rewardItemPrefix = new Prefix("rewarditem_", 35);
    @NotNull public static final Prefix heroShapePrefix = new Prefix("heroshape_", 11);
    /**
     * This is the only entry that gives the third argument. All the others leave it at its default.
     */
    @NotNull public static final Prefix nextPrefix = new Prefix("next_", 8, 3);
    @NotNull public static final Prefix specialPrefix = new Prefix("special_", 16);
    @NotNull public static final Prefix payPrefix = new Prefix("pay_", 7);
    @NotNull public static final Prefix drawPrefix = new Prefix("draw_", 63);
    @NotNull public static final Prefix packagePrefix = new Prefix("package_", 9);

    /**
     * These getters add no copying or checks; each one hands back the static field itself.
     */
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
