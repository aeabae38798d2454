/*
 * Draws a horizontal rule. An outer full-width box of the requested height centres an inner 1 dp
 * box filled with the colour.
 */
package ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A full-width 1 dp line in [color], centred in a band [height] tall. */
@Composable
fun DividerLine(modifier: Modifier = Modifier, color: Color = Color.Black, height: Dp = 1.dp) {
    // With height 9.dp, the line has 4 dp of empty space above it and 4 dp below it.
    Box(modifier.fillMaxWidth().height(height), contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(color))
    }
}
