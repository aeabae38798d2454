/*
 * Holds a single integer code constant, 10011, named CODE_SPECIAL.
 */
package lorvidor;

public final class ErrorCodes {
    public static final int CODE_SPECIAL = 10_011;
}
