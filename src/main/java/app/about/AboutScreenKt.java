/*
 * Draws the about screen as a composable: it resolves the about title from string resources on
 * each run and hands it, with content taken from AboutScreenSingletons, to
 * GameBackground.gameBackground inside a restart group. It then registers a restart callback so
 * the runtime can rerun just this function.
 */
package app.about;

import app.screen.background.GameBackground;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelsalio.chuanqirensheng.AppResources;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class AboutScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static void AboutScreen(@Nullable Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-818225767);
        // The body is skipped only when no change flags were passed and the composer allows
        // skipping. Any nonzero flag forces the background to be drawn again.
        if (!((i == 0) && startRestartGroup.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-818225767, i, -1, "com.pelsalio.chuanqirensheng.screen.about.AboutScreen (AboutScreen.kt:35)");
            }
            GameBackground.gameBackground(false, null, StringResources_androidKt.stringResource(AppResources.string.about, startRestartGroup, 0), null, null, null, false, false, AboutScreenSingletons.INSTANCE.getLambda(), startRestartGroup, 100663296, 251);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback reruns through AboutScreenRestart, which sets bit 1 of the original
            // flags before passing them through updateChangedFlags.
            endRestartGroup.updateScope((composer2, flags) -> AboutScreenRestart(i, composer2, (int) flags));
        }
    }

    public static final Unit AboutScreenRestart(int i, Composer composer, int i2) {
        AboutScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
