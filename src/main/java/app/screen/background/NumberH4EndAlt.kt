/*
 * Renders an Int as unformatted digits in h4 typography, end aligned, matching NumberH4End's
 * output for the same number.
 */
package app.screen.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

object NumberH4EndAlt {
    @Composable
    fun AnimatedContentScope.render(number: Int) {
        Text(
            text = number.toString(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.h4,
        )
    }
}
