/*
 * Renders the body of a review prompt: a centred title above a row of clickable stars. The star
 * index chosen by the player is passed to StageRewardManager.claimReward. Spacing comes from
 * Dimens, and the renderer is a BoxScope extension reached through with(ReviewDialogContent).
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.promo.StageRewardManager
import theme.Dimens
import app.ui.more.ClickableStars
import com.pelsalio.chuanqirensheng.R

object ReviewDialogContent {

    /**
     * Passes the index from ClickableStars to claimReward unchanged; the range of that index is
     * set by ClickableStars.
     */
    private fun onStarSelected(starIndex: Int) {
        StageRewardManager.claimReward(starIndex)
    }

    @Composable
    fun BoxScope.renderContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.contentHorizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer pushes the title down by titleTopSpacing, and sectionSpacing then
            // separates the title from the stars.
            Spacer(Modifier.size(Dimens.titleTopSpacing()))
            Text(
                text = stringResource(R.string.review_text),
                color = Color.Black,
                style = MaterialTheme.typography.h2
            )
            Spacer(Modifier.size(Dimens.sectionSpacing))
            ClickableStars(
                callback = { onStarSelected(it) }
            )
        }
    }
}
