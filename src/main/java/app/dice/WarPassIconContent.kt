/*
 * Draws the first war pass icon inside a Box: a large image shifted left by the standard padding,
 * plus a red top-end dot when a claimable reward or a reached, unopened task in warPassTasks
 * exists. It matches WarPass2IconContent except for the image, the task list and the shift.
 */
package app.dice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.screen.background.ItemSize
import theme.Dimens
import analytics.TaskManager
import lorvidor.LorviDorManager2
import com.pelsalio.chuanqirensheng.R

internal object WarPassIconContent {
    /**
     * Converts the padding from dp to pixels with the layer's density, so the shift matches
     * standardPadding on every screen.
     */
    private fun GraphicsLayerScope.shiftLeftByPadding() {
        translationX = -Dimens.standardPadding.toPx()
    }

    @Composable
    fun BoxScope.drawWarPassIcon() {
        // The shift is applied in the graphics layer, so layout size and the dot's position stay
        // unchanged; only the drawn image moves left.
        Image(
            painter = painterResource(id = R.drawable.lorvidor1),
            modifier = Modifier.size(ItemSize.LargePlus.itemSize).graphicsLayer { this.shiftLeftByPadding() },
            contentDescription = null
        )

        // Red dot when a reward can be claimed or a reached task is still unopened
        if (LorviDorManager2.hasClaimableReward() || TaskManager.warPassTasks.any {
                TaskManager.isTaskReached(it) && !it.opened
            }
        ) {
            // prompt icon
            Image(
                painter = painterResource(id = R.drawable.red_icon),
                modifier = Modifier.align(Alignment.TopEnd).padding(ItemSize.LargePlus.itemSize / 20)
                    .size(Dimens.redIconSize),
                contentDescription = null
            )
        }
    }
}
