/*
 * Draws the second war pass icon inside a Box: a large image, plus a red dot at its top-end
 * corner, inset by a twentieth of the icon size, when LorviDorManager2 or warPass2Tasks report
 * something pending.
 */
package app.dice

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
import analytics.TaskManager
import lorvidor.LorviDorManager2
import com.pelsalio.chuanqirensheng.R

internal object WarPass2IconContent {
    /**
     * Declared on BoxScope so align(Alignment.TopEnd) is available for the dot; it can only be
     * called from inside a Box content lambda.
     */
    @Composable
    fun BoxScope.drawWarPass2Icon() {
        // lorvidor2 icon
        Image(
            painter = painterResource(id = R.drawable.lorvidor2),
            modifier = Modifier.size(ItemSize.LargePlus.itemSize),
            contentDescription = null
        )

        // Red dot when a reward can be claimed or a reached task is still unopened
        if (LorviDorManager2.hasClaimableReward() || TaskManager.warPass2Tasks.any {
                // any stops at the first reached, unopened task; an empty task list adds no dot.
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
