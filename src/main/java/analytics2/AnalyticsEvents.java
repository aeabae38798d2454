/*
 * Holds two string constants naming analytics events; the compiler inlines them into callers.
 */
package analytics2;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEvents {
    @NotNull
    public static final String BUY_AD_ITEM = "buy_ad_item";
    @NotNull
    public static final String TRY_PLAY = "try_play";
}
