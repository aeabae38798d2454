/*
 * Eleven distinct int constants: 31 to 35, then 37, 39, and 41 to 44, so 36, 38 and 40 are
 * skipped.
 */
package app.reward;

public final class RequestCodes {
    public static final int requestCode1 = 31;
    public static final int requestCode2 = 32;
    public static final int requestCode3 = 33;
    public static final int requestCode4 = 34;
    public static final int requestCode5 = 35;
    public static final int requestCode6 = 37;
    public static final int requestCode7 = 39;
    public static final int requestCode8 = 41;
    public static final int requestCode9 = 42;
    public static final int requestCode10 = 43;
    public static final int requestCode11 = 44;
}
