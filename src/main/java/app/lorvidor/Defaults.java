/*
 * Holds retryLimit, a compile-time constant that Java inlines into each caller as 2.
 */
package app.lorvidor;

public final class Defaults {
    public static final int retryLimit = 2;
}
