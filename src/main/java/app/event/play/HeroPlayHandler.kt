package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class HeroPlayHandler(
    skippable: Boolean = true,
    repeatable: Boolean = true,
    priority: Int = 7
) : EventContentView() {
    override val isReady = repeatable
    override val playIndex: Int = priority
    override val isWon: Boolean = skippable

    @Composable
    override fun drawContent(event: Event) {
        this.contentWithBackground(event)
    }

    /**
     * Clears the animating flag and marks the result as shown once the event resolves.
     */
    override fun onEventResolved(event: Event) {
        animating.value = false
        resultShown.value = true
    }
}
