package melmezo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.lorvidor.LorviDorUnlockManager
import app.lorvidor.MelmeZo
import app.navigation.TimeUtils
import app.screen.background.CurrentKeyPoint
import app.screen.background.CurrentRealMoneyPoint
import app.screen.background.gameBackground
import app.screen.background.navigationTab
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.sell.toAward
import dialog.AwardList
import game.pvp.AllRankData
import kotlinx.coroutines.launch
import ui.button.GameButton

/** The pages of the monthly draw screen, in tab order. */
enum class MelmeZoTab(val title: Int) {
    Draw(R.string.monthly_draw_tab_draw),
    Pass(R.string.monthly_draw_tab_pass),
    Package(R.string.monthly_draw_tab_package),
    Task(R.string.monthly_draw_tab_task),
    Rank(R.string.monthly_draw_tab_rank),
}

/** The monthly draw ("monthly_draw_screen"): draw, mini pass, gift package, tasks and rank. */
@Composable
fun melmeZoAllScreen() {
    val tabs = remember { MelmeZoTab.entries.toList() }
    val titles = tabs.map { stringResource(it.title) }
    val pagerState = rememberPagerState { tabs.size }
    val content = remember { MelmeZoPagerContent(tabs, pagerState) }
    LaunchedEffect(Unit) { MelmeZo.refreshAll() }
    gameBackground(title = stringResource(R.string.monthly_draw_title)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            navigationTab(pagerState, titles)
            HorizontalPager(pagerState) { page -> content.renderPage(this, page) }
        }
    }
}

private val pageModifier
    @Composable get() = Modifier.fillMaxSize()
        .paint(painterResource(R.drawable.common_page_frame), contentScale = ContentScale.FillBounds)

/** Draw page: the time left, then the showcase and the draw buttons. */
@Composable
fun showDrawEntry() {
    LazyColumn(pageModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        item(content = MelmeZoAllScreenSingletons.sectionHeaderLambda)
        item(content = MelmeZoAllScreenSingletons.firstItemLambda)
        item(content = MelmeZoAllScreenSingletons.bottomSpacerLambda)
    }
}

/** Pass page: the mini pass levels of the active season. */
@Composable
fun showPreviewHeader() {
    LazyColumn(pageModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        drawMiniLorviDor(LorviDorUnlockManager.getSeasonPasses())
        item(content = MelmeZoAllScreenSingletons.trailingSpacerLambda)
    }
}

/** Package page: the currencies, the time left and the activity's gift sells. */
@Composable
fun showDrawButtons() {
    LazyColumn(pageModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        item(content = MelmeZoAllScreenSingletons.rewardHeaderLambda)
        items(MelmeZo.sellItems.size, itemContent = MelmeZoAllScreenSingletons.sellItemLambda)
        item(content = MelmeZoAllScreenSingletons.itemFooterLambda)
        item(content = MelmeZoAllScreenSingletons.bottomSpacerLambda)
    }
}

/** Task page: the activity's tasks; a claim reloads them. */
@Composable
fun showEntryCard() {
    val counter = remember { mutableIntStateOf(0) }
    LaunchedEffect(counter.intValue) { MelmeZo.syncTasks() }
    val tasks = MelmeZo.getTaskList()
    val items = remember(tasks.toList(), counter.intValue) { TaskPageItems(tasks.toList(), false, counter) }
    LazyColumn(pageModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        items(tasks.size) { index -> with(items) { renderTask(index) } }
        item(content = MelmeZoAllScreenSingletons.listSpacerLambda)
    }
}

/** Rank page: the rank rewards, the top three and the other ranks; loaded while [visible]. */
@Composable
fun showRankPage(visible: Boolean) {
    val rankState = MelmeZo.getRankEntriesState()
    val showRewards = remember { mutableStateOf(false) }
    val refresh = remember { mutableIntStateOf(0) }
    LaunchedEffect(visible, refresh.intValue) { if (visible) MelmeZo.refreshRankEntries(refresh.intValue > 0) }
    val ranks = rankState.value
    LazyColumn(pageModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        item { with(RankPageHeaderItem(refresh, showRewards)) { renderHeader() } }
        if (showRewards.value) item { with(RankPageListItem(ranks)) { renderList() } }
        items(minOf(3, ranks.size)) { index ->
            screen.rank.singleRecord(ranks[index], index + 1, MelmeZoAllScreenSingletons.scoreTextLambda)
        }
        items(maxOf(0, ranks.size - 3)) { index -> with(RankPageEntryItems(ranks)) { renderItems(index) } }
        item(content = MelmeZoAllScreenSingletons.bottomSpacerLambda)
    }
}

/** The time left in the activity, or that it has ended. */
@Composable
fun showStatusText(textStyle: TextStyle) {
    val activity = MelmeZo.getDisplayActivity()
    val text = if (activity == null || !MelmeZo.isDrawActive()) {
        stringResource(R.string.monthly_draw_ended)
    } else {
        stringResource(R.string.monthly_draw_left_time) +
            TimeUtils.formatTimeLeft(TimeUtils.parseTime(activity.endTime) - TimeUtils.now())
    }
    Text(text, style = textStyle)
}

/** The showcase of the current draw, the draw counts and the one- and ten-draw buttons. */
@Composable
fun renderSection() {
    MelmeZo.getShowcaseAwards().forEach { AwardList(award = it) }
    Text(
        stringResource(R.string.monthly_draw_total) + "：" + MelmeZo.getTotalDraws(),
        style = MaterialTheme.typography.h4,
    )
    Text(stringResource(R.string.monthly_draw_tips), style = MaterialTheme.typography.h5)
    Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        GameButton(text = stringResource(R.string.draw_card) + " x1", enabled = MelmeZo.isDrawActive()) {
            GameApp.globalScope.launch { MelmeZo.runDraws(1) }
        }
        GameButton(text = stringResource(R.string.draw_card) + " x10", enabled = MelmeZo.isDrawActive()) {
            GameApp.globalScope.launch { MelmeZo.runDraws(10) }
        }
    }
}

/** The currencies the package page pays with; [showKey] adds the keys. */
@Composable
fun renderToggle(modifier: Modifier, showKey: Boolean) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
        CurrentRealMoneyPoint(enableClick = true, isDrawBox = true)
        if (showKey) CurrentKeyPoint(enableClick = true, isDrawBox = true)
    }
}

/** The rank header's button text: the score rank title, or the rank reward title once opened. */
@Composable
fun statusTextFor(value: Int): String =
    stringResource(if (value > 0) R.string.monthly_draw_score_rank_title else R.string.monthly_draw_reward)

@Composable
fun showActionButton(text: String, onClick: () -> Unit) {
    GameButton(text = text, onClick = onClick)
}

/** The rank rewards (the activity's rank tasks) over the rank list; my place is shown first. */
@Composable
fun showRewardList(rankList: List<AllRankData>) {
    Text(stringResource(R.string.monthly_draw_rank_tips), style = MaterialTheme.typography.h5)
    MelmeZo.getRankTasks().forEach { task ->
        Text(MelmeZo.getMyRankText(task), style = MaterialTheme.typography.h4)
        AwardList(award = task.toAward())
    }
}

/** One mini pass level: its rewards and, once reached, the unlock that grants them. */
@Composable
fun showLorviDorPanel(pass: LorviDor) {
    val unlocked = LorviDorUnlockManager.isPassUnlocked(pass)
    Text("Lv.${pass.level}", color = if (unlocked) Color.Gray else Color.White, style = MaterialTheme.typography.h3)
    AwardList(award = pass.toAward())
    if (!unlocked) {
        GameButton(text = stringResource(R.string.monthly_draw_reward_gain)) {
            GameApp.globalScope.launch { LorviDorUnlockCoroutine(pass) }
        }
    }
}
