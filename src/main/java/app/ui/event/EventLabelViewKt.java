/*
 * Compose function that shows a GameLabel with an optional modifier, using a shared singleton
 * lambda as the label's content. It follows the compiled Compose restart pattern: it opens a
 * restart group, works out whether modifier changed, and then either runs the body or skips to the
 * end of the group. It then closes the group and registers a lambda that calls the function again
 * with the same arguments when that scope is invalidated.
 */
package app.ui.event;

import app.screen.background.GameLabelKt;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class EventLabelViewKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void EventLabelView(@Nullable Modifier modifier, @Nullable Composer $composer, int $changed, int i) {
        int $dirty;
        Modifier modifier2;
        Composer $composer2 = $composer.startRestartGroup(895777381);
        // Bit 0 of i means the caller left modifier out; modifier's three-bit slot then gets 6,
        // and the default value is filled in later at 260.
        int i2 = i & 1;
        if (i2 != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
            modifier2 = modifier;
        } else {
            $dirty = $changed;
            modifier2 = modifier;
        }
        // The body may be skipped only when the low two bits equal 2. Example: with $changed 0, i
        // 0 and an equal modifier, $dirty is 2 and skipping is allowed; a changed modifier gives
        // 4, and 4 & 3 = 0, so the body runs.
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (i2 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(895777381, $dirty, -1, "com.pelsalio.chuanqirensheng.screen.event.EventLabelView (EventLabelView.kt:29)");
            }
            // ($dirty & 14) passes on modifier's three change bits, and 48 fills the next slot,
            // which belongs to the singleton lambda, the same object on every call.
            GameLabelKt.GameLabel(modifier2, EventLabelSingletons.INSTANCE.getLambda1(), $composer2, ($dirty & 14) | 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writing the resolved value back lets the restart lambda capture Modifier.Companion
            // when the default was used.
            modifier = modifier2;
        } else {
            $composer2.skipToGroupEnd();
            modifier = modifier2;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier;
            // This runs only when the composer returns a scope; the lambda re-enters with the
            // captured modifier and the same default mask i.
            endRestartGroup.updateScope((v3, v4) -> {
                return EventLabelView$lambda$1(finalModifier, $changed, i, v3, v4);
            });
        }
    }

    /**
     * $changed | 1 sets bit 0; if that bit reaches $dirty, ($dirty & 3) cannot equal 2, so the
     * re-entered call runs its body instead of skipping.
     */
    public static final Unit EventLabelView$lambda$1(Modifier $modifier, int $changed, int i, Composer $composer, int i2) {
        EventLabelView($modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
        return Unit.INSTANCE;
    }
}
