/*
 * Shows an event's entry condition as a one-line row of award items and decides whether that
 * condition is met. Both composables give AwardList the same display settings. One builds the
 * award from the event's condition, and the other takes an award directly. checkEventCondition
 * passes a condition of 0 and passes everything while the debug grid flag is on. Otherwise it asks
 * RewardManager whether the condition award can be afforded and passes isShow along.
 */
package app.battle.trigger

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.debug.DebugFlagsImpl
import app.reward.RewardManager
import app.reward.getConditionAward
import app.screen.background.ItemSize
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.sell.Award
import dialog.AwardList as awardList
import dialog.defaultItemParams

@Composable
fun EventConditionLayout(
    modifier: Modifier = Modifier,
    event: Event,
    itemSize: ItemSize,
    color: Color = Color.White,
) {
    awardList(
        modifier = modifier,
        award = event.getConditionAward(), param = defaultItemParams.copy(
            showName = false,
            itemSize = itemSize,
            frameDrawable = null,
            numInFrame = false,
            checkAffordable = true,
            showColumn = false,
            textColor = color,
            showReputationLevel = true,
            minLine = 1,
            maxLine = 1,
        )
    )
}

@Composable
fun EventConditionLayoutAward(
    modifier: Modifier = Modifier,
    award: Award,
    itemSize: ItemSize,
    color: Color = Color.White,
) {
    awardList(
        modifier = modifier,
        award = award, param = defaultItemParams.copy(
            showName = false,
            itemSize = itemSize,
            frameDrawable = null,
            numInFrame = false,
            checkAffordable = true,
            showColumn = false,
            textColor = color,
            showReputationLevel = true,
            minLine = 1,
            maxLine = 1,
        )
    )
}


/**
 * Without JvmName, this extension and the two-argument top-level function would compile to the
 * same JVM signature (Event, boolean).
 */
@JvmName("checkConditionOf")
fun Event.checkEventCondition(isShow: Boolean = true): Boolean = checkEventCondition(this, isShow)

fun checkEventCondition(event: Event, isShow: Boolean = true): Boolean {
    if (event.condition == 0) return true

    // 调试模式下，直接触发
    return if(DebugFlagsImpl.instance.getShowGrid()){
        true
    }else{
        RewardManager.canAffordAward(event.getConditionAward(), isShow)
    }
}
