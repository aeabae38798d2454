/*
 * Follows the same text path as ShrunkNumberH4End: decimal digits, then shrinkNumber, then
 * end-aligned h4 text.
 */
package app.screen.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.util.shrinkNumber

object ShrunkNumberH4EndAlt {
    @Composable
    fun AnimatedContentScope.render(number: Int) {
        Text(
            text = number.toString().shrinkNumber(!GameApp.instance.resources.getBoolean(R.bool.has_google_service)),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.h4,
        )
    }
}
