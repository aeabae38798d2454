/*
 * Holds one compile-time integer constant, 26, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueTwentySix {
    public static final int VALUE = 26;
}
