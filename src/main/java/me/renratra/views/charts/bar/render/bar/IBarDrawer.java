/*
 * Declares one drawing hook that paints a single bar from the chart data inside a given rectangle
 * on a Compose canvas.
 */
package me.renratra.views.charts.bar.render.bar;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import me.renratra.views.charts.bar.BarChartData;

import org.jetbrains.annotations.NotNull;

public interface IBarDrawer {
    void drawBar(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Rect area, @NotNull BarChartData.Bar bar);
}
