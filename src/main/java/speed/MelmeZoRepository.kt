package speed

/**
 * One battle speed option: its level, the factor it applies to the animation durations, its label,
 * the name of its icon drawable, and whether it is the pause entry.
 */
class MelmeZoRepository(
    val level: Int,
    val durationFactor: Float,
    val label: String,
    val icon: String,
    val isPause: Boolean,
)
