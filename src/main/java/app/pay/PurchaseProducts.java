package app.pay;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * IAP product catalog for the game.
 */
public final class PurchaseProducts {
    /**
     * Product ids are compared as strings. The coin-package lists below repeat 3001 to 3005 as
     * literals, so keep them in step with these constants.
     */
    @NotNull
    public static final String productId110670 = "110670";
    @NotNull
    public static final String productId10001 = "10001";
    @NotNull
    public static final String productId10002 = "10002";
    @NotNull
    public static final String productId10011 = "10011";
    @NotNull
    public static final String productId1001 = "1001";
    @NotNull
    public static final String productId1002 = "1002";
    @NotNull
    public static final String productId1003 = "1003";
    @NotNull
    public static final String productId1004 = "1004";
    @NotNull
    public static final String productId1005 = "1005";
    @NotNull
    public static final String productId1006 = "1006";
    @NotNull
    public static final String productId1007 = "1007";
    @NotNull
    public static final String productId1008 = "1008";
    @NotNull
    public static final String productId1009 = "1009";
    @NotNull
    public static final String productId1010 = "1010";
    @NotNull
    public static final String productId1011 = "1011";
    @NotNull
    public static final String productId1012 = "1012";
    @NotNull
    public static final String productId1013 = "1013";
    @NotNull
    public static final String productId1014 = "1014";
    @NotNull
    public static final String productId1015 = "1015";
    @NotNull
    public static final String productId2002 = "2002";
    @NotNull
    public static final String productId2004 = "2004";
    @NotNull
    public static final String productId2005 = "2005";
    @NotNull
    public static final String productId2006 = "2006";
    @NotNull
    public static final String productId3001 = "3001";
    @NotNull
    public static final String productId3002 = "3002";
    @NotNull
    public static final String productId3003 = "3003";
    @NotNull
    public static final String productId3004 = "3004";
    @NotNull
    public static final String productId3005 = "3005";
    /**
     * Labels are built once when the class loads, so GameApp must already exist, and a later
     * language change is not picked up. Each entry holds the amount text as base+bonus, the
     * product id, the bonus label and the price text. The bonus label is the extra_gain string, a
     * newline, then the bonus figure: "750+85" pairs with "\n85". The 150 pack has no bonus and an
     * empty label.
     */
    @NotNull
    public static final List<KeyItem> coinPackagesUsd = CollectionsKt.listOf(
            new KeyItem("150", "3001", "", "0.99$"),
            new KeyItem("750+85", "3002", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n85", "4.99$"),
            new KeyItem("2450+650", "3003", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n650", "14.99$"),
            new KeyItem("4950+1850", "3004", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n1850", "29.99$"),
            new KeyItem("8200+8200", "3005", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n8200", "49.99$"));
    /**
     * Same ids, amounts and bonuses as the USD list; only the price text differs. Keep the two
     * lists aligned entry by entry. Prices are display strings, not numbers.
     */
    @NotNull
    public static final List<KeyItem> coinPackagesCny = CollectionsKt.listOf(
            new KeyItem("150", "3001", "", "6元"),
            new KeyItem("750+85", "3002", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n85", "30元"),
            new KeyItem("2450+650", "3003", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n650", "98元"),
            new KeyItem("4950+1850", "3004", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n1850", "198元"),
            new KeyItem("8200+8200", "3005", GameApp.Companion.getInstance().getWrapString(AppResources.string.extra_gain) + "\n8200", "328元"));

    @NotNull
    public static final List<KeyItem> getCoinPackagesUsd() {
        return coinPackagesUsd;
    }

    @NotNull
    public static final List<KeyItem> getCoinPackagesCny() {
        return coinPackagesCny;
    }
}
