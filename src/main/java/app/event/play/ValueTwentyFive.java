/*
 * Holds one compile-time integer constant, 25, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueTwentyFive {
    public static final int VALUE = 25;
}
