/*
 * Declares one hook that draws a pie slice from its start and sweep angles, given the drawing size
 * as a packed long and the slice data.
 */
package me.renratra.views.charts.pie.render;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import me.renratra.views.charts.pie.PieChartData;

import org.jetbrains.annotations.NotNull;

public interface ISliceDrawer {
    void drawSlice_cwzpYnM(@NotNull DrawScope drawScope, @NotNull Canvas canvas, long size, float startAngle, float sweepAngle, @NotNull PieChartData.Slice slice);
}
