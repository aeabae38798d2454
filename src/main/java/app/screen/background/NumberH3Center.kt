/*
 * Renders an Int as plain, centred digits in h3 typography, as AnimatedContent content.
 */
package app.screen.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

object NumberH3Center {
    @Composable
    fun AnimatedContentScope.render(number: Int) {
        Text(
            text = number.toString(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
    }
}
