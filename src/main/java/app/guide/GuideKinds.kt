package app.guide

/** Which hand points at a guide target: from below pointing up, from above pointing down, or none. */
enum class ArrowDirection { UP_HAND, DOWN_HAND, NO_HAND }

/** Where a guide tooltip sits: picked from the free space, right below its target, or at the bottom. */
enum class TooltipPlacement { Auto, BelowTarget, Bottom }

/** The spotlight overlay names the guide anchors bottom slots. */
typealias BottomSlot = GuideTarget
