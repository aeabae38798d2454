package app.ui.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.role.ui.EventAgeView
import app.screen.background.GameLabel

/** Kotlin form of EventLabelViewKt.java (left out): the event screen's year label, the age on a GameLabel. */
@Composable
fun EventLabelView(modifier: Modifier = Modifier) {
    GameLabel(modifier) { EventAgeView() }
}
