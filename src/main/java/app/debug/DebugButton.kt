/*
 * Composable taking a Modifier; its body is empty, so it emits nothing.
 */
package app.debug

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DebugButton(modifier: Modifier) {
}
