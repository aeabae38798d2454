/*
 * Declares one hook that fills the area described by a chart line's path on the canvas.
 */
package me.renratra.views.charts.line.render.line;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import org.jetbrains.annotations.NotNull;

public interface ILineShader {
    void fillLine(@NotNull DrawScope drawScope, @NotNull Canvas canvas, @NotNull Path path);
}
