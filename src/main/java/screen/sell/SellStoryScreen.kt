/*
 * Draws the story sell page as a full-screen framed column. The column holds a top spacer and then
 * a wrapping grid with one SingleStorySell card for each story whose sellId is non-zero.
 */
package screen.sell

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.story.StoryManager
import com.pelsalio.chuanqirensheng.R
import screen.life.SingleStorySell
import theme.Dimens

/**
 * The opt-in is required because FlowRow and FlowRowOverflow are experimental layout APIs.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SellStoryScreen() {
    // FillBounds stretches the frame image over the whole column, whatever its aspect ratio.
    Column(
        modifier = Modifier.fillMaxSize().paint(
            painter = painterResource(R.drawable.common_page_frame),
            contentScale = ContentScale.FillBounds
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Offsets the grid from the top by the shared Dimens.pageTopSpacing() value.
        Spacer(Modifier.size(Dimens.pageTopSpacing()))
        // Each row holds at most three cards with even spacing. For example, seven stories give
        // rows of 3, 3 and 1. Visible overflow keeps every row rather than cutting any off.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            maxItemsInEachRow = 3,
            overflow = FlowRowOverflow.Visible
        ) {
            // The stories on sale: those that name a sell.
            StoryManager.getStories().filter { it.sellId != 0 }.forEach { SingleStorySell(story = it) }
        }
    }
}
