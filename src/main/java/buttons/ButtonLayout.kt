package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dice.LuntanIcon
import feature.holiday.ui.HolidayIcon

/** The home screen's left button group: the holiday event and the forum check-in, each shown only while open. */
@Composable
fun ButtonLayout(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        HolidayIcon()
        LuntanIcon(Modifier)
    }
}
