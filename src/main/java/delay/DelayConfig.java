package delay;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DelayConfig {
    public static final int stable = 0;

    @NotNull
    public static final DelayConfig INSTANCE = new DelayConfig();

    public final void setDelay(long delay) {
    }

    // Applies the default delay of 250 when bit 0 of the mask is set
    public static void setDelay$default(DelayConfig delayConfig, long delay, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delay = 250;
        }
        // The mask only picks the value. Both paths end in setDelay.
        delayConfig.setDelay(delay);
    }
}
