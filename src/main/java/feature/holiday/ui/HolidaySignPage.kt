/*
 * Shows the special sign-in rewards in a four-column grid below a top spacer. Content fetches the
 * signs from SignInManager and has addSignItems add one cell per sign. Each cell compares
 * TimeUtils.daysSinceLaunch() with sign.day. A day that has been reached gets a white label and a
 * claim callback, and also a red badge and looping gif while it is unclaimed. A claimed sign shows
 * the common_choose image.
 */
package feature.holiday.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.navigation.TimeUtils
import app.screen.background.ItemSize
import theme.Dimens
import com.pelsalio.chuanqirensheng.application.GameApp
import dialog.AwardList as awardList
import dialog.defaultItemParams
import dialog.ForeverGif as foreverGif
import R.SignInManager
import com.pelsalio.core.model.Sign
import com.pelsalio.core.model.sell.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HolidaySignPage {

    @Composable
    fun Content() {
        // This runs during composition, so the list is fetched again on every recomposition of
        // Content.
        val list = SignInManager.getSpecialSigns()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.size(Dimens.pageTopSpacing()))
            // Fixed(4) lays out, for example, ten signs as rows of 4, 4 and 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .padding(horizontal = Dimens.gridHorizontalPadding())
                    .padding(
                        top = Dimens.gridTopPadding(),
                        bottom = Dimens.gridBottomPadding()
                    )
            ) {
                // addSignItems is not an extension function, so the grid's own LazyGridScope must
                // be passed in to register the items.
                addSignItems(list, this)
            }

        }
    }

    private fun addSignItems(
        list: List<Sign>,
        scope: LazyGridScope
    ) {
        // The item count is the list size, so indices run from 0 until size and an empty list
        // yields an empty grid.
        scope.items(list.size) {
            val sign = list[it]
            Box(
                contentAlignment = Alignment.Center,
            ) {
                // The day label's colour, like the claim callback and badge below, follows
                // TimeUtils.daysSinceLaunch().
                Text(
                    text = stringResource(R.string.day_of, sign.day),
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = if (TimeUtils.daysSinceLaunch() >= sign.day) Color.White else Color.Gray,
                    style = MaterialTheme.typography.h3
                )
                // A day is reached when daysSinceLaunch() >= sign.day. Sign day 3 is reached when
                // daysSinceLaunch is 3, but not when it is 2. Only the reached branch sets a
                // callback; the other copy changes only the display fields.
                awardList(

                    award = sign.toAward(),

                    param = if(TimeUtils.daysSinceLaunch()>=sign.day) defaultItemParams.copy(
                        showName = false,
                        itemSize = ItemSize.LargePlus,
                        showReputationLevel = false,
                        callback = {
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                // The claim runs in GameApp.globalScope on Dispatchers.Main, so it
                                // is not cancelled when this cell leaves composition.
                                SignInManager.claimSign(sign)
                            }
                        }
                    ) else defaultItemParams.copy(
                        showName = false,
                        itemSize = ItemSize.LargePlus,
                        showReputationLevel = false
                    )
                )
                // The claimed mark is centred by the Box's contentAlignment and drawn over the
                // award.
                if (SignInManager.isSignClaimed(sign)) {
                    Image(
                        painter = painterResource(R.drawable.common_choose),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.chosenIconSize())
                    )
                }
                // The badge and gif appear only for days that are reached but not yet claimed. A
                // claimed day shows just the mark, and a future day shows neither.
                if (TimeUtils.daysSinceLaunch() >= sign.day && !SignInManager.isSignClaimed(sign)) {
                    Image(
                        painter = painterResource(R.drawable.red_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Dimens.badgeTopPadding(), end = Dimens.badgeEndPadding())
                            .size(Dimens.badgeSize)
                    )

                    foreverGif(
                        Modifier.size(ItemSize.LargePlus.frameSize).scale(1.25f)
                            .graphicsLayer {
                            // graphicsLayer moves only the drawing, not the layout, by gifOffsetY
                            // converted to pixels with the layer's density. The same offset is
                            // passed to foreverGif negated.
                            translationY = Dimens.gifOffsetY().toPx()
                        },
                        "guidesquare_" ,
                        30,-Dimens.gifOffsetY() ,
                    )
                }

            }
        }
    }

}
