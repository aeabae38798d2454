/*
 * Shows the switch_war_pass string in yellow h3 text inside a Box.
 */
package app.screen.background

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R

object SwitchWarPassText {
    @Composable
    fun BoxScope.render() {
        Text(
            text = stringResource(R.string.switch_war_pass),
            color = Color.Yellow,
            style = MaterialTheme.typography.h3,
        )
    }
}
