/*
 * Suspend callback that asks MelmeZo to refresh rank entries, passing true.
 */
package app.lorvidor

import kotlinx.coroutines.CoroutineScope

class DrawAutoLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MelmeZo.refreshRankEntries(true)
    }
}
