/*
 * A composable that shows the version name prefixed with "V.", styled with the theme's h2
 * typography, and applies an optional modifier. It works out whether the modifier changed and
 * skips the body when nothing did. It then registers a restart callback that reuses the modifier
 * it resolved, together with the original default mask.
 */
package app.screen.background;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.navigation.VersionInfo;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class VersionTagKt {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static void VersionTag(@Nullable Modifier modifier, @Nullable Composer composer, int i, int i2) {
        int i3;
        Modifier modifier3;
        Composer startRestartGroup = composer.startRestartGroup(167510770);
        // Bit 1 of i2 means the caller omitted the modifier. Its flag is then marked with 6, and
        // Modifier.Companion is filled in below.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
            modifier3 = modifier;
        } else if ((i & 6) == 0) {
            modifier3 = modifier;
            // When the caller gave no change information (the bits in 6 are clear), the composer
            // is asked: 4 marks the modifier changed and 2 marks it unchanged.
            i3 = i | (startRestartGroup.changed(modifier3) ? 4 : 2);
        } else {
            modifier3 = modifier;
            i3 = i;
        }
        // Example: an unchanged or defaulted modifier gives i3 & 3 equal to 2, so the body is
        // skipped if the composer is skipping. A changed one gives 4, and 4 & 3 is 0, so the text
        // is redrawn.
        if ((i3 & 3) != 2 || !startRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier3 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(167510770, i3, -1, "com.pelsalio.chuanqirensheng.screen.common.VersionTag (Version.kt:10)");
            }
            // Shifting i3 left by 3 and masking with 112 moves the modifier's flag bits into the
            // slot for Text's second argument.
            TextKt.Text__4IGK_g("V." + VersionInfo.getVersionName(), modifier3, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(startRestartGroup, MaterialTheme.$stable).getH2(), startRestartGroup, (i3 << 3) & 112, 0, 65532);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier resolvedModifier = modifier3;
            endRestartGroup.updateScope((composer2, flags) -> VersionTagRestart(resolvedModifier, i, i2, composer2, (int) flags));
        }
    }

    public static final Unit VersionTagRestart(Modifier modifier, int i, int i2, Composer composer, int i3) {
        VersionTag(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
