/*
 * Provides a modifier that keeps an element's bounds in root coordinates registered under a guide
 * target while it is enabled, and drops that registration when the element leaves composition.
 */
package app.guide

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/** The call form guideTarget(modifier, target) that the event page uses. */
fun guideTarget(modifier: Modifier, target: GuideTarget): Modifier = modifier.guideTarget(target)

/**
 * 启用时把元素在 root 坐标系下的矩形登记为给定引导锚点，离开组合时移除登记。
 */
fun Modifier.guideTarget(
    target: GuideTarget,
    enabled: Boolean = true,
): Modifier = composed {
    // The effect is keyed on target and enabled, so a change to either disposes the old effect and
    // removes the old registration first.
    DisposableEffect(target, enabled) {
        GuideTargetDisposable(enabled = enabled, target = target)
    }

    // When disabled, no position listener is attached, so no rect is recorded.
    if (!enabled) return@composed this
    onGloballyPositioned { coordinates ->
        GuideTargetRects.setRect(target = target, rect = coordinates.boundsInRoot())
    }
}
