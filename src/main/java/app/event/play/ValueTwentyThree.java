/*
 * Holds one compile-time integer constant, 23, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueTwentyThree {
    public static final int VALUE = 23;
}
