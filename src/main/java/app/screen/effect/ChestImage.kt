package app.screen.effect

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A chest picture for the event icons. */
object ChestImage {
    @Composable
    fun Draw(modifier: Modifier, res: Int) {
        Image(painterResource(res), null, modifier)
    }
}
