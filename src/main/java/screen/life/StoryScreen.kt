/*
 * Shows a page where the player picks a story, laid out as a three-column grid of story cards. The
 * grid sits inside a framed panel that is drawn under the screen title given by GameBackground.
 */
package screen.life

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R
import app.screen.background.GameBackground
import app.story.StoryManager
import theme.Dimens

@Composable
fun StoryScreen() {
    // The list is fetched in the composable body without remember, so StoryManager.getStories()
    // runs again on every recomposition.
    val stories = StoryManager.getStories()

    GameBackground(title = stringResource(R.string.select_story)) {
        // The order of the modifiers matters. The first padding pushes the whole frame down below
        // the title. The frame image then stretches over the remaining bounds, and the second
        // padding insets the grid inside that frame.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(top = Dimens.pageTopPadding)
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.common_page_frame),
                    contentScale = ContentScale.FillBounds
                ).padding(top = Dimens.frameInnerTopPadding)
        ) {
            // weight(1f) gives the grid the Column's leftover height, so the grid scrolls inside
            // the frame instead of growing past it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.gridSpacing)
            ) {
                // Each cell looks up its story by position. An empty list gives an empty grid with
                // no hint text.
                items(count = stories.size, itemContent = { index ->
                    SingleStoryCard(Modifier.height(Dimens.storyCardHeight), stories[index])
                })
            }
        }
    }
}
