/*
 * Suspend callback that clears MelmeZo's drawing flag, releasing the guard that TryConsumeLambda
 * sets.
 */
package app.lorvidor

import kotlinx.coroutines.CoroutineScope

class ResetFlagLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MelmeZo.drawingState.value = false
    }
}
