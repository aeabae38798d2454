/*
 * Empty final class whose private constructor prevents other classes from creating instances.
 */
package com.prinefen.flippable;

public final class R_2 {
    private R_2() {
    }
}
