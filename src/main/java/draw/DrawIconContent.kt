package draw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import lottery.DrawManager

/**
 * Draw icon shown inside an effect button.
 */
object DrawIconContent {
    
    /**
     * Draws the icon and, while the draw manager lists any entry, a red dot in the top end corner.
     */
    @Composable
    fun BoxScope.content() {
        // Fills the whole button; the later dot draws over it, since Box stacks children in order.
        Image(
        painter = painterResource(R.drawable.draw_icon),
        contentDescription = null,
        modifier = Modifier.Companion.size(size = ItemSize.LargePlus.itemSize)
    )

        // Read on each pass through this content.
        val task = DrawManager.taskStatus

        // A single red dot as soon as the list has any entry, whatever its value
        if (task.isNotEmpty()){
            // Inset by a twentieth of the button size; an 80.dp button gives 4.dp of padding.
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier.Companion
                    .align(Alignment.Companion.TopEnd)
                    .padding(ItemSize.LargePlus.itemSize / 20)
                    .size(Dimens.redDotSize)
            )
        }

    }
}
