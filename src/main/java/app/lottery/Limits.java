/*
 * Holds maxCount, a compile-time constant of 50 that Java inlines wherever it is read.
 */
package app.lottery;

public final class Limits {
    public static final int maxCount = 50;
}
