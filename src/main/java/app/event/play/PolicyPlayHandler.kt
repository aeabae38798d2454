/*
 * Handles an event play type at priority 2 that can be skipped and plays automatically; it draws
 * the event with its background.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class PolicyPlayHandler(
    override val skippable: Boolean = true,
    override val autoPlay: Boolean = true ,
    override val priority: Int = 2
) : EventContentView() {

    @Composable
    override fun drawContent(event: Event) {
        contentWithBackground(event)
    }
    /**
     * Resolving only flips the view flags: animating is cleared and resultShown is set.
     */
    override fun onEventResolved(event: Event) {
        animating.value = false
        resultShown.value = true
    }
}
