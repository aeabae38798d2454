package app.debug

import androidx.compose.runtime.Composable

/** The debug battle route's screen; it draws nothing. */
@Composable
fun DebugBattleScreen() {
}
