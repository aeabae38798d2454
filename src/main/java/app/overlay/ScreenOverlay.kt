package app.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.screen.background.statusBarMask

/**
 * Drawn first in the activity's content: a solid backdrop under every screen, so nothing shows
 * through while screens change.
 */
@Composable
fun ScreenUnderlay() {
    Box(Modifier.fillMaxSize().background(Color.Black))
}

/**
 * Drawn last in the activity's content: the status bar mask. The app draws edge to edge, so the
 * mask covers the status bar strip with the game background above whatever scrolls under it.
 */
@Composable
fun ScreenOverlay() {
    AnimatedVisibility(
        visible = true,
        modifier = Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars),
    ) {
        statusBarMask()
    }
}
