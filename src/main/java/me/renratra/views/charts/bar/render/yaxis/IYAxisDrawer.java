/*
 * Declares y-axis drawing for bar charts: labels spanning a given minimum to maximum value inside
 * a rectangle, and the axis line itself.
 */
package me.renratra.views.charts.bar.render.yaxis;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import org.jetbrains.annotations.NotNull;

public interface IYAxisDrawer {
    void drawAxisLabels(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Rect area, float minValue, float maxValue);

    void drawAxisLine(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Rect area);
}
