/*
 * Declares one hook that draws a single chart point around a centre passed as a packed long.
 */
package me.renratra.views.charts.line.render.point;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import org.jetbrains.annotations.NotNull;

public interface IPointDrawer {
    void drawPoint_0AR0LA0(@NotNull DrawScope drawScope, @NotNull Canvas canvas, long center);
}
