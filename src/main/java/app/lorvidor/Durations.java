/*
 * Millisecond constants: 10000 ms is 10 s, and 259200000 is 3 × 86,400,000 ms, which is three
 * days.
 */
package app.lorvidor;

public final class Durations {
    public static final long tenSecondsMillis = 10000;
    public static final long threeDaysMillis = 259200000;
}
