/*
 * Holds one shared composable lambda that draws the talent_frame drawable as an image of the
 * ItemSize.HugeTalent size. The lambda is created once when the class loads, wrapping a private
 * function under a fixed group key. The getter hands that same instance to callers, so it is not
 * rebuilt on each composition.
 */
package screen.talent;

import app.screen.background.ItemSize;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.pelsalio.chuanqirensheng.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class TalentPageLambdas {
    @NotNull
    public static final TalentPageLambdas INSTANCE = new TalentPageLambdas();
    /**
     * composableLambdaInstance ties the function to key -143309776, the same key used for its
     * trace event, and passes false as its tracked flag.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> talentFrameLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt
            .composableLambdaInstance(-143309776, false,
                    (Function2<Composer, Integer, Unit>) TalentPageLambdas::_get_talentFrameLambda_$lambda$0);

    @NotNull
    public final Function2<Composer, Integer, Unit> getTalentFrameLambda$talent_release(){
        return talentFrameLambda;
    }


    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit _get_talentFrameLambda_$lambda$0(Composer $composer, int $changed) {
        // Skips drawing only when the low two bits of $changed equal 2 and the composer allows
        // skipping. For example, $changed 3 gives 3 and $changed 1 gives 1, so both draw.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-143309776, $changed, -1, "com.pelsalio.chuanqirensheng.screen.talent.ComposableSingletons$TalentPageKt.lambda$-143309776.<anonymous> (TalentPage.kt:79)");
            }
            // A null content description marks the image as decorative for accessibility services.
            ImageKt.Image(
                    PainterResources_androidKt.painterResource(AppResources.drawable.talent_frame, $composer, 0),
                    null,
                    SizeKt.size_3ABfNKs(Modifier.Companion, ItemSize.HugeTalent.c()),
                    null,
                    null,
                    0.0f,
                    null,
                    $composer,
                    Painter.$stable | 432,
                    120
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
