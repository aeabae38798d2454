/*
 * Adapts its three constructor values into an EventContentView: playIndex returns duration, isWon
 * returns enabled, and drawing goes through contentWithBackground.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class MercenaryPlayHandler(
    val enabled: Boolean = true,
    override val skippable: Boolean = true,
    val duration: Int = 5,
) : EventContentView() {
    @Composable
    override fun drawContent(event: Event) {
        contentWithBackground(event)
    }
    override val playIndex get() = duration
    /**
     * Readiness depends only on skippable, so a handler built with skippable = false never reports
     * ready.
     */
    override fun isReady() = skippable
    override fun isWon() = enabled
    override fun onEventResolved(event: Event) { animating.value = false; resultShown.value = true }
}
