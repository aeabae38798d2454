/*
 * Holds one composable lambda in an object, so a single instance is shared by every caller. It
 * fills its box with a top-aligned, horizontally centred column that holds a divider line followed
 * by a fixed-height spacer.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.battle.SettingsHolder
import theme.Dimens
import ui.common.DividerLine

internal object ExtraInfoDialogSingletons {
    val extraInfoContent: @Composable (BoxScope.() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The divider colour comes from SettingsHolder.instance each time this lambda
            // composes, so it follows whatever that instance returns at that moment.
            DividerLine(
                Modifier,
                color = SettingsHolder.instance.dividerColor()
            )
            Spacer(Modifier.size(Dimens.spacing))
        }
    }
}
