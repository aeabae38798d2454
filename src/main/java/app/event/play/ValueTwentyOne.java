/*
 * Holds one compile-time integer constant, 21, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueTwentyOne {
    public static final int VALUE = 21;
}
