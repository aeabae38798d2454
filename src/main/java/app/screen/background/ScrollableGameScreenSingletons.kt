/*
 * Exposes the empty column content as a lambda value that screens can pass around.
 */
package app.screen.background

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

val scrollableGameScreenContent: (@Composable ColumnScope.() -> Unit) = { with(ScrollableGameScreenContent) { content() } }
