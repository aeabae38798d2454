/*
 * Handles an event play type at priority 0 that draws nothing and, once resolved, hands the event
 * to EventSelector.resolveEvent with true.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import app.battle.trigger.EventSelector
import com.pelsalio.core.model.event.Event

class NonePlayHandler(
    override val skippable: Boolean = true,
    override val autoPlay: Boolean = true,
    override val priority: Int = 0
) : EventContentView() {

    @Composable
    override fun drawContent(event: Event) {
        // This play type shows no content
    }

    /**
     * No animating or resultShown flags are touched; resolution is passed straight on.
     */
    override fun onEventResolved(event: Event) {
        EventSelector.resolveEvent(event, true)
    }
}
