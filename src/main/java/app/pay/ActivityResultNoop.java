package app.pay;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shared listener that ignores every result; use INSTANCE where a listener is required but nothing
 * should happen.
 */
@StabilityInferred(parameters = 1)
public final class ActivityResultNoop implements ActivityResultListener {
    public static final int $stable = 0;
    @NotNull
    public static final ActivityResultNoop INSTANCE = new ActivityResultNoop();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    }
}
