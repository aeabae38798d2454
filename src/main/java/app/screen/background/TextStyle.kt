/*
 * Maps card and item size values to Material typography styles. Both functions read MaterialTheme,
 * so they can only be called during composition.
 */
package app.screen.background

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun CardSize.getTextStyle(): TextStyle {
    // This when has no else branch, so a new CardSize value will not compile until it gets a style
    // here.
    return when (this) {
        CardSize.Small -> MaterialTheme.typography.h6 // 小型卡片文字
        CardSize.Medium -> MaterialTheme.typography.h4 // 中型卡片文字
        CardSize.Large -> MaterialTheme.typography.h2 // 大型卡片文字
    }
}

@Composable
fun ItemSize.getTextStyle () : TextStyle {
    // Sizes from Small to LargePlus get h6 or h5. Any other ItemSize falls to the else branch and
    // gets h3.
    return when (this) {
        ItemSize.Small -> MaterialTheme.typography.h6
        ItemSize.Medium -> MaterialTheme.typography.h6
        ItemSize.MediumPlus -> MaterialTheme.typography.h6
        ItemSize.Large -> MaterialTheme.typography.h5
        ItemSize.LargePlus -> MaterialTheme.typography.h5
        else ->  MaterialTheme.typography.h3
    }
}
