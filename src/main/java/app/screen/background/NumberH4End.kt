/*
 * Renders an Int as plain digits in h4 typography with end alignment, as AnimatedContent content.
 */
package app.screen.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

object NumberH4End {
    @Composable
    fun AnimatedContentScope.render(number: Int) {
        Text(
            text = number.toString(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.h4,
        )
    }
}
