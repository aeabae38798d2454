/*
 * A composable that draws nothing. It only opens and closes a restart group, emits trace events
 * around an empty body, and registers a restart callback that calls it again with bit 1 of its
 * flags set.
 */
package app.debug;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class DebugBattleScreenKt {
    @Composable
    public static void DebugBattleScreen(@Nullable Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(194247753);
        // With zero flags and a skipping composer it jumps to the group end. Otherwise it runs the
        // empty body, so either way nothing is drawn.
        if (!((i == 0) && startRestartGroup.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(194247753, i, -1, "com.pelsalio.chuanqirensheng.debug.DebugBattleScreen (DebugBattleScreen.kt:5)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, flags) -> DebugBattleScreenRestart(i, composer2, (int) flags));
        }
    }

    public static final Unit DebugBattleScreenRestart(int i, Composer composer, int i2) {
        DebugBattleScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
