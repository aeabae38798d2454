/*
 * Shows the seven-day sale items in a scrolling flow layout beneath a row of currency balances. On
 * entry it asks TaskSellManager to refresh the sells. If time sync is enabled, a loop writes the
 * current time into nowTime every 500 ms. Each sell is matched to a non-holiday day reward to get
 * its keep days, and only sells with remaining time above zero are drawn.
 */
package app.sevenday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.screen.background.CurrentDiamondPoint
import app.screen.background.CurrentKeyPoint
import app.screen.background.CurrentRealMoneyPoint
import app.navigation.TimeUtils
import app.tasks.TaskSellManager
import theme.Dimens
import kotlinx.coroutines.delay

/**
 * SevenDaySellScreen
 *
 * 七日售卖页面，展示仍在有效期内的七日商品。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SevenDaySellScreen() {
    // Key for the refresh effect below; any change to it reruns TaskSellManager.refreshSells.
    val refreshTick = remember { mutableIntStateOf(0) }
    // Current time in ms used for the countdowns; it stays 0L unless the time-sync loop below
    // runs.
    val nowTime = remember { mutableLongStateOf(0L) }

    LaunchedEffect(refreshTick.intValue) {
        TaskSellManager.refreshSells()
    }
    // Keyed on Unit, so it starts once when the screen enters composition, and leaving the
    // composition cancels it at the delay.
    LaunchedEffect(Unit) {
        if (!TimeUtils.isTimeSyncEnabled()) return@LaunchedEffect
        // Each write to nowTime recomposes the item list, so remaining times are recalculated
        // about twice a second and expired items drop out.
        while (true) {
            nowTime.longValue = TimeUtils.now()
            delay(500L)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Dimens.screenTopSpacing()))

        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = Dimens.rowEndPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CurrentDiamondPoint(
                enableClick = true,
                isDrawBox = true
            )
            CurrentKeyPoint(
                enableClick = true,
                isDrawBox = true
            )
            CurrentRealMoneyPoint(
                enableClick = true,
                isDrawBox = true
            )
        }
        Spacer(modifier = Modifier.size(Dimens.sectionSpacing))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
                overflow = FlowRowOverflow.Visible
            ) {
                // Kotlin's sortedWith is stable, so the second sort only splits items by stock:
                // orders 3 (storage 0), 1, 2 come out as 1, 2, 3, with in-stock items first and
                // each group still ascending by order.
                TaskSellManager.sells
                    .sortedWith(OrderComparator())
                    .sortedWith(StorageEmptyComparator())
                    .forEach { sell ->
                        val dayReward = SettingsHolder.getInstance()
                            .gameCore
                            .dayRewardPool
                            .filter { !it.isHoliday }
                            .find { it.value == sell.id }
                        // Sells with no non-holiday day reward whose value equals their id are
                        // skipped; otherwise the first such reward supplies keepDays.
                        if (dayReward == null) return@forEach
                        // The start time comes from KeyValueStore, defaulting to 0L when absent,
                        // and is read again for every item on each recomposition.
                        val remainTime = TimeUtils.remainingMillis(
                            current = nowTime.longValue,
                            start = KeyValueStore.getLong("p82p3", 0L),
                            days = dayReward.keepDays
                        )
                        // An item is drawn only while its remaining time is positive, and that
                        // value is passed on as stopAt.
                        if (remainTime<=0L)return@forEach
                        SevenDaySellItem(sell = sell, stopAt = remainTime)
                    }
            }
            Spacer(modifier = Modifier.size(Dimens.screenBottomSpacing()))
        }
    }
}
