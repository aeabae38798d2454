/*
 * Wraps the background mask composable in a lambda for animated-visibility content slots.
 */
package app.screen.background

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

val statusBarMask: @Composable AnimatedVisibilityScope.() -> Unit = { with(StatusBarMaskContent) { content() } }
