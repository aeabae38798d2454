/*
 * Shows a diplomacy event over the inherited background and, once it resolves, switches from
 * animating to showing its result; readiness and outcome come straight from constructor flags.
 */
package app.event.play

import androidx.compose.runtime.Composable
import app.battle.trigger.EventContentView
import com.pelsalio.core.model.event.Event

class DiplomacyPlayHandler(
    override val skippable: Boolean = true,
    val visible: Boolean = true,
    val layoutId: Int = 8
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
     * Returns skippable, so true unless overridden.
     */
    override fun isWon(): Boolean = skippable
}
