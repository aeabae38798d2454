package screen.sell

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size of a shop title label (TextLabel2): the stretched frame and the style of its text. */
enum class LabelSize(private val width: Dp, private val height: Dp) {
    Medium2(120.dp, 32.dp), Large(160.dp, 40.dp);

    fun getWidth() = width
    fun getHeight() = height

    @Composable
    fun getTextStyle(): TextStyle = when (this) {
        Medium2 -> MaterialTheme.typography.h4
        Large -> MaterialTheme.typography.h3
    }
}
