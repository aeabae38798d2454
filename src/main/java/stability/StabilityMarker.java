/*
 * Offers one shared instance whose clear method does nothing and whose isSupported check always
 * answers false.
 */
package stability;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class StabilityMarker {
    public static final int $stable = 0;
    @NotNull
    public static final StabilityMarker INSTANCE = new StabilityMarker();

    public final void clear() {
    }

    public final boolean isSupported() {
        return false;
    }
}
