/*
 * Holds two fixed integer limits, three and fifty, as compile-time constants.
 */
package app.battle;

public final class Limits {
    public static final int slotCount = 3;
    public static final int maxSlots = 50;
}
