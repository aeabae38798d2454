/*
 * Compose screen with no parameters that draws the game background with a localized lottery title
 * and the game content color. Like other compiled composables, it opens a restart group, runs or
 * skips the body, closes the group, and registers a lambda that runs the screen again.
 */
package feature.lottery.ui;

import app.screen.background.AnimationSpecs;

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

public final class CheapLotteryScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CheapLotteryScreen(@Nullable Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-8796601);
        // Because there are no parameters, any nonzero $changed forces the body to run; it can
        // skip only when $changed is 0 and the composer is skipping.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-8796601, $changed, -1, "com.pelsalio.chuanqirensheng.feature.lottery.ui.CheapLotteryScreen (CheapLotteryScreen.kt:43)");
            }
            // The two flag ints follow argument order. 100663296 is 3 << 25, the three-bit slot of
            // the ninth argument, the color. 251 is binary 11111011, with bits 0–7 set except bit
            // 2, so the title and the color are the only arguments not marked in that mask.
            AnimationSpecs.gameBackground(false, null, StringResources_androidKt.stringResource(AppResources.string.lottery_title1, $composer2, 0), null, null, null, false, false, Colors2.INSTANCE.getGameContent(), $composer2, 100663296, 251);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((v2, v3) -> {
                return CheapLotteryScreen$lambda$1($changed, v2, v3);
            });
        }
    }

    /**
     * Passes $changed with bit 0 set; that nonzero value makes the test at 312 run the body rather
     * than skip.
     */
    public static final Unit CheapLotteryScreen$lambda$1(int $changed, Composer $composer, int i) {
        CheapLotteryScreen($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
