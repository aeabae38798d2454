/*
 * Holds two integer codes, 10001 and 10002, and a retry limit of 10.
 */
package lorvidor;

public final class ReturnCodes {
    public static final int CODE_PRIMARY = 10_001;
    public static final int CODE_SECONDARY = 10_002;
    public static final int CODE_RETRY_LIMIT = 10;
}
