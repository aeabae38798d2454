/*
 * Holds a 5000 timeout constant and a test true only for 0 or 1.
 */
package app.guide2;

public final class TimeoutUtil {
    public static final long timeoutMillis = 5000;

    public static final boolean isSimpleFlag(int value) {
        return value == 0 || value == 1;
    }
}
