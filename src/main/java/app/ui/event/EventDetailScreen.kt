/*
 * Builds the event detail screen from the selected event, giving its background, name and shared
 * detail content to GameBackground.
 */
package app.ui.event

import androidx.compose.runtime.Composable
import app.battle.trigger.EventSelector
import app.navigation.DamageNumberRes
import app.screen.background.GameBackground
import app.theme.ColorPalette

@Composable
fun Content() {
    val e = EventSelector.selectedEvent.value
    val bgPic = e?.bgPic
    // With no selected event or no bgPic, the lookup uses the name "0", and the title below
    // becomes empty.
    val bgRes = DamageNumberRes.getDrawableIdByName(bgPic ?: "0")
    val roomName = e?.name ?: ""

    GameBackground.gameBackground(
        backgroundRes = bgRes,
        title = roomName,
        color = ColorPalette.OverlayFaint,
        content = EventDetailSingletons.eventDetailContent
    )
}
