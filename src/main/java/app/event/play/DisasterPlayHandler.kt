/*
 * Renders a disaster event through the inherited background content and, on resolution, stops the
 * animation and marks the result as shown; every query answers from constructor values.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class DisasterPlayHandler(
    override val skippable: Boolean = true,
    val visible: Boolean = true,
    val layoutId: Int = 9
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

    /**
     * Returns visible, true by default.
     */
    override fun isReady(): Boolean = visible

    override fun isWon(): Boolean = skippable
}
