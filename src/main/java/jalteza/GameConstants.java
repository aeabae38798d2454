/*
 * Four compile-time constants; animationMillis is a long while the other three are int.
 */
package jalteza;

public final class GameConstants {
    public static final int delayMillis = 300;
    public static final long animationMillis = 350;
    public static final int firstIndex = 11;
    public static final int secondIndex = 12;
}
