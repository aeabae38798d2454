/*
 * Shows a full-screen framed page listing the lottery store's sell records as gift tiles, with
 * currency indicators above them. The composable reads LotteryStore.sellRecords and sorts it by
 * order. It asks the store to refresh once when the page first appears. The currency row stays
 * fixed while only the gift list below it scrolls.
 */
package feature.lottery.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import app.lottery.LotteryStore
import app.screen.background.CurrentKeyPoint
import app.screen.background.CurrentLotteryMoney
import app.screen.background.CurrentRealMoneyPoint
import theme.Dimens
import screen.sell.SellItem
import com.pelsalio.core.model.sell.Sell

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpensiveGiftPage() {

    // The sorted copy is rebuilt on every recomposition, ascending by order. Records with equal
    // order keep their store order because sortedWith is stable.
    val sells = LotteryStore.sellRecords
        .sortedWith(compareBy<Sell> { it.order })

    // Keyed on Unit, so the refresh runs once when the page enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        LotteryStore.refreshSellRecords()
    }


    Column(
        modifier = Modifier.fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.common_page_frame),
                contentScale = ContentScale.FillBounds,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(Modifier.size(Dimens.pageTopSpacing()))

        // Align End overrides the parent column's centered alignment, pushing the indicators to
        // the right edge. All three accept clicks.
        Row(
            modifier = Modifier.align(Alignment.End)
                .padding(end = Dimens.currencyRowEndPadding()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CurrentLotteryMoney(
                enableClick = true
            )
            CurrentRealMoneyPoint(
                enableClick = true,
            )
            CurrentKeyPoint(
                enableClick = true,
            )
        }

        // Only this inner column scrolls, so the top spacer and currency row above it stay in
        // place.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Spacer(Modifier.size(Dimens.giftListTopSpacing()))

            // Tiles wrap onto new lines when the width runs out, spaced both ways by Dimens
            // values.
            FlowRow(
                Modifier,
                horizontalArrangement = Arrangement.spacedBy(Dimens.giftHorizontalSpacing()),
                verticalArrangement = Arrangement.spacedBy(Dimens.giftVerticalSpacing()),
            ) {
                sells.forEach {
                    // Each tile is drawn at 1.3 scale.
                    SellItem(
                        sell = it,
                        scale = 1.3f,
                    )
                }
            }

            // Leaves room after the last row at the end of the scroll.
            Spacer(Modifier.size(Dimens.giftListBottomSpacing()))
        }
    }

}
