/*
 * Shows the player's collected TCG cards in a framed page with an award button at the bottom. The
 * page reads the TcgCardCollection object directly, both to decide between an empty hint and the
 * card grid and to decide whether the award button is enabled. The grid cells come from a shared
 * item-content lambda kept outside this file.
 */
package screen.life

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R
import app.battle.GameUiState
import app.tcg.TcgCardCollection
import theme.Dimens
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton

@Composable
fun TcgPage() {

    val modifier = Modifier
        .fillMaxSize()
        .paint(
            painterResource(R.drawable.common_page_frame),
            contentScale = ContentScale.FillBounds
        )

    // This is only a local alias for the singleton. It holds no copy or snapshot of its own.
    val tcgCardCollection = TcgCardCollection

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {

        // 已收集的卡片展示在上部分
        if (tcgCardCollection.cards.isEmpty()) {
            // In the empty case, the fixed top space and the hint text take the place of the grid.
            Spacer(Modifier.size(Dimens.emptyHintTopSpace))
            Text(
                stringResource(R.string.no_tcg_toast),
                style = MaterialTheme.typography.h2,
            )
            // The weighted spacer fills the height the grid would otherwise take, which keeps the
            // award button at the bottom in both branches.
            Spacer(Modifier.weight(1f))
        } else {
            Spacer(Modifier.size(Dimens.gridTopSpace))
            // The grid gets the leftover height through weight(1f), so it scrolls above the button
            // instead of pushing the button off screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.weight(1f)
            ) {
                addTcgItems()
            }
        }
        Spacer(Modifier.size(Dimens.buttonVerticalSpace))
        // The button's enabled state comes only from canClaimAward(), and it is evaluated on each
        // recomposition.
        GameButton(
            text = stringResource(R.string.tcg_award),
            color = Color.White,
            buttonSize = ButtonSize.Big,
            enabled = tcgCardCollection.canClaimAward(),
            buttonColor = ButtonColor.Orange,
            onClick = {
                onAwardClick()
            },
        )
        Spacer(Modifier.size(Dimens.buttonVerticalSpace))
    }
}


private fun LazyGridScope.addTcgItems() {
    // The item count uses the same cards list that the isEmpty check reads. Each cell is drawn by
    // the shared TcgGridItemContent lambda, which is given the index.
    items(count = TcgCardCollection.cards.size, itemContent = TcgItemLambdas.itemLambda)
}


private fun onAwardClick() {
    // The award button's only effect here is to set GameUiState.autoPlay to true.
    GameUiState.autoPlay.value = true
}
