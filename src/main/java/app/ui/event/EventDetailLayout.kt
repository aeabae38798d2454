/*
 * Renders an event detail body: a full-width column inside a box sized by the caller's modifier,
 * with children stacked from the top and centred horizontally. After a fixed gap, drawing goes to
 * the state object that EventSelector returns for the event.
 */
package app.ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.battle.trigger.EventSelector
import theme.Dimens
import com.pelsalio.core.model.event.Event

/**
 * 事件详情布局：顶部留白后，渲染该事件对应的组件。
 */
@Composable
fun Content(
    modifier: Modifier,
    event: Event
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // size sets both width and height to Dimens.S1, but inside the column only the height
            // adds spacing.
            Spacer(Modifier.size(Dimens.S1))

            // 渲染该事件对应的组件
            EventSelector.getStateFor(event).drawContent(event)
        }
    }
}
