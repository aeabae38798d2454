/*
 * Holds one compile-time integer constant, 5, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueFive {
    public static final int VALUE = 5;
}
