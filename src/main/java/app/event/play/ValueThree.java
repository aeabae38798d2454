/*
 * Holds one compile-time integer constant, 3, which the compiler inlines wherever it is read.
 */
package app.event.play;

public final class ValueThree {
    public static final int VALUE = 3;
}
