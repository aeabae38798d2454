/*
 * Holds one compile-time integer constant, 1, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueOne {
    public static final int VALUE = 1;
}
