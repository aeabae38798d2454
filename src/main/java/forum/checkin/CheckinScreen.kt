package forum.checkin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screen.background.gameBackground
import com.pelsalio.chuanqirensheng.R

/** The forum check-in screen ("luntan_screen"): the check-in page inside the game frame. */
object CheckinScreen {
    @Composable
    fun Content() {
        gameBackground(title = stringResource(R.string.luntan_page), content = CheckInSingletons.checkInContent)
    }
}
