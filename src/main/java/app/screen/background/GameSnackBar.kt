package app.screen.background

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import app.battle.GameUiState
import kotlinx.coroutines.delay

/** How long a snack message stays before it is cleared. */
private const val SNACK_SHOW_MS = 2000L

/**
 * Shows the current snack message (GameUiState.toastMessage) in the middle of the screen, in the
 * tips frame of [snackBarContent], and clears it after [SNACK_SHOW_MS]; a newer message restarts
 * the time.
 */
@Composable
fun GameSnackBar(padding: PaddingValues) {
    val message = GameUiState.toastMessage.value
    LaunchedEffect(message) {
        if (message.isNotEmpty()) {
            delay(SNACK_SHOW_MS)
            GameUiState.toastMessage.value = ""
        }
    }
    // A popup of its own, so that the message shows above an open dialog too rather than under it.
    if (message.isNotEmpty()) Popup(alignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().padding(padding), contentAlignment = Alignment.Center, content = snackBarContent)
    }
}
