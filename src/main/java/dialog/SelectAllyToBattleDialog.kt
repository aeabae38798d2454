/*
 * Shows a dialog for choosing which living allies go into battle, and closes it by setting the
 * passed state back to null. The candidate list comes from TeamManager with the dialog data's
 * filter applied, then narrowed by search text and the chosen filters, then sorted. Each grid cell
 * toggles one ally through the data's select callback. When TutorialState.loading is false, a
 * spotlight guide points at one-click select if no shown ally is in battle, or at start battle if
 * one is.
 */
package dialog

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.filter.FilterLayout
import app.filter.FilterOptions
import app.filter.ItemFilter
import app.game.TeamManager
import app.guide.ArrowDirection
import app.guide.GuideSpotlightOverlay
import app.guide.GuideTarget
import app.guide.guideTarget
import app.state.TutorialState
import theme.Dimens
import app.screen.background.AllyCardSize
import ally.detail.SingleAllyView as singleAllyView
import app.screen.background.ItemSize
import screen.equip.SearchView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally

@Composable
fun SelectAllyToBattleDialog(show: MutableState<SelectAllyData?>) {
    // The dialog draws only while the state holds data, so the non-null read on the next line
    // cannot fail.
    if (show.value == null) return
    val it = show.value!!
    // Search text, filter panel visibility and chosen filters are remembered, so they last across
    // recompositions but start fresh each time the dialog opens again.
    val searchText = remember { mutableStateOf("") }

    val filterState = remember {
        mutableStateOf(false)
    }
    val selectedFilters = remember {
        mutableStateListOf<ItemFilter<Ally>>()
    }

    // This is rebuilt on every recomposition, so the grid picks up changes from TeamManager, such
    // as select or auto-equip, without extra wiring.
    val originList = TeamManager.livingAllies.filter(it.filter)

    // Allies already in battle come first, then by number of equipped skills, most first
    val filteredList = originList.filter {
        // Inside these lambdas `it` is the ally, not the dialog data. An empty query keeps every
        // ally, and `contains` here is case-sensitive.
        searchText.value.isEmpty() || it.name.contains(searchText.value)
    }.filter {
        // `all` is true for an empty filter list, so no chosen filters keeps every ally. Sort
        // example: an ally in battle with 2 skills gets key -101, and one not in battle with 5
        // skills gets -5. The ascending sort puts the in-battle ally first.
        selectedFilters.all { filter -> filter.filter(it) }
    }.sortedBy {
        (if (it.selectedToBattle) -99 else 0) - it.equipSkills.size
    }

    // The two flags are always opposites, so at most one guide overlay shows. Both come from the
    // searched and filtered list, not from all candidates.
    val noneSelected = filteredList.none { ally -> ally.selectedToBattle }
    val oneSelected = filteredList.any { ally -> ally.selectedToBattle }
    val guideStage13 = !TutorialState.loading.value && noneSelected
    val guideStage14 = !TutorialState.loading.value && oneSelected
    // The stage is set to 13 before it is stored under "cd", so 13 is what gets saved.
    val resetGuide = {
        TutorialState.stage.value = 13
        TutorialState.hintShown.value = false
        TutorialState.loading.value = true
        KeyValueStore.putBoolean("c1", true)
        KeyValueStore.putInt("cd", TutorialState.stage.value)
    }
    // The guide resets only if stage 14 was active when this lambda was built. The dialog closes
    // only when start() returns true, and otherwise it stays open.
    val confirmSelection = {
        if (guideStage14) {
            resetGuide()
        }
        if (it.start()) {
            show.value = null
        }
    }

    CommonDialog(
        title = stringResource(AppResources.string.select_ally) + it.extraString,
        onDismiss = {
            if (TutorialState.loading.value) {
                show.value = null
            } else {
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.guide_block_quit))
            }
        },
        background = {
            if (guideStage13) {
                // Tapping the spotlight runs the same auto-equip as the one-click select button,
                // using the dialog data's filter.
                GuideSpotlightOverlay(
                    targets = listOf(GuideTarget.OneClickBattle),
                    text = GameApp.instance.getWrapString(AppResources.string.guide16),
                    handType = ArrowDirection.DOWN_HAND,
                    textOffsetX = Dimens.horizontalPadding,
                    textOffsetY = 36.dp,
                    overlayOffsetX = (-8).dp,
                    onTap = {
                        TeamManager.autoEquipAllies(it.filter)
                    }
                )
            }
            if (guideStage14) {
                // Tapping this spotlight runs confirmSelection, the same as pressing the start
                // battle button.
                GuideSpotlightOverlay(
                    targets = listOf(GuideTarget.StartBattle),
                    text = GameApp.instance.getWrapString(AppResources.string.guide17),
                    handType = ArrowDirection.DOWN_HAND,
                    textOffsetX = Dimens.horizontalPadding,
                    overlayOffsetX = (-24).dp,
                    onTap = confirmSelection
                )
            }
        },
        content = {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The check uses originList, so typing a narrow search never hides the search box
                // itself.
                if (originList.size > 8) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.size(Dimens.horizontalPadding))
                        SearchView(searchText)
                        FilterOptions.CommonFilterView(
                            modifier = Modifier.padding(end = Dimens.horizontalPadding),
                            showFilter = filterState
                        )
                    }
                }

                // weight(1f) gives the grid the height left over, which keeps the bottom button
                // row on screen.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxWidth().weight(1f)
                ) {
                    items(filteredList.size) { index ->
                        val single = filteredList[index]
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // An ally not in battle gets an empty label.
                            val selected = if (single.selectedToBattle) {
                                stringResource(AppResources.string.in_battle)
                            } else ""
                            singleAllyView(
                                ally = single,
                                showCount = true,
                                label = selected,
                                size = ItemSize.LargePlus
                            )
                            // The button text comes from TeamManager.isSelectedToBattle, while the
                            // label above comes from the ally's own selectedToBattle flag.
                            val title = if (TeamManager.isSelectedToBattle(single)) {
                                AppResources.string.cancel
                            } else AppResources.string.do_select
                            // Clearing the search after each pick brings the full list back.
                            GameButton.gameButton(
                                text = stringResource(title),
                                buttonSize = ButtonSize.Small,
                                onClick = {
                                    it.select(single)
                                    searchText.value = ""
                                }
                            )
                            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
                        }
                    }
                }
                // graphicsLayer moves only where the row is drawn. The row's layout space stays
                // where it was, so the grid above keeps the same height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer { translationY = Dimens.bottomRowOffset.toPx() },
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This swap also follows filteredList, so it matches the guide stage. It shows
                    // unselect-all when any shown ally is in battle, and one-click select
                    // otherwise.
                    if (filteredList.any { ally -> ally.selectedToBattle }) {
                        GameButton.gameButton(
                            text = stringResource(AppResources.string.one_click_unselect_battle),
                            onClick = {
                                TeamManager.refreshBattleAllies()
                            }
                        )
                    } else {
                        // The box marks the target that the stage 13 spotlight aims at, and only
                        // while that stage is active.
                        Box(
                            modifier = Modifier.guideTarget(GuideTarget.OneClickBattle, guideStage13),
                        ) {
                            GameButton.gameButton(
                                text = stringResource(AppResources.string.one_click_select_battle),
                                onClick = {
                                    TeamManager.autoEquipAllies(it.filter)
                                }
                            )
                        }
                    }

                    // This is the stage 14 spotlight target. It is active only while at least one
                    // shown ally is in battle.
                    Box(
                        modifier = Modifier.guideTarget(GuideTarget.StartBattle, guideStage14),
                    ) {
                        GameButton.gameButton(
                            text = stringResource(AppResources.string.start_battle),
                            onClick = confirmSelection,
                            color = ButtonColor.Orange
                        )
                    }
                }

            }

            FilterLayout(
                modifier = Modifier.Companion
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.topPadding, end = Dimens.horizontalPadding),
                show = filterState,
                filter = selectedFilters,
                filterList = FilterOptions.allyFilters,
            )
        }
    )

}
