package screen.rank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import app.screen.background.GameBackground
import com.pelsalio.chuanqirensheng.R as AppResources
import game.pvp.AllRankData
import app.settings.SettingsState

const val MAX_ITEMS = 10

/**
 * File-level state outlives the screen, which is why entry resets it.
 */
private val famousItems = mutableStateOf(emptyList<AllRankData>())

fun getFamousItems() = famousItems

@Composable
fun FamousScreen() {
    // Keyed on Unit, this runs once each time the screen enters composition, clearing items kept
    // from an earlier visit.
    LaunchedEffect(Unit) {
        SettingsState.resetState()
        famousItems.value = emptyList()
    }

    GameBackground(
        title = stringResource(AppResources.string.famous_title),
    ) {
        FamousList()
    }
}
