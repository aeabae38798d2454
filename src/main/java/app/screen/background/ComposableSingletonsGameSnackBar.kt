/*
 * Builds the snack bar content: a stretched tips frame under a message chosen from
 * GameUiState.toastMessage. One key value is treated as a command rather than text, and pulls the
 * newest level-up entry from the settings holder's info log; any other value is shown as it is.
 */
package app.screen.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoType
import app.battle.GameUiState
import app.battle.SettingsHolder
import theme.Dimens

/**
 * The frame and the message are both children of the caller's Box, so the text is drawn over the
 * frame, which spans the full width at Dimens.tipsHeight.
 */
val snackBarContent: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.common_tips_frame),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(Dimens.tipsHeight),
        contentScale = ContentScale.FillBounds
    )
    when (GameUiState.toastMessage.value) {
        "snack_level_up" -> {
            // Shows the most recent level-up entry, if any.
            val levelUpInfo = SettingsHolder.instance.infoLog
                .lastOrNull { info: BattleInfo -> info.type == BattleInfoType.LevelUp }
            // If the log holds no level-up entry, only the frame shows, with no text.
            if (levelUpInfo != null) {
                levelUpInfo.drawBattleInfo()
            }
        }
        else -> {
            // The raw message is displayed, so a value such as "Saved" appears exactly as written.
            Text(
                text = GameUiState.toastMessage.value,
                style = MaterialTheme.typography.h3
            )
        }
    }
}

/** One battle log entry in the snack bar: its text, in the same style as a plain message. */
@Composable
private fun BattleInfo.drawBattleInfo() {
    // Only content is shown; the entry's type is not drawn.
    Text(text = content, style = MaterialTheme.typography.h3)
}
