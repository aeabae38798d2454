/*
 * Claims MelmeZo's drawing flag and returns true only if count is positive, an active activity
 * exists and no draw is already running.
 */
package app.lorvidor

import kotlinx.coroutines.CoroutineScope

class TryConsumeLambda(private val count: Int) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = when {
        count > 0 && MelmeZo.findActiveActivity() != null && !MelmeZo.drawingState.value -> {
            MelmeZo.drawingState.value = true
            true
        }
        else -> false
    }
}
