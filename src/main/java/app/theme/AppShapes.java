/*
 * Builds one Material Shapes value whose small, medium and large slots get rounded corners of 4, 6
 * and 8 dp, and exposes it through a public static field and a getter that returns it.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

/** Shapes used by Compose components. */
public final class AppShapes {
    @NotNull
    public static final Shapes getShapes() {
        return shapes;
    }

    @NotNull
    public static final Shapes shapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8)));
}
