/*
 * Draws a fixed-size soft-guide bubble: a helmet image over the top-right corner of a framed text
 * panel, with every size taken from one scale factor. The overlay entry point shows the bubble
 * only when a guide is present and passes along just its text.
 */
package app.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.Guide

/**
 * Multiplies every dp size and padding below, so at 0.6 the bubble is 216 by 138 dp.
 */
const val bubbleScale = 0.6f

/**
 * 软引导气泡：右上角头盔图标，底部边框内显示引导文字。
 */
@Composable
fun SoftGuideBubble(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Top-start alignment is overridden by each child's own align call.
    Box(
        modifier = modifier
            .width(360.dp * bubbleScale)
            .height(230.dp * bubbleScale),
        contentAlignment = Alignment.TopStart,
    ) {
        // The helmet is 62.4 by 57.6 dp and the frame starts 43.2 dp down, so the helmet overlaps
        // the frame by 14.4 dp; zIndex 2 draws it on top.
        Image(
            painter = painterResource(R.drawable.soft_guide_helmet),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(104.dp * bubbleScale)
                .height(96.dp * bubbleScale)
                .zIndex(2f),
            contentScale = ContentScale.Fit,
        )
        // paint comes before padding, so the frame image fills the whole 94.8 dp panel while the
        // text is inset, leaving a text area of 182.4 by 57.6 dp.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(158.dp * bubbleScale)
                .paint(
                    painter = painterResource(R.drawable.soft_guide_frame),
                    contentScale = ContentScale.FillBounds,
                )
                .padding(
                    start = 28.dp * bubbleScale,
                    top = 38.dp * bubbleScale,
                    end = 28.dp * bubbleScale,
                    bottom = 24.dp * bubbleScale,
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = text,
                color = Color.Black,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h5,
            )
        }
    }
}

@Composable
fun SoftGuideBubbleOverlay(
    guide: Guide?,
    modifier: Modifier = Modifier,
) {
    // A null guide renders nothing.
    guide ?: return
    SoftGuideBubble(
        text = guide.text,
        modifier = modifier,
    )
}
