/*
 * Holds one root-space rect per guide target in Compose snapshot state. guideTarget's position
 * callback writes the rects, and its dispose clears them. Readers can look up one rect, list the
 * rects that are present, or merge several into one bounding box, where an empty list gives null.
 */
package app.guide

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.geometry.Rect
import kotlin.math.max
import kotlin.math.min

/**
 * 引导锚点矩形登记表。
 *
 * 收集所有 [guideTarget] 在 root 坐标系下的实时矩形，
 * 支持按锚点查询、批量收集矩形，以及求多个矩形的并集包围框。
 */
object GuideTargetRects {
    /**
     * This is a snapshot-state map, so composables that read it recompose when a rect is set or
     * removed.
     */
    private val rects = mutableStateMapOf<GuideTarget, Rect>()

    fun setRect(
        target: GuideTarget,
        rect: Rect,
    ) {
        // A later rect for the same target replaces the earlier one.
        rects[target] = rect
    }

    fun removeTarget(target: GuideTarget) {
        rects.remove(target)
    }

    fun rectOf(target: GuideTarget): Rect? = rects[target]

    /** 收集 [targets] 中已登记的矩形（未挂载的锚点跳过）。 */
    fun collectRects(targets: List<GuideTarget>): List<Rect> =
        targets.mapNotNull { target ->
            rectOf(target = target)
        }

    /**
     * 多点包围框：取 [targets] 中所有已登记矩形的并集，返回单一矩形。
     * 无可用矩形时返回 null。
     */
    fun unionBounds(targets: List<GuideTarget>): Rect? =
        collectRects(targets = targets).reduceOrNull { a, b ->
            Rect(
                left = min(a.left, b.left),
                top = min(a.top, b.top),
                right = max(a.right, b.right),
                bottom = max(a.bottom, b.bottom),
            )
        }
}
