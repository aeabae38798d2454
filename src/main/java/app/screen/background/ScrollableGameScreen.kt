/*
 * Wraps a titled GameBackground around a vertically scrolling column that stacks the caller's
 * content from the top and centres it horizontally.
 */
package app.screen.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 游戏可滚动屏幕，带标题
 */
@Composable
fun ScrollableGameScreen(
    title: String,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    GameBackground(title = title) {
        // The scroll state is remembered, so the offset survives recomposition but starts again at
        // zero when the screen re-enters the composition.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
    }
}
