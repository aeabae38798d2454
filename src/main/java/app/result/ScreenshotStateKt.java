/*
 * Compose helper that makes one ShareCaptureController per call site and keeps it across
 * recompositions in the composer's remembered slot, with optional tracing around it.
 */
package app.result;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScreenshotStateKt {
    @Composable
    @NotNull
    public static final ShareCaptureController rememberScreenshotState(long timeMillis, @Nullable Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(569859804);
        // Bit 0 of defaults is set when the caller left out timeMillis, so defaults = 1 gives 20.
        if ((defaults & 1) != 0) {
            timeMillis = 20;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(569859804, changed, -1, "com.pelsalio.chuanqirensheng.util.capture.rememberScreenshotState (ScreenshotState.kt:20)");
        }
        composer.startReplaceGroup(1849434622);
        Object rememberedValue = composer.rememberedValue();
        // Empty marks a slot with nothing stored yet, so the controller is built only on first
        // composition; a later timeMillis is ignored because no key is compared.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ShareCaptureController(timeMillis);
            composer.updateRememberedValue(rememberedValue);
        }
        ShareCaptureController shareCaptureController = (ShareCaptureController) rememberedValue;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened first; every start must pair with an end, or the
        // composer's group structure breaks.
        composer.endReplaceGroup();
        return shareCaptureController;
    }
}
