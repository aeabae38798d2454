package reward

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.gift.GiftPoolManager

/**
 * The home screen's centred gift offer: once the screen is shown, the first gift on offer whose
 * dialog has not been shown yet opens in the centred gift dialog.
 */
@Composable
fun GiftReward(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
    LaunchedEffect(Unit) { GiftPoolManager.showFirstUnshownGiftOnIdle() }
}
