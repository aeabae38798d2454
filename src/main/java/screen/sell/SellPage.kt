/*
 * Shows a shop page of sells for the given item types. It refreshes shop data once on entry, then
 * filters the sells by type and visibility, sorts them by order, drops sold-out and some
 * Aifadian-only entries, and groups them by type. It draws a currency row that depends on isPvp.
 * Below that it draws a scrolling list: for each type in ascending order and each distinct title,
 * an optional title label over a grid of at most three items per row. Month cards in each grid are
 * collapsed first, and the items are then ordered by price type.
 */
package screen.sell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.sell.Sell

import app.shop.ShopManager
import app.shop.isShownFor
import app.theme.bottomSpaceSize
import app.theme.currencyRowStartPadding
import app.theme.headerSpaceSize
import app.theme.sellListVerticalPadding
import app.screen.background.CurrentDiamondPoint
import app.screen.background.CurrentKeyPoint
import app.screen.background.CurrentPvpPoint
import app.screen.background.CurrentRealMoneyPoint
import app.screen.background.GameLabel

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SellPage(
    itemTypes: List<Int>,
    isPvp: Boolean = false,
    sellsRaw: List<Sell> = ShopManager.shopSells
) {
    // The Unit key means the reload runs once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { ShopManager.reload() }

    // Sorting by order comes before grouping, and groupBy keeps that order inside each group. The
    // later stable sort by price type therefore uses order to break ties between items with equal
    // priceType.
    val sells=sellsRaw
        .filter { sell->
            itemTypes.contains(sell.type) &&
            sell.isShownFor()
        }
        .sortedBy { it.order }
        .filter { sell ->
            if (sell.storage <= 0 && sell.storageType == 2) {
                // A sell whose storageType is 2 and whose storage is zero or negative is not
                // listed.
                return@filter false
            }
            // Items sold through Aifadian without a Google item are hidden when Google services are present
            return@filter !(sell.isAifadian() && sell.googleItemId == "0" &&
                    GameApp.instance.resources.getBoolean(R.bool.has_google_service))

        }.let { currentSells ->

        currentSells.groupBy { currentSell->
            currentSell.type
        }
    }

    // The frame image is stretched with FillBounds to cover the whole page.
    Column(modifier = Modifier.paint(painterResource(id = R.drawable.common_big_frame),contentScale= ContentScale.FillBounds),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.size(headerSpaceSize))
        Row(Modifier.padding(start = currencyRowStartPadding), horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
            // PvP pages show the real-money and PvP balances; other pages show real money, keys
            // and diamonds.
            if(isPvp){
                CurrentRealMoneyPoint(Modifier, true, true)
                CurrentPvpPoint(Modifier, true, true)
            }else{
                CurrentRealMoneyPoint(Modifier, true, true)
                CurrentKeyPoint(Modifier, true, true)
                CurrentDiamondPoint(Modifier, false, true)
            }

        }
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Column(Modifier.fillMaxSize().padding(vertical = sellListVerticalPadding).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                // Types are shown in ascending key order. Titles within a type follow their first
                // appearance, which is the lowest order value, because groupBy keeps insertion
                // order.
                sells.entries.sortedBy { it.key }.forEach { (type, groupedSells) ->
                    groupedSells.groupBy { it.title }.forEach { (title, _) ->

                        val sellsList = sells.get(type)?.filter{ it.title== title }
                        sellsList?.let{
                            val currentSells = sellsList.collapseMonthCards()
                            // Titles that are empty or "0" get no label, but their items are still
                            // shown.
                            if (title.isNotEmpty()&&title!="0")
                            {
                                GameLabel {
                                    Text(title, color = Color.Black, textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
                                }
                            }
                            // Each row holds at most three items, with equal space between them.
                            FlowRow(modifier = Modifier.fillMaxWidth(),  maxItemsInEachRow = 3, horizontalArrangement = Arrangement.SpaceEvenly, overflow = FlowRowOverflow.Visible) {
                                currentSells.sortedWith(PriceTypeComparator()).forEach { s ->
                                    SellItem(s)
                                }
                            }
                        }
                    }

                }
                // The bottom spacer sits inside the scrolling column, so the last row can scroll
                // clear of the page edge.
                Spacer(modifier = Modifier.size(bottomSpaceSize))
            }
        }

    }

}

/**
 * Keeps one month card per nonzero itemId2, the one with the highest id. Other sells are keyed by
 * their own id. Example: month cards with ids 5 and 7 and the same itemId2 of 30 collapse to id 7,
 * while a normal sell with id 9 stays.
 */
fun List<Sell>.collapseMonthCards(): List<Sell> {
    // 按 itemId2 分组
    if (this.isEmpty()) return this
    // Without month cards, the same list is returned unchanged.
    if (!this.any { it.isMonthCard() } ) return this
    return this.groupBy { if(it.isMonthCard() && it.itemId2 != 0) it.itemId2 else it.id }
        .map { (_, sells) ->
            // 同一组内获取 id 最大的对象
            sells.maxByOrNull { it.id } ?: sells.first()
        }
}
