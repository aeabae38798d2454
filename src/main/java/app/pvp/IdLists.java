/*
 * Fixed lists of integer ids for the PvP code, plus a few int counts. The lists are built once at
 * class load, and the getters hand back those same list objects, so every caller shares them.
 */
package app.pvp;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class IdLists {
    /**
     * None of the four counts is derived from the lists below; smallCount and tenCount both hold
     * 10.
     */
    public static final int smallCount = 10;
    public static final int mediumCount = 20;
    public static final int tenCount = 10;
    public static final int largeCount = 1000;

    /**
     * Forty ids. The first 30 are 15 pairs that match each low id from 6042 to 6056 with the id 55
     * above it (6042 with 6097, up to 6056 with 6111), and then 6057 to 6066 follow alone.
     */
    @NotNull
    public static final List<Integer> allIds = CollectionsKt.listOf(
            6042, 6097,
            6043, 6098,
            6044, 6099,
            6045, 6100,
            6046, 6101,
            6047, 6102,
            6048, 6103,
            6049, 6104,
            6050, 6105,
            6051, 6106,
            6052, 6107,
            6053, 6108,
            6054, 6109,
            6055, 6110,
            6056, 6111,

            6057, 6058, 6059, 6060, 6061,
            6062, 6063, 6064, 6065, 6066
    );

    /**
     * The same 40 ids as allIds in another order: the 15 high ids 6097 to 6111 come first, then
     * 6042 to 6066 in ascending order.
     */
    @NotNull
    public static final List<Integer> orderedIds = CollectionsKt.listOf(
            6097, 6098, 6099, 6100, 6101,
            6102, 6103, 6104, 6105, 6106,
            6107, 6108, 6109, 6110, 6111,

            6042, 6043, 6044, 6045, 6046,
            6047, 6048, 6049, 6050, 6051,
            6052, 6053, 6054, 6055, 6056,
            6057, 6058, 6059, 6060, 6061,
            6062, 6063, 6064, 6065, 6066
    );

    @NotNull
    public static final List<Integer> highIds = CollectionsKt.listOf(
            6097, 6098, 6099, 6100, 6101,
            6102, 6103, 6104, 6105, 6106,
            6107, 6108, 6109, 6110, 6111
    );

    /**
     * The ids at the odd places of allIds' pairs (6097 to 6111): the same 15 as highIds.
     */
    @NotNull
    public static final List<Integer> oddIds = highIds;

    /**
     * The ids at the even places of allIds' pairs, 6042 to 6056: the main talents.
     */
    @NotNull
    public static final List<Integer> mainIds = CollectionsKt.listOf(
            6042, 6043, 6044, 6045, 6046,
            6047, 6048, 6049, 6050, 6051,
            6052, 6053, 6054, 6055, 6056
    );

    @NotNull
    public static final List<Integer> getHighIds() {
        return highIds;
    }

    @NotNull
    public static final List<Integer> getOrderedIds() {
        return orderedIds;
    }

    @NotNull
    public static final List<Integer> getAllIds() {
        return allIds;
    }
}
