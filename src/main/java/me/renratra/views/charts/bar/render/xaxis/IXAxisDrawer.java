/*
 * Declares how a bar chart's x axis reports the height it needs and draws its axis line within a
 * given rectangle.
 */
package me.renratra.views.charts.bar.render.xaxis;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import org.jetbrains.annotations.NotNull;

public interface IXAxisDrawer {
    float requiredHeight(@NotNull DrawScope drawScope);

    void drawXAxisLine(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Rect area);
}
