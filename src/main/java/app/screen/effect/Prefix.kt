package app.screen.effect

/**
 * A frame animation: drawables named [gif] followed by 1..[count], and [pauseFrames] frames of
 * rest after each run.
 */
class Prefix @JvmOverloads constructor(val gif: String, val count: Int, val pauseFrames: Int = 0)
