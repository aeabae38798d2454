/*
 * Keeps the sign button's content as one shared composable lambda, so every composition passes the
 * same instance. The lambda draws the reward icon and, inside the button's BoxScope, overlays a
 * red dot at the top-end corner when a sign reward is reachable but not yet claimed.
 */
package feature.sign.ui

import analytics.StatsReporter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screen.background.ItemSize
import app.sign.SignRewardManager
import theme.Dimens
import com.pelsalio.chuanqirensheng.R

object SignIconSingletons {
    /**
     * The BoxScope receiver is what makes align available to the badge below.
     */
    val signIconLambda: (@Composable BoxScope.() -> Unit) = {
        Image(
            painter = painterResource(R.drawable.share_rewards_icon),
            contentDescription = null,
            modifier = Modifier.size(ItemSize.LargePlus.itemSize)
        )

        // A reward whose day has been reached but which is not claimed yet gets a red dot
        val unclaimedAndAchievedReward =
            SignRewardManager.pageSigns.firstOrNull { reward ->
                StatsReporter.savedTotal >= reward.day && !SignRewardManager.isClaimed(reward)
            }

        if (unclaimedAndAchievedReward != null) {
            // The padding is one twentieth of the icon size, which insets the dot from the corner.
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(ItemSize.LargePlus.itemSize / 20)
                    .size(Dimens.redDotSize)
            )
        }
    }
}
