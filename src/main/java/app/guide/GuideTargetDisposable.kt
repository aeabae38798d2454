/*
 * Removes a target's registered rect when its effect is disposed, unless it was created disabled.
 */
package app.guide

import androidx.compose.runtime.DisposableEffectResult

class GuideTargetDisposable(
    private val enabled: Boolean,
    private val target: GuideTarget,
) : DisposableEffectResult {
    override fun dispose() {
        if (!enabled) return
        GuideTargetRects.removeTarget(target)
    }
}
