package app.ui.event

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.battle.trigger.EventSelector

/**
 * The body of the event detail screen: the selected event's layout inside its EventLayout (its
 * dialogs, then the resolve), nothing while none is selected.
 */
object EventDetailSingletons {
    val eventDetailContent: @Composable BoxScope.() -> Unit = {
        EventSelector.selectedEvent.value?.let { EventLayout(it) { Content(Modifier.fillMaxSize(), it) } }
    }

}
