/*
 * Shows the sign-in rewards as a four-column grid of days, one cell per entry in
 * SignRewardManager.pageSigns. Each cell compares StatsReporter.savedTotal with the entry's day. A
 * reached day gets white text and a tap action that claims the reward through SignRewardManager.
 * An unreached day gets gray text and no claim action. SignRewardManager.isClaimed chooses between
 * the claimed check mark and, for a reached day, the red badge and looping animation.
 */
package feature.sign.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import analytics.StatsReporter
import app.screen.background.GameBackground
import app.screen.background.ItemSize
import app.sign.SignRewardManager
import app.theme.badgeEndPadding
import app.theme.badgeSize
import app.theme.badgeTopPadding
import app.theme.chooseIconSize
import app.theme.gifOffset
import app.theme.gridBottomPadding
import app.theme.gridTopPadding
import app.theme.pageHorizontalPadding
import app.theme.pageTopSpace
import com.pelsalio.chuanqirensheng.application.GameApp
import dialog.AwardList as awardList
import dialog.defaultItemParams
import dialog.ForeverGif as foreverGif
import com.pelsalio.core.model.sell.toAward
import kotlinx.coroutines.launch

@Composable
fun SignScreen() {
    // Read once per composition. Each entry's position in this list becomes its grid index, and
    // its day field is compared with StatsReporter.savedTotal in every cell.
    val sign = SignRewardManager.pageSigns
    GameBackground(title = stringResource(R.string.sign_title)) {
        // Full-size page frame painted with ContentScale.FillBounds, so the drawable is stretched
        // to the area's shape rather than cropped.
        Box(
            Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(R.drawable.common_page_frame),
                    contentScale = ContentScale.FillBounds
                )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            Spacer(Modifier.size(pageTopSpace))
            // Fixed four columns regardless of width; for example, ten entries fill rows of 4, 4
            // and 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .padding(horizontal = pageHorizontalPadding)
                    .padding(top = gridTopPadding, bottom = gridBottomPadding)
            ){
                items(sign.size) { index ->
                    val signItem = sign[index]
                    Box(contentAlignment = Alignment.Center) {
                        // Reached days are white and unreached days gray; with savedTotal 3, the
                        // day-2 label is white and the day-5 label is gray.
                        Text(
                            stringResource(R.string.day_of, signItem.day),
                            modifier = Modifier.align(Alignment.TopCenter),
                            color = if (StatsReporter.savedTotal >= signItem.day) Color.White else Color.Gray,
                            style = MaterialTheme.typography.h5
                        )
                        // The same savedTotal check decides whether tapping can claim. Both
                        // branches hide the name, drop the frame and use LargePlus, so reached and
                        // unreached cells have one layout.
                        val itemParams = if (StatsReporter.savedTotal >= signItem.day) {
                            defaultItemParams.copy(
                                showName = false,
                                itemSize = ItemSize.LargePlus,
                                frameDrawable = null,
                                callback = {
                                    GameApp.globalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                                        // Launched in GameApp.globalScope on the Main dispatcher
                                        // rather than a composition scope, so leaving this screen
                                        // does not cancel a claim already started.
                                        SignRewardManager.claimReward(signItem)
                                    }
                                }
                            )
                        } else {
                            // Days not yet reached get no claim action of their own and keep
                            // whatever callback defaultItemParams carries.
                            defaultItemParams.copy(
                                showName = false,
                                itemSize = ItemSize.LargePlus,
                                frameDrawable = null
                            )
                        }
                        awardList(award = signItem.toAward(), param = itemParams)
                        // The check mark depends only on SignRewardManager.isClaimed, not on
                        // savedTotal. It is centred by the Box's contentAlignment.
                        if (SignRewardManager.isClaimed(signItem)) {
                            Image(
                                painter = painterResource(R.drawable.common_choose),
                                contentDescription = null,
                                modifier = Modifier.size(chooseIconSize)
                            )
                        }
                        
                        // Reached but not yet claimed: show the red badge and the guide animation
                        if (StatsReporter.savedTotal >= signItem.day && !SignRewardManager.isClaimed(signItem)) {
                            Image(
                                painter = painterResource(R.drawable.red_icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = badgeTopPadding, end = badgeEndPadding)
                                    .size(badgeSize)
                            )
                            // Sized to LargePlus to match the award item, enlarged 1.25 times and
                            // shifted down by gifOffset in its graphics layer. The negated
                            // gifOffset is also passed as the last argument, so changing gifOffset
                            // affects both.
                            foreverGif(
                                modifier = Modifier
                                    .size(ItemSize.LargePlus.itemSize)
                                    .scale(1.25f)
                                    .graphicsLayer { translationY = gifOffset.toPx() },
                                "guidesquare_",
                                30,
                                -gifOffset,
                            )
                        }
                    }
                }
            }
        }
    }
}
