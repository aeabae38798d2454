/*
 * Draws the PvP logo and, at its top-end corner, a red dot image. The dot condition combines three
 * checks: the challenge count against the VIP-adjusted threshold, the free-gift stock check and a
 * scan for reached but unopened tasks. All of these are read during composition.
 */
package pvp.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.padding
import app.pvp.PvpManager
import app.reward.VipManager
import app.shop.ShopManager
import theme.Dimens
import analytics.TaskManager
import com.pelsalio.chuanqirensheng.R
import app.screen.background.ItemSize

object PvpIconLambdas {

    val contentLambda: @Composable (BoxScope.() -> Unit) = {
        with(PvpIconContent) { Content() }
    }

    object PvpIconContent {
        @Composable
        fun BoxScope.Content() {
            Image(
                painter = painterResource(R.drawable.pvp_logo),
                contentDescription = null,
                modifier = Modifier.size(ItemSize.LargePlus.itemSize)
            )
            // The logo and the dot are placed by the enclosing Box, because Content runs as a
            // BoxScope extension through with().
            val playCount = PvpManager.challengeCount.value
            val vipBonus = VipManager.getVipCostBonus()
            val requiredCount = vipBonus + 10

            var showRedDot = false
            // The dot is forced on when the count is below vipBonus + 10 or when the free gift is
            // stocked. Only when neither holds does the task scan decide. For example, with bonus
            // 0, count 10 and no gift, the dot appears only if some reached task is unopened.
            if (playCount >= requiredCount && !ShopManager.hasStockedFreeGift(8)) {
                val quests = TaskManager.pvpTasks
                if (quests.isNotEmpty()) {
                    // The loop stops at the first task that is reached but not opened.
                    for (quest in quests) {
                        if (TaskManager.isTaskReached(quest)) {
                            if (!quest.opened) {
                                showRedDot = true
                                break
                            }
                        }
                    }
                }
            } else {
                showRedDot = true
            }

            if (showRedDot) {
                // The dot is inset from the top-end corner by a twentieth of the logo size.
                Image(
                    painter = painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(ItemSize.LargePlus.itemSize / 20f)
                        .size(Dimens.redDotSize)
                )
            }
        }
    }
}
