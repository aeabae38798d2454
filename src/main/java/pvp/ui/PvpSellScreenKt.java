/*
 * Composable entry that draws the PvP shop screen. Inside a restart group it either skips or calls
 * gameBackground with the bg_pvp_quest drawable, the pvp_shop string, an overlay colour and a
 * shared content lambda. It then registers a callback that reruns itself on recomposition.
 */
package pvp.ui;

import app.screen.background.GameBackground;
import app.theme.ColorPalette;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelsalio.chuanqirensheng.AppResources;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class PvpSellScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void pvpSellScreen(@Nullable Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(1190409726);
        // The body runs whenever i is nonzero or the composer cannot skip; only i = 0 during a
        // skippable pass jumps to the group end.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            // Trace start and end calls come in pairs and are made only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1190409726, i, -1, "com.pelsalio.chuanqirensheng.feature.pvp.ui.PvpSellScreen (PvpSellScreen.kt:11)");
            }
            GameBackground.gameBackground(false, AppResources.drawable.bg_pvp_quest, StringResources_androidKt.stringResource(AppResources.string.pvp_shop, startRestartGroup, 0), null, null, Color.box_impl(ColorPalette.overlayMedium()), false, false, ComposableSingletons$PvpSellScreenKt.INSTANCE.getSellBackgroundLambda$pvp_release(), startRestartGroup, 100859904, 217);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((updatedComposer, changed) -> pvpSellScreenUpdate(i, updatedComposer, ((Integer) changed).intValue()));
        }
    }

    public static final Unit pvpSellScreenUpdate(int i, Composer composer, int i2) {
        // OR-ing 1 sets the low bit of the changed flags before updateChangedFlags adjusts them
        // for the rerun.
        pvpSellScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
