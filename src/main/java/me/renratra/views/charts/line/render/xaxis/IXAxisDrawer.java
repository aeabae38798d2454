/*
 * Declares x-axis drawing for line charts: reporting the height the axis needs, drawing its line,
 * and drawing a list of labels of any element type inside a rectangle.
 */
package me.renratra.views.charts.line.render.xaxis;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IXAxisDrawer {
    float requireHeight(@NotNull DrawScope drawScope);

    void drawXAxisLine(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Rect area);

    void drawXAxisLabels(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Rect area, @NotNull List<?> labels);
}
