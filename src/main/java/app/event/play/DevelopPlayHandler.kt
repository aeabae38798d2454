/*
 * Shows the event with its background and, on resolution, turns animating off and resultShown on;
 * with the defaults it reports won, ready and play index 1.
 */
package app.event.play

import androidx.compose.runtime.Composable

import app.battle.trigger.EventContentView

import com.pelsalio.core.model.event.Event

class DevelopPlayHandler(
    private val isActive: Boolean = true,
    private val isEnabled: Boolean = true,
    private val level: Int = 1,
) : EventContentView() {
    @Composable
    override fun drawContent(event: Event) {
        contentWithBackground(event)
    }

    override val playIndex: Int get() = level

    override fun isWon(): Boolean = isActive

    override fun isReady(): Boolean = isEnabled
    override fun onEventResolved(event: Event) {
        animating.value = false
        resultShown.value = true
    }
}
