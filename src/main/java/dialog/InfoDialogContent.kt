/*
 * Shows a divider, then a spacer, then a scrolling list with each entry of the info log as black
 * h5 text. Both the divider height and the log come from the shared SettingsHolder.instance.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.battle.SettingsHolder
import theme.Dimens
import ui.common.DividerLine

object InfoDialogContent {

    @Composable
    fun BoxScope.content() {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The divider height comes from the settings, not from a fixed dimension.
            DividerLine(
                modifier = Modifier,
                height = SettingsHolder.instance.dividerHeight()
            )
            Spacer(Modifier.size(Dimens.dialogSpacing()))
            // The battle's log as the battle callbacks record it, oldest first.
            val infoLog = SettingsHolder.instance.infoLog
            // weight(1f) limits the list to the height left below the divider and spacer, so a
            // long log scrolls.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                // The row count is infoLog.size, so an empty log shows nothing below the divider.
                items(infoLog.size) { index ->
                    Text(infoLog[index].content, color = Color.Black, style = MaterialTheme.typography.h5)
                }
            }
        }
    }

}
