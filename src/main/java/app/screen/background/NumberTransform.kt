package app.screen.background

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * How a shown count changes over [duration] ms: a rising number slides in from below and pushes
 * the old one up, a falling one comes from above.
 */
fun <S> AnimatedContentTransitionScope<S>.numberTransform(duration: Int): ContentTransform {
    val rising = (targetState.toString().toDoubleOrNull() ?: 0.0) >= (initialState.toString().toDoubleOrNull() ?: 0.0)
    val direction = if (rising) 1 else -1
    return (slideInVertically(tween(duration)) { it * direction } + fadeIn(tween(duration))) togetherWith
        (slideOutVertically(tween(duration)) { -it * direction } + fadeOut(tween(duration)))
}
