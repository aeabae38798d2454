/*
 * Holds one compile-time integer constant, 2, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueTwo {
    public static final int VALUE = 2;
}
