/*
 * Holds two integer codes, 13 and 15, which the compiler inlines into callers as constants.
 */
package app.state;

public final class RequestCodes {
    public static final int FIRST_CODE = 13;
    public static final int SECOND_CODE = 15;
}
