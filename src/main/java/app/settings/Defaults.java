/*
 * Holds limit as a compile-time constant of 30, inlined into each caller.
 */
package app.settings;

public final class Defaults {
    public static final int limit = 30;
}
