/*
 * Shows the player's recorded endings on a full-screen framed page. It reads the ending list from
 * StoryManager, then branches on it. An empty list gets a centred message pushed down by an
 * empty-state spacer. Otherwise a two-column lazy grid renders one SingleEndingCard per ending and
 * fills the height left below a top spacer.
 */
package screen.life

import com.pelsalio.chuanqirensheng.screen.life.SingleEndingCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.story.StoryManager
import theme.Dimens

@Composable
fun RecordPage() {
    // The list is read directly during composition with no remember wrapper, so it is fetched
    // again on every recomposition of this page.
    val endings = StoryManager.getEndings()

    Column(
        Modifier
            .fillMaxSize()
            .paint(
                painterResource(R.drawable.common_page_frame),
                contentScale = ContentScale.FillBounds
            )
            .padding(horizontal = Dimens.pagePadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 结局列表
        if (endings.isEmpty()) {
            // Empty-state spacing is separate from the page padding used in the grid branch.
            Spacer(Modifier.size(Dimens.emptyTopSpacing()))
            Text(
                text = stringResource(R.string.no_records_yet),
                style = MaterialTheme.typography.h2
            )
        } else {
            // This keeps the first row of cards a page padding away from the top of the frame.
            Spacer(Modifier.size(Dimens.pagePadding))
            // 通过加权修改符让LazyVerticalGrid占满剩余高度
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.gridVerticalSpacing()),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gridHorizontalSpacing())
            ) {
                // The item count comes from the list size and each index reads back into the same
                // list, giving one card per ending at two per row; for example, five endings give
                // three rows with a single card in the last.
                items(endings.size) {
                    SingleEndingCard(endings[it])
                }
            }
        }
    }
}
