/*
 * Presents a school event with the inherited background view; resolving it only flips the
 * animating and result flags, while index, readiness and outcome are fixed by constructor
 * arguments.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class SchoolPlayHandler(
    override val skippable: Boolean = true,
    val visible: Boolean = true,
    val layoutId: Int = 6
) : EventContentView() {

    @Composable
    override fun drawContent(event: Event) {
        this.contentWithBackground(event)
    }

    override fun onEventResolved(event: Event) {
        animating.value = false
        resultShown.value = true
    }

    override val playIndex: Int get() = layoutId

    override fun isReady(): Boolean = visible

    /**
     * Echoes skippable, which defaults to true.
     */
    override fun isWon(): Boolean = skippable
}
