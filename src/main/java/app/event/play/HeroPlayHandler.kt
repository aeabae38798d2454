/*
 * Draws the event with only the shared background content and no controls of its own; when the
 * event resolves it stops the animation flag and marks the result shown.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class HeroPlayHandler(
    override val skippable: Boolean = true,
    private val repeatable: Boolean = true,
    priority: Int = 7
) : EventContentView() {
    override fun isReady() = repeatable
    override val playIndex: Int = priority
    override fun isWon() = skippable

    @Composable
    override fun drawContent(event: Event) {
        this.contentWithBackground(event)
    }

    override fun onEventResolved(event: Event) {
        // Both flags are inherited from EventContentView.
        animating.value = false
        resultShown.value = true
    }
}
