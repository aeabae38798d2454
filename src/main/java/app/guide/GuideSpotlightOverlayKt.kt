/*
 * Draws a tutorial overlay that dims the screen, cuts outlined rounded holes over target areas,
 * places a hand-and-text tooltip near them and can catch taps. Target areas come from one of three
 * sources, tried in order: a fixed band for the whole choice-card slot, measured rects moved into
 * the overlay's own coordinates, or a screen-proportional fallback. The chosen rects are padded
 * and clamped, and their union decides both the tooltip's vertical position and the hand's
 * horizontal shift. The overlay's own root bounds are kept in state, so before the first layout
 * only the band or fallback sources can apply. The mask, the text and the optional click layer are
 * stacked in that order, with the click layer on top.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import theme.Dimens
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Used as the corner radius of every hole, not as padding; the padding comes from the
 * scrimCornerRadius parameter.
 */
private val spotlightPadding = 12.dp
private val spotlightStrokeWidth = 3.dp
private val scrimColor = Color.Black.copy(alpha = 0.58f)
private val highlightBorderColor = Color(0xFFFFD54F)

/**
 * scrimCornerRadius is applied as the padding added around each target rect. The four offset
 * parameters are passed unchanged to GuidePointAndText. When both tap callbacks are given,
 * onTapAnywhere wins.
 */
@Composable
fun GuideSpotlightOverlay(
    targets: List<BottomSlot>,
    text: String,
    handType: ArrowDirection,
    modifier: Modifier = Modifier,
    scrimCornerRadius: Dp = Dimens.guideSpotlightPadding(),
    showFlashHighlight: Boolean = true,
    showScrim: Boolean = true,
    placement: TooltipPlacement = TooltipPlacement.Auto,
    textOffsetX: Dp = 0.dp,
    textOffsetY: Dp = 0.dp,
    overlayOffsetX: Dp = 0.dp,
    overlayOffsetY: Dp = 0.dp,
    onTapAnywhere: (() -> Unit)? = null,
    onTap: (() -> Unit)? = null,
) {
    val spotlightRects = GuideTargetRects.collectRects(targets)
    // Holds the overlay's own bounds in root coordinates, despite its name; it stays null until
    // the first layout pass.
    var targetRect by remember { mutableStateOf<Rect?>(null) }

    BoxWithConstraints(
        modifier =
            modifier
                .fillMaxSize()
                .onGloballyPositioned { targetRect = it.boundsInRoot() },
    ) {
        val density = LocalDensity.current
        val overlayWidthPx = constraints.maxWidth.toFloat()
        val overlayHeightPx = constraints.maxHeight.toFloat()

        // This band takes precedence over measured rects. For example, with a height of 2000 px
        // the band spans y 500 to 1500 at full width.
        val cardsRectPx = pickCardsRect(targets, overlayWidthPx, overlayHeightPx)

        val mappedRects =
            if (cardsRectPx != null) {
                listOf(cardsRectPx)
            } else {
                // The collected rects are treated as root coordinates and shifted by the overlay's
                // origin: a rect at (100, 300) inside an overlay placed at (0, 50) becomes (100,
                // 250). ifEmpty turns an empty result into null so the proportional fallback still
                // applies.
                targetRect?.let { root ->
                        spotlightRects.map { rectRelativeTo(it, root) }.ifEmpty { null }
                    }
                    ?: pickFallbackRect(targets, overlayWidthPx, overlayHeightPx)?.let { listOf(it) }
            }

        // The union is only tested for null here; the tooltip uses the padded union computed
        // further down.
        val bounds = mappedRects?.let(::unionRects)

        // Reached with no usable rects or with a zero-sized overlay. The scrim then has no hole,
        // and the text sits at 45% of the height with no horizontal hand shift.
        if (bounds == null || mappedRects.isNullOrEmpty() || overlayWidthPx <= 0f || overlayHeightPx <= 0f) {
            GuideSpotlightMask(
                rects = emptyList(),
                showScrim = showScrim,
            )
            GuideFloatingText(
                left = 0f,
                top = overlayHeightPx * 0.45f,
                text = text,
                hand = handType,
                textOffsetX = textOffsetX,
                textOffsetY = textOffsetY,
                overlayOffsetX = overlayOffsetX,
                overlayOffsetY = overlayOffsetY,
            )
            (onTapAnywhere ?: onTap)?.let { GuideClickLayer(onClick = it) }
            // The early return keeps the normal mask and text below from being drawn a second
            // time.
            return@BoxWithConstraints
        }

        val rawSpotlightRects = mappedRects.orEmpty()
        val targetRects = rawSpotlightRects
            .map {
                // Each rect is padded, clamped to the overlay, and then kept 4 dp off the side
                // edges when choice cards are targeted. For example, left 10 px with a padding of
                // 24 px gives 0, which an 8 px inset then moves to 8.
                constrainRectAvoidingTargets(
                    rect = inflateRectClamped(
                        rect = it,
                        padding = with(density) { scrimCornerRadius.toPx() },
                        maxWidth = overlayWidthPx,
                        maxHeight = overlayHeightPx,
                    ),
                    slots = targets,
                    width = overlayWidthPx,
                    height = overlayHeightPx,
                    edgeInsetPx = with(density) { 4.dp.toPx() },
                )
            }
        // reduce cannot fail here, because the check above ensured mappedRects, and so
        // targetRects, is non-empty.
        val tooltipBounds =
            targetRects.reduce { acc, rect ->
                Rect(
                    left = minOf(acc.left, rect.left),
                    top = minOf(acc.top, rect.top),
                    right = maxOf(acc.right, rect.right),
                    bottom = maxOf(acc.bottom, rect.bottom),
                )
            }

        // With showFlashHighlight off, the scrim has no holes, but the tooltip is still placed
        // from the target bounds.
        GuideSpotlightMask(
            rects = if (showFlashHighlight) targetRects else emptyList(),
            showScrim = showScrim,
        )

        val tooltipTop =
            when (placement) {
                // With a height of 2000 px and a density of 2, the threshold is 680 px. A target
                // top of 1200 puts the tooltip at 1200 − 380 = 820. A target spanning 400 to 600
                // puts it below, at min(2000 − 340, 600 + 24) = 624.
                TooltipPlacement.Auto ->
                    if (tooltipBounds.top > overlayHeightPx * 0.34f) {
                        maxOf(0f, tooltipBounds.top - with(density) { 190.dp.toPx() })
                    } else {
                        minOf(
                            overlayHeightPx - with(density) { 170.dp.toPx() },
                            tooltipBounds.bottom + with(density) { 12.dp.toPx() },
                        )
                    }

                TooltipPlacement.BelowTarget ->
                    minOf(
                        overlayHeightPx - with(density) { 170.dp.toPx() },
                        tooltipBounds.bottom + with(density) { 12.dp.toPx() },
                    )

                // Ignores the targets and anchors the tooltip 190 dp above the overlay's bottom,
                // never above 0.
                TooltipPlacement.Bottom ->
                    maxOf(0f, overlayHeightPx - with(density) { 190.dp.toPx() })
            }

        GuideFloatingText(
            left = tooltipBounds.center.x - overlayWidthPx / 2f,
            top = tooltipTop,
            text = text,
            hand = handType,
            textOffsetX = textOffsetX,
            textOffsetY = textOffsetY,
            overlayOffsetX = overlayOffsetX,
            overlayOffsetY = overlayOffsetY,
        )

        (onTapAnywhere ?: onTap)?.let { GuideClickLayer(onClick = it) }
    }
}

/** Keeps the rect inside the screen; with choice cards it also stays clear of the side edges. */
private fun constrainRectAvoidingTargets(
    rect: Rect,
    slots: List<BottomSlot>,
    width: Float,
    height: Float,
    edgeInsetPx: Float,
): Rect {
    // Any of the four card slots, including the single combined slot, turns on the side-edge
    // inset.
    val hasChoiceCard = slots.any {
        it == BottomSlot.EventChoiceCard1 ||
            it == BottomSlot.EventChoiceCard2 ||
            it == BottomSlot.EventChoiceCard3 ||
            it == BottomSlot.EventChoiceCards
    }
    // The inset only replaces an edge that touches or crosses it, while top and bottom are simply
    // clamped to 0..height.
    val left = if (hasChoiceCard && rect.left <= edgeInsetPx) edgeInsetPx else rect.left
    val top = max(0f, rect.top)
    val right =
        if (hasChoiceCard && rect.right >= width - edgeInsetPx) width - edgeInsetPx else rect.right
    val bottom = min(height, rect.bottom)
    return Rect(left, top, right, bottom)
}

/**
 * Grows every side by padding and then clamps the result to 0..maxWidth and 0..maxHeight, so a
 * rect at the screen edge grows only inward.
 */
private fun inflateRectClamped(
    rect: Rect,
    padding: Float,
    maxWidth: Float,
    maxHeight: Float,
): Rect =
    Rect(
        left = max(0f, rect.left - padding),
        top = max(0f, rect.top - padding),
        right = min(maxWidth, rect.right + padding),
        bottom = min(maxHeight, rect.bottom + padding),
    )

/** Screen-proportional area used when no measured target rect is available. */
private fun pickFallbackRect(
    slots: List<BottomSlot>,
    width: Float,
    height: Float,
): Rect? {
    // The checks run in priority order, so choice cards win over the year label, which wins over
    // the allies slot.
    if (width <= 0f || height <= 0f) return null
    if (slots.any {
            it == BottomSlot.EventChoiceCard1 ||
                it == BottomSlot.EventChoiceCard2 ||
                it == BottomSlot.EventChoiceCard3 ||
                it == BottomSlot.EventChoiceCards
        }
    ) {
        return Rect(0f, height * 0.25f, width, height * 0.75f)
    }
    if (BottomSlot.EventYearLabel in slots) {
        // With width 1000 and height 2000 this gives (180, 400, 820, 600), a centred strip.
        return Rect(width * 0.18f, height * 0.2f, width * 0.82f, height * 0.3f)
    }
    if (BottomSlot.BottomAllies in slots) {
        // The bottom-left corner, up to 18% of the width and 98.5% of the height.
        return Rect(0f, height * 0.9f, width * 0.18f, height * 0.985f)
    }
    return null
}

private fun pickCardsRect(
    slots: List<BottomSlot>,
    width: Float,
    height: Float,
): Rect? {
    // Only the combined cards slot triggers this band; the individual card slots get the same band
    // only through the fallback, after measured rects.
    if (width > 0f && height > 0f && BottomSlot.EventChoiceCards in slots) {
        return Rect(0f, height * 0.25f, width, height * 0.75f)
    }
    return null
}

/**
 * A pure translation, so width and height are unchanged.
 */
private fun rectRelativeTo(rect: Rect, origin: Rect): Rect =
    Rect(
        left = rect.left - origin.left,
        top = rect.top - origin.top,
        right = rect.right - origin.left,
        bottom = rect.bottom - origin.top,
    )

/**
 * reduce throws on an empty list; the caller only passes lists built with listOf or filtered by
 * ifEmpty.
 */
private fun unionRects(rects: List<Rect>): Rect =
    rects.reduce { acc, rect ->
        Rect(
            left = min(acc.left, rect.left),
            top = min(acc.top, rect.top),
            right = max(acc.right, rect.right),
            bottom = max(acc.bottom, rect.bottom),
        )
    }

@Composable
private fun GuideSpotlightMask(
    rects: List<Rect>,
    showScrim: Boolean,
) {
    val density = LocalDensity.current
    val cornerRadiusPx = with(density) { spotlightPadding.toPx() }
    val strokeWidthPx = with(density) { spotlightStrokeWidth.toPx() }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    // Without the scrim, the Clear pass has nothing to erase, but the yellow
                    // outline is still drawn.
                    if (showScrim) {
                        drawRect(scrimColor)
                    }
                    rects.forEach { rect ->
                        val topLeft = Offset(rect.left, rect.top)
                        val size = Size(rect.width, rect.height)
                        val radius = CornerRadius(cornerRadiusPx, cornerRadiusPx)

                        // Clear a hole in the scrim, then outline it.
                        drawRoundRect(
                            color = Color.Transparent,
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = radius,
                            blendMode = BlendMode.Clear,
                        )
                        // A Stroke is centred on the path, so half the border width falls inside
                        // the hole.
                        drawRoundRect(
                            color = highlightBorderColor,
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = radius,
                            style = Stroke(width = strokeWidthPx),
                        )
                    }
                },
    )
}

@Composable
private fun GuideFloatingText(
    top: Float,
    left: Float,
    text: String,
    hand: ArrowDirection,
    textOffsetX: Dp,
    textOffsetY: Dp,
    overlayOffsetX: Dp,
    overlayOffsetY: Dp,
) {
    // The offset lambda applies top in the layout phase, rounded to whole pixels. left is
    // converted back to dp and only moves the hand inside the centred, full-width column.
    val density = LocalDensity.current
    // GuidePointAndText emits the hand, the gap and the text one after another, so they stack
    // in a column, as FreeGuide's column stacks them.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, top.roundToInt()) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GuidePointAndText(
            text = text,
            handType = hand,
            handOffsetX = with(density) { left.toDp() },
            handExtraX = overlayOffsetX,
            handExtraY = overlayOffsetY,
            textExtraX = textOffsetX,
            textExtraY = textOffsetY,
        )
    }
}

@Composable
private fun GuideClickLayer(
    onClick: () -> Unit,
) {
    // Remembered so that recomposition keeps the same source; indication null means no ripple or
    // press feedback is shown.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .zIndex(1f)
                .background(Color.Transparent)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
    )
}

/**
 * The same overlay under the names the tutorial's stages (GuideMask) pass: the guide bar's top
 * padding, its centre raised by [guideBarCenterOffsetUp] and shifted by
 * [guideBarCenterHand2Horizontal], the hand moved by [guideBarCenterHand3Offset], and a tap
 * anywhere ([onDismiss]) or on the target ([onConfirm]).
 */
@Composable
fun GuideSpotlightOverlay(
    targets: List<BottomSlot>,
    text: String,
    arrowDirection: ArrowDirection,
    guideBarTopPadding: Dp,
    guideBarCenterOffsetUp: Dp = 0.dp,
    guideBarCenterHand2Horizontal: Dp = 0.dp,
    guideBarCenterHand3Offset: Dp = 0.dp,
    guideBarCenterHand3: TooltipPlacement = TooltipPlacement.Auto,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) = GuideSpotlightOverlay(
    targets = targets,
    text = text,
    handType = arrowDirection,
    placement = guideBarCenterHand3,
    textOffsetX = guideBarCenterHand2Horizontal,
    textOffsetY = -guideBarCenterOffsetUp,
    overlayOffsetX = guideBarCenterHand3Offset,
    overlayOffsetY = guideBarTopPadding,
    onTapAnywhere = onDismiss,
    onTap = onConfirm,
)
