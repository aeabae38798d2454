/*
 * Shows the event choices from EventSelector.eventChoicesList, read through a local snapshot that
 * is refreshed whenever the list changes. When DebugFlagsImpl.instance.showFps is set, the page
 * becomes a searchable, filterable grid of three columns; otherwise it shows one row of cards
 * marked as guide targets, plus a red ending-life button when no choice passes its condition
 * check. The filter panel is drawn over the content at the top-end corner, and it shares
 * showFilters and selectedFilters with the filter toggle and the grid. A save runs each time the
 * failed-event count changes, but only while age is above zero.
 */
package app.ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import app.battle.trigger.EventSelector
import app.battle.trigger.checkEventCondition
import app.debug.DebugFlagsImpl
import app.filter.FilterLayout
import app.filter.FilterOptions
import app.filter.ItemFilter
import com.pelsalio.core.model.event.Event
import app.game.TeamManager
import app.guide.GuideTarget
import app.guide.guideTarget
import app.save.SaveManager
import app.screen.background.CardSize
import theme.Dimens
import ui.button.ButtonColor
import ui.button.GameButton
import screen.equip.SearchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun EventSelectPage() {
    // Holds a copy made with toList, and the layout reads only this; the effect below replaces it
    // whenever the source choices differ.
    val eventChoicesListInner = remember { mutableStateOf(EventSelector.eventChoicesList.toList()) }
    val showFilters = remember { mutableStateOf(false) }
    // Filters picked in FilterLayout; the grid keeps an event only if every one returns true, so
    // an empty list keeps every event.
    val selectedFilters = remember { mutableStateListOf<ItemFilter<Event>>() }
    // Keyed on the choices themselves, so a round replaced by one of the same length is re-read.
    LaunchedEffect(EventSelector.eventChoicesList.toList()) {
        eventChoicesListInner.value = EventSelector.eventChoicesList.toList()
    }

    // Runs on first composition and again whenever the failed-event count changes; it saves the
    // current snapshot only when age is above zero.
    LaunchedEffect(EventSelector.failedEvents.size) {
        if(TeamManager.advPropsState.value.age > 0){
            SaveManager.saveGame(eventChoicesListInner.value)
        }
    }
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start) {
            Column(
                Modifier.weight(1f),
                Arrangement.Top,
                Alignment.Start) {
                // In this mode the page draws only the grid, and the return at the end of the
                // branch skips the normal card row and the end button.
                if (DebugFlagsImpl.instance.showFps) {
                    // It is remembered inside this branch only, so the query is lost once the flag
                    // is turned off.
                    val searchText = remember { mutableStateOf("") }
                    // The name match is a case-sensitive substring test, and an empty query keeps
                    // all events; for example, "Fire" keeps "Fireball" but drops "fireball".
                    val list = eventChoicesListInner.value.filter {
                        if (searchText.value.isNotEmpty()) {
                            it.name.contains(searchText.value)
                        } else {
                            true
                        }
                    }.filter {
                        // Returns false at the first filter that rejects the event, so an event
                        // must pass all selected filters to stay.
                        for (filter in selectedFilters) {
                            if (!filter.filter(it)) {
                                return@filter false
                            }
                        }
                        true
                    }

                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.size(Dimens.rowStartSpacing))
                        SearchView(searchText)
                        FilterOptions.CommonFilterView(
                            Modifier.padding(end = Dimens.filterEndPadding),
                            showFilters
                        )
                    }
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = Dimens.cardSpacing),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        content = {
                            items(list.size) { index ->
                                Column(
                                    Modifier,
                                    Arrangement.Top,
                                    Alignment.Start) {
                                    SingleEventCard(CardSize.Medium, list[index])
                                    Spacer(Modifier.size(Dimens.cardSpacing))
                                    // Only the last cell adds the bottom spacer; for example, with
                                    // 7 events only index 6 gets it, which leaves room at the end
                                    // of the scroll.
                                    if (index == list.size - 1) {
                                        Spacer(Modifier.size(Dimens.listBottomSpacing))
                                    }
                                }
                            }
                        }
                    )
                    // Leaves the inner Column's content lambda, not EventSelectPage, so
                    // FilterLayout below is still drawn in this mode.
                    return@Column
                }
                Row(
                    guideTarget(
                        Modifier.fillMaxWidth(),
                        GuideTarget.EventChoiceCards
                    ),
                    Arrangement.SpaceEvenly,
                    Alignment.Top
                ) {
                    // Only the first three cards get guide targets, and any card from index 3 on
                    // gets a plain Modifier.
                    eventChoicesListInner.value.forEachIndexed { index, event ->
                        val m = when (index) {
                            0 -> guideTarget(Modifier, GuideTarget.EventChoiceCard1)

                            1 -> guideTarget(Modifier, GuideTarget.EventChoiceCard2)

                            2 -> guideTarget(Modifier, GuideTarget.EventChoiceCard3)

                            else -> {
                                Modifier
                            }
                        }

                        SingleEventCard(CardSize.Medium, event, m)
                    }
                }
                // The button appears only when the list is non-empty and every choice fails
                // checkEventCondition(false), so an empty round shows no button.
                if(eventChoicesListInner.value.none { it.checkEventCondition(false) } && eventChoicesListInner.value.isNotEmpty()){
                    Spacer(Modifier.size(Dimens.buttonTopSpacing))
                    GameButton.gameButton(Modifier.align(Alignment.CenterHorizontally),stringResource(AppResources.string.ending_life), color = ButtonColor.Red){
                        onEndingLifeClick()
                    }
                }
            }
        }
        // It is placed in the outer Box after the Column, so it draws above the cards and stays at
        // the top-end corner in both modes.
        FilterLayout(
            Modifier.align(Alignment.TopEnd)
                .padding(top = Dimens.filterTopPadding, end = Dimens.filterEndPadding),
            showFilters,
            selectedFilters,
            FilterOptions.eventFilters
        )
    }
}

/**
 * Starts endLife on the main dispatcher in GameApp.globalScope rather than in a scope held by this
 * composable, passing null and false.
 */
fun onEndingLifeClick() {
    GameApp.globalScope.launch(Dispatchers.Main) {
        EventSelector.endLife(null, false)
    }
}
