/*
 * Shows a full-screen ally picker while showDungeon is true, and the chosen ally is written to
 * GameUiState.leftAlly. Each recomposition rebuilds the visible list from TeamManager.sortedAllies
 * in four steps: name search, every active filter, the chosen sort option, and then
 * battle-selected allies moved first. Tutorial stage 10 turns the dialog into a guided step. At
 * that stage a spotlight sits on the first portrait, and a tap on the spotlight, a tap on any
 * card, or a dismiss all close the dialog, set leftAlly and advance the stage. Closing the dialog
 * also triggers an ally refresh through the disposal effect.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelsalio.chuanqirensheng.R.string
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally

import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.filter.FilterOptions.CommonFilterView
import app.filter.FilterOptions.CommonOrderView
import app.filter.FilterLayout
import app.filter.FilterOptions
import app.filter.FilterPanel
import app.filter.ItemFilter
import app.game.TeamManager
import app.guide.ArrowDirection
import app.guide.GuideSpotlightOverlay
import app.guide.GuideTarget
import app.guide.guideTarget
import app.screen.background.AllyCardSize
import app.screen.background.ItemSize
import app.state.TutorialState
import theme.Dimens
import ally.detail.SingleAllyView as singleAllyView
import screen.equip.SearchView
import ui.button.EffectButton

@Composable
fun GameAllyDialog(showDungeon: MutableState<Boolean>){
    if (showDungeon.value) {
        // The Unit key makes this effect run once per opening. onDispose fires when showDungeon
        // turns false and this branch leaves composition, so refreshAllies runs on every close.
        DisposableEffect(Unit){
            onDispose {
                TeamManager.refreshAllies()
            }
        }
        // These remembered states sit inside the if branch, so search text, filters and sort
        // choice are discarded on close and start fresh on each reopen.
        val searchText = remember { mutableStateOf("") }
        val filterVisible = remember { mutableStateOf(false) }
        val activeFilters = remember { mutableStateListOf<ItemFilter<Ally>>() }
        val sortPanelVisible = remember { mutableStateOf(false) }
        val sortOption = remember { mutableStateOf(FilterOptions.allySortOptions.first()) }

        // sortedWith is stable, so the second sort keeps the option's order among allies with
        // equal selectedToBattle. For example, suppose the keys are selected A=3, unselected B=5
        // and selected C=7. The first sort gives C, B, A, and the second gives C, A, B. If label
        // is null, every key is null and the option order has no effect.
        val allies= TeamManager.sortedAllies
            .filter { ally ->
                if (searchText.value.isNotEmpty()) {
                    // The match is a case-sensitive substring match. Empty text lets every ally
                    // through.
                    ally.name.contains(searchText.value)
                } else {
                    true
                }
            }.filter { ally ->

                activeFilters.all { filter ->

                    filter.filter(ally)
                }
            }
            .sortedWith(compareByDescending { ally ->
                sortOption.value.label?.invoke(ally)
            })
            .sortedWith(compareByDescending { ally ->
                ally.selectedToBattle
            })

        // This is the first ally of the filtered and sorted list, not a tapped one. Dismiss and
        // the spotlight commit this ally at stage 10.
        val selectedAlly=allies.firstOrNull()

        // At stage 10 there must be a first portrait to spotlight. If the list is empty, the stage
        // jumps to 13 and is saved under "cd". This runs during composition, so it takes effect on
        // the first frame that sees the empty list.
        if(TutorialState.stage.value == 10&&selectedAlly==null){
            TutorialState.stage.value=13
            KeyValueStore.putInt("cd",TutorialState.stage.value)
        }
        CommonDialog(
            title = stringResource(string.ally_card),
            onDismiss={
                selectAlly(showDungeon,selectedAlly)
            },
            background = {
                if (TutorialState.stage.value==10&&selectedAlly!=null) {
                    // The tap performs the same three steps as the stage-10 branch of selectAlly,
                    // in the same order.
                    GuideSpotlightOverlay(
                        targets = listOf(GuideTarget.GameAllyFirstPortrait),
                        text = stringResource(string.guide11),
                        handType = ArrowDirection.UP_HAND,
                        onTap = {
                            showDungeon.value = false
                            GameUiState.leftAlly.value = selectedAlly
                            TutorialState.advanceStage()
                        }
                    )
                }
            },

        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The toolbar depends on the unfiltered ally count. With eight or fewer allies,
                // search, sort, filter and unequip-all are not shown at all.
                if (TeamManager.sortedAllies.size>8) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button only puts a confirmation alert into dialogState. Skills are
                        // unequipped only on confirm. filter builds a separate list first, so
                        // unequipSkill can change skillInventory without disturbing the loop.
                        EffectButton(
                            modifier = Modifier.padding(start = Dimens.smallSpacing()),
                            onClick = {
                                GameUiState.dialogState.value = CommonAlert(
                                    title = GameApp.instance.getWrapString(string.unequip_all),
                                    content = GameApp.instance.getWrapString(string.unequip_all_tips),
                                    onConfirm = {
                                        for (skill in TeamManager.skillInventory
                                            .filter { it.equipAllyUuid.isNotEmpty() }) {
                                            TeamManager.unequipSkill(skill)
                                        }
                                    }
                                )
                            }
                        ) {
                            Text(
                                text = GameApp.instance.getWrapString(string.unequip_all),
                            )
                        }
                        CommonOrderView(
                            modifier = Modifier,
                            showFilter = sortPanelVisible
                        )
                        SearchView(filterName = searchText)
                        CommonFilterView(
                            modifier = Modifier.padding(end = Dimens.smallSpacing()),
                            showFilter = filterVisible,
                        )
                    }
                }
                Spacer(modifier = Modifier.size(Dimens.smallSpacing()))
                // weight(1f) gives the grid the height left under the toolbar and spacer.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4), // 恒定 4 列
                    modifier = Modifier.weight(1f).fillMaxWidth()
                ) {
                    items(allies.size) { index->

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.size(Dimens.largeSpacing()))
                            val ally = allies[index]
                            // The guide target is enabled only for index 0 at stage 10, which
                            // matches the single target the spotlight overlay looks for.
                            singleAllyView(
                                ally = ally,
                                showName = true,
                                showHp = true,
                                size = ItemSize.LargePlus,
                                modifier = Modifier.guideTarget(GuideTarget.GameAllyFirstPortrait, enabled = index == 0 && TutorialState.stage.value == 10),
                                label = if (ally.selectedToBattle) {
                                    // The label checks states in order, so an ally in battle shows
                                    // that label even if it is also dead or hurt. Dead wins over
                                    // hurt.
                                    stringResource(string.in_battle)
                                } else if (ally.isDead()) {
                                    stringResource(string.died)
                                } else if (ally.isHurt()) {
                                    stringResource(string.hurt)
                                } else {
                                    ""
                                },
                                onClick = { clickedAlly ->
                                    if (TutorialState.stage.value == 10) {
                                        // Outside stage 10, a tap only updates leftAlly and the
                                        // dialog stays open. At stage 10 the tap also closes the
                                        // dialog and advances the tutorial.
                                        showDungeon.value = false
                                        GameUiState.leftAlly.value = clickedAlly
                                        TutorialState.advanceStage()
                                    } else {
                                        GameUiState.leftAlly.value = clickedAlly
                                    }
                                }
                            )
                            Spacer(modifier = Modifier.size(Dimens.largeSpacing()))
                        }
                    }
                }
            }
            // Both panels are siblings of the Column in the dialog content and are aligned to its
            // top corners, so they draw over the grid. Their visibility comes from the states
            // toggled by CommonOrderView and CommonFilterView. A change to sortOption or
            // activeFilters recomposes the dialog and rebuilds the list.
            FilterPanel(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = Dimens.mediumSpacing(), end = Dimens.smallSpacing()),
                show = sortPanelVisible,
                selected = sortOption,
                options = FilterOptions.allySortOptions
            )
            FilterLayout(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.mediumSpacing(), end = Dimens.smallSpacing()),
                show = filterVisible,
                filter = activeFilters,
                filterList = FilterOptions.allyFilters

            )
        }
    }
}

/**
 * This function is called on dismiss. At stage 10 it commits the passed ally, the first displayed
 * one, before advancing the stage. At any other stage it closes the dialog and leaves leftAlly
 * unchanged.
 */
fun selectAlly(showDungeon:MutableState<Boolean>,selectedAlly:Ally?){
    if(TutorialState.stage.value==10){
        showDungeon.value =false
        GameUiState.leftAlly.value = selectedAlly
        TutorialState.advanceStage()
    }else {
        showDungeon.value = false
    }
}
