package battle

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.battle.SettingsHolder
import theme.Dimens

/**
 * While a battle runs, a dialog over it shows the battle's latest log line at its bottom, so the
 * fight can still be followed.
 */
@Composable
fun BoxScope.battleInfo() {
    if (!SettingsHolder.instance.gameOverVisible.value) return
    val info = SettingsHolder.instance.infoLog.lastOrNull() ?: return
    Text(
        text = info.content,
        modifier = Modifier.align(Alignment.BottomCenter).padding(Dimens.padding()),
        color = Color.Black,
        style = MaterialTheme.typography.h5,
    )
}
