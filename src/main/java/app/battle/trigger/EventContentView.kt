package app.battle.trigger

/**
 * The base of the event play handlers (app.event.play): an [EventState] whose three play values
 * come in as constructor values. skippable is whether the play counts as won, autoPlay whether
 * it is ready to resolve, priority its play index (the icon play<index>_icon).
 */
abstract class EventContentView : EventState() {
    open val skippable: Boolean = true
    open val autoPlay: Boolean = true
    open val priority: Int = 0

    override val playIndex: Int get() = priority
    override fun isWon(): Boolean = skippable
    override fun isReady(): Boolean = autoPlay
}
