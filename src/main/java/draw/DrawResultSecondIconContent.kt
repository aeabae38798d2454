/*
 * Shows the second draw result dialog icon with the same drawable, size and null description as
 * the first, so the two look identical.
 */
package draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screen.background.ItemSize
import com.pelsalio.chuanqirensheng.R

/**
 * Second draw icon of the draw result dialog.
 */
object DrawResultSecondIconContent {
    
    @Composable
    fun content() {
        // To make this icon look different from the other two, change the painter or size here.
        Image(
        painter = painterResource(R.drawable.draw_icon),
        contentDescription = null,
        modifier = Modifier.Companion.size(size = ItemSize.LargePlus.iconSize)
    )
    }
}
