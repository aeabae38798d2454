package speed

import app.datastore.KeyValueStore

/**
 * The battle speed chosen in the settings. The level is saved under "ae", which the start-up
 * reads back through [applyMode].
 */
object AnimConfig : SpeedController {
    private const val ANIM_MS = 800L
    private const val KEY_SPEED = "ae"

    private var current: MelmeZoRepository = SpeedPresets.speedOptions[1]
    private var beforePause: MelmeZoRepository = current

    override fun getSpeedOptions(): List<MelmeZoRepository> = SpeedPresets.speedOptions

    override fun getCurrentSpeed(): MelmeZoRepository = current

    fun currentSpeed() = current

    override fun setSpeed(speedLevel: Int) {
        val option = getSpeedOptions().firstOrNull { it.level == speedLevel } ?: return
        if (option.isPause) {
            if (!current.isPause) beforePause = current
        } else {
            KeyValueStore.putInt(KEY_SPEED, option.level)
        }
        current = option
    }

    /** Moves to the next faster speed, after the fastest back to normal; pause is skipped. */
    fun switchSpeed() {
        val speeds = getSpeedOptions().filter { !it.isPause }
        val from = if (current.isPause) beforePause else current
        setSpeed(speeds[(speeds.indexOf(from) + 1) % speeds.size].level)
    }

    override fun isPaused() = current.isPause

    override fun togglePause() = setSpeed(if (current.isPause) beforePause.level else 0)

    override fun multiplier() = current.durationFactor
    override fun animDuration() = (ANIM_MS * multiplier()).toLong()
    override fun shortDuration() = animDuration() / 2
    override fun longDuration() = animDuration() * 2
    override fun stop() = isPaused()
}
