/*
 * Draws outlined text by stacking two copies in a centred Box. The first copy is drawn with a
 * Stroke draw style in strokeColor. The second is the plain filled text in color, laid over it.
 */
package app.screen.effect

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle

@Composable
fun StrokedText(modifier: Modifier, text: String, color: Color = Color.White, style: TextStyle, strokeColor: Color = Color.Black, strokeWidth: Float = 4f) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // 创建描边样式
        val strokeStyle = style.copy(
            drawStyle = Stroke(width = strokeWidth, miter = strokeWidth)
        )

        // 绘制描边文本
        Text(text = text, color = strokeColor, style = strokeStyle)
        // Drawn after the stroked copy so it sits on top, and it shares the same style so both
        // copies lay out alike.
        Text(text = text, color = color, style = style)
    }
}
