/*
 * Declares one hook that draws a prepared Compose path as a chart line onto the canvas.
 */
package me.renratra.views.charts.line.render.line;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import org.jetbrains.annotations.NotNull;

public interface ILineDrawer {
    void drawLine(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Path path);
}
