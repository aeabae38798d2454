/*
 * Draws one line of localized click-to-copy text inside a BoxScope, styled as a link with an
 * underline and the highlight color.
 */
package app.about

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.pelsalio.chuanqirensheng.AppResources
import app.theme.ColorPalette

object ClickToCopyLambda {
    @Composable
    fun BoxScope.renderClickToCopy() {

        // It has no click handler of its own, so tapping it does nothing unless the surrounding
        // caller adds one.
        Text(
            text = stringResource(AppResources.string.click_to_copy),
            color = ColorPalette.highlightCool,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.h3,
        )
    }
}
