package app.startup;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Mutable int box; the public field can be written directly, bypassing setValue.
 */
@StabilityInferred(parameters = 0)
public final class ValueHolder {
    public static final int $stable = 8;
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int i) {
        this.value = i;
    }
}
