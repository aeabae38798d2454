/*
 * Suspend callback that runs MelmeZo's draw mode with the "normal" argument.
 */
package app.lorvidor

import kotlinx.coroutines.CoroutineScope

class NormalModeLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MelmeZo.runDrawMode("normal")
    }
}
