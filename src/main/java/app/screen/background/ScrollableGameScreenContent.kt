/*
 * Provides an empty column-scoped composable, so this screen adds no scrollable content.
 */
package app.screen.background

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ScrollableGameScreenContent {
    @Composable
    fun ColumnScope.content() {
        // Intentionally empty
    }
}
