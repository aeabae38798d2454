/*
 * Renders an Int centred in h3 typography after passing its decimal string through shrinkNumber
 * with a resource-derived flag.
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

object ShrunkNumberH3Center {
    @Composable
    fun AnimatedContentScope.render(number: Int) {
        Text(
            text = number.toString().shrinkNumber(!GameApp.instance.resources.getBoolean(R.bool.has_google_service)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
    }
}
