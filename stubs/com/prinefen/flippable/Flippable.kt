// Stand-in for the Flippable Compose library (com.prinefen.flippable, not served here): a card
// that shows its front or its back side and turns between them, horizontally or vertically, when
// its controller, a tap or the auto flip asks.
package com.prinefen.flippable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay

enum class FlippableState { FRONT, BACK }

enum class FlipAnimationType { HORIZONTAL_CLOCKWISE, VERTICAL_CLOCKWISE }

class FlippableController {
    internal var side by mutableStateOf(FlippableState.FRONT)

    fun flipToFront() {
        side = FlippableState.FRONT
    }

    fun flipToBack() {
        side = FlippableState.BACK
    }
}

@Composable
fun Flippable(
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    flipController: FlippableController,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    flipDurationMs: Int = 400,
    flipOnTouch: Boolean = true,
    flipEnabled: Boolean = true,
    autoFlip: Boolean = false,
    autoFlipDurationMs: Int = 1000,
    flipAnimationType: FlipAnimationType = FlipAnimationType.HORIZONTAL_CLOCKWISE,
    onFlippedListener: (FlippableState) -> Unit = {},
) {
    val side = if (flipEnabled) flipController.side else FlippableState.FRONT
    val rotation by animateFloatAsState(
        targetValue = if (side == FlippableState.BACK) 180f else 0f,
        animationSpec = tween(flipDurationMs),
        finishedListener = { onFlippedListener(side) },
    )
    if (autoFlip) {
        LaunchedEffect(side) {
            if (side == FlippableState.BACK) {
                delay(autoFlipDurationMs.toLong())
                flipController.flipToFront()
            }
        }
    }
    val horizontal = flipAnimationType == FlipAnimationType.HORIZONTAL_CLOCKWISE
    val showBack = rotation > 90f
    Box(
        modifier = modifier
            .then(
                if (flipOnTouch && flipEnabled) {
                    Modifier.clickable {
                        if (flipController.side == FlippableState.FRONT) flipController.flipToBack() else flipController.flipToFront()
                    }
                } else {
                    Modifier
                },
            )
            .graphicsLayer {
                // The back side is turned a further half turn so that it does not show mirrored.
                val angle = if (showBack) rotation - 180f else rotation
                if (horizontal) rotationY = angle else rotationX = -angle
                cameraDistance = 12f * density
            },
        contentAlignment = contentAlignment,
    ) {
        if (showBack) backSide() else frontSide()
    }
}
