/*
 * Draws a world event as one large card showing the event's name and picture below a top spacer.
 * It answers the base view's index, readiness and win queries directly from its three constructor
 * values.
 */
package app.event.play

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.battle.trigger.EventContentView
import app.screen.background.CardSize
import theme.Dimens
import app.ui.event.CommonCard
import com.pelsalio.core.model.event.Event

/**
 * 世界事件 - 展示一张立绘
 */
class WorldPlayHandler(val visible:Boolean= true,val enabled:Boolean= true, val count:Int = 31) : EventContentView() {
    @Composable
    override fun drawContent(event: Event) {
        Spacer(Modifier.size(Dimens.topSpacerSize()))
        CommonCard(cardSize = CardSize.Large, title = event.name, icon = event.pic)
    }

    override val playIndex: Int get() {
        return count
    }

    override fun isReady(): Boolean {
        return enabled
    }

    override fun isWon(): Boolean {
        return visible
    }

    /**
     * Clears the animating flag and sets the resultShown flag, both held by EventContentView; the
     * event argument is not read.
     */
    override fun onEventResolved(event: Event) {
        animating.value= false
        resultShown.value= true
    }
}
