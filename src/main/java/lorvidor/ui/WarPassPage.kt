/*
 * Renders a season pass screen: a scrolling list of the current season's pass entries from the
 * game core's pool, next to a side panel that previews the season's theme ally and offers an exp
 * button or an unlock button. Each entry counts as reached when LorviDorManager2's current pass id
 * is at least the entry's id, and RewardManager.stateMap1, keyed by season, decides whether type-2
 * entries can be claimed. Every tap goes through claimPass, which runs in the app's global scope
 * on the main dispatcher and then claims the entry, sets GameUiState.currentUnlock, or shows a
 * snack message. When the screen opens, and whenever the season changes, the list scrolls to the
 * first entry that can be claimed right now. A shine image spins behind the side panel.
 */
package lorvidor.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.game.TeamManager
import app.navigation.NavRouter
import app.reward.RewardManager
import app.screen.background.CurrentPassPoint
import app.screen.background.VipLevel
import app.theme.ColorPalette
import theme.Dimens
import lorvidor.LorviDorManager2
import ally.detail.SingleDetailAllyCard as singleDetailAllyCard
import dialog.AwardList as awardList
import dialog.defaultItemParams
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.sell.toAward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The season is read once per composition, and both the filtered pass list and the scroll effect's
 * key depend on it.
 */
@Composable
fun warPassPage() {
    val passManager = LorviDorManager2
    val season = passManager.getCurrentSeason()
    // The transition runs from 0 to 360 degrees over 10000 ms with linear easing and repeats, so
    // the shine makes one full turn every ten seconds. The value is read inside graphicsLayer, so
    // each frame only updates the layer's rotation.
    val transition = rememberInfiniteTransition(label = "")
    val rotateShineAnim by transition.animateFloat(
        0f,
        360f, infiniteRepeatable(
            animation = tween(
                durationMillis = 10000, easing = LinearEasing
            ),
        ),
        label = ""
    )
    Column(
        modifier = Modifier.fillMaxSize().paint(
            painterResource(R.drawable.common_page_frame),
            contentScale = ContentScale.FillBounds
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        CurrentPassPoint(modifier = Modifier.align(Alignment.CenterHorizontally))
        // The tip text shows only while the season state value is above 1.
        if (passManager.getCurrentSeasonState().value > 1) {
            androidx.compose.material.Text(
                stringResource(R.string.switch_war_pass_negative_tips),
                color = Color.Yellow,
                style = MaterialTheme.typography.h6
            )
        }
        Spacer(modifier = Modifier.size(Dimens.sectionSpacing))
        // The filter keeps the pool's order, so a list index here is the same index that the
        // scroll effect computes and that claimPass reads back.
        val battlePasses = SettingsHolder.getInstance().gameCore
            .lorviDorPool.filter { it.season == season }
        val listState = rememberLazyListState()
        // Children are drawn in order, so the shine sits under the side panel, and the pass list
        // is drawn on top of both.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-Dimens.sidePanelOffset), y = 0.dp)
                    .height(Dimens.shineHeight)
                    .graphicsLayer {
                        // The shine moves right and up by shineShift, and the panel below moves up
                        // by the same amount, so the rotation centre lines up with the panel.
                        translationX = Dimens.shineShift.toPx()
                        translationY = -Dimens.shineShift.toPx()
                        rotationZ = rotateShineAnim
                    }
                    .scale(1.6f),
                painter = painterResource(R.drawable.effect_shine),
                contentScale = ContentScale.FillHeight,
                contentDescription = null
            )
            currentPassItem(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-Dimens.sidePanelOffset), y = 0.dp)
                    .graphicsLayer { translationY = -Dimens.shineShift.toPx() }
            )
            // Scroll to the first reached pass that is not claimed yet and can be claimed
            LaunchedEffect(season) {
                // An entry matches only if it is reached, isUnlocked is false for it, and it is
                // not type 2 or the season's state is true, which are the same checks claimPass
                // uses to claim. For example, with a current pass id of 5, entries 3, 4, 5 and 6,
                // and entry 3 already unlocked, the result is index 1, which is entry 4. Because
                // the effect is keyed only on season, claiming an entry does not scroll the list
                // again.
                val index = battlePasses.indexOfFirst {
                    (passManager.currentPass?.id ?: 0) >= it.id && !passManager.isUnlocked(it) && (it.unlockType != 2 || RewardManager.stateMap1[passManager.getCurrentSeason()]!!.value)
                }
                // indexOfFirst gives -1 when nothing matches, and in that case the list stays
                // where it is.
                if (index >= 0) {
                    listState.animateScrollToItem(index)
                }
            }
            LazyColumn(
                modifier = Modifier.align(Alignment.CenterStart), state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                buildPassItems(battlePasses)
            }
        }
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))

    }
}

/**
 * Each pass becomes one lazy item. Only the first item gets an extra spacer above it, and the item
 * index is passed on so claimPass can look the pass up again.
 */
private fun LazyListScope.buildPassItems(
        battlePasses: List<LorviDor>
    ) {
    items(battlePasses.size) {
        if (it == 0) {
            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        }
        Column(horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
            onePassItem(battlePasses[it]) {
                claimPass(battlePasses, it)
            }
        }
    }
}

private fun claimPass(
    battlePasses: List<LorviDor>,
    it: Int
) {
    // Checks run in this order: the pass must be reached, then a type-2 pass needs the season's
    // reward state set, and only then is it claimed. Season 1 opens the unlock dialog on unlock
    // 10001 and any other season on 10002.
    GameApp.globalScope.launch(Dispatchers.Main) {
        val passManager = LorviDorManager2
        // A null current pass counts as id 0, so no entry with a positive id counts as reached.
        if ((passManager.currentPass?.id ?: 0) >= battlePasses[it].id) {
            if (battlePasses[it].unlockType == 2 && !RewardManager.stateMap1[passManager.getCurrentSeason()]!!.value) {
                if (passManager.getCurrentSeason() == 1) {
                    GameUiState.currentUnlock.value = SettingsHolder.getInstance().gameCore.getUnlockById(10001)
                    return@launch
                }
                GameUiState.currentUnlock.value = SettingsHolder.getInstance().gameCore.getUnlockById(10002)
                return@launch
            }
            // claimPass on the manager is reached only after both gates above have passed.
            passManager.claimPass(battlePasses[it])
        } else {
            // An entry that is not reached yet gives only a snack message and changes no state.
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.lorvidor_not_enough)
            )
        }
    }
}

/**
 * The unlock button only makes the banner visible; anything further depends on whatever reads
 * bannerVisible.
 */
private fun unlockWarPass() {
    GameUiState.bannerVisible.value = true
}

/**
 * The whole card is a button that calls callback. The level badge is moved up by levelBadgeOffset
 * so it sits over the card's top edge.
 */
@Composable
private fun onePassItem(pass: LorviDor, callback: () -> Unit) {
    EffectButton(
        onClick = callback,
        modifier = Modifier.size(Dimens.passItemSize)
    ) {
        passAwards(pass = pass, callback)
        VipLevel(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(y = (-Dimens.levelBadgeOffset)),
            level = pass.level,
            levelFrame = painterResource(R.drawable.lorvidor_level_frame)
        )
    }
}

@Composable
private fun passAwards(pass: LorviDor, callback: () -> Unit) {
    val passManager = LorviDorManager2
    // Here "unlocked" means reached by the current pass id, not claimed. The claimed state comes
    // from isUnlocked further down.
    val unlocked = (passManager.currentPass?.id ?: 0) >= pass.id
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (unlocked) {
            Image(
                modifier = Modifier.fillMaxSize().padding(Dimens.innerPadding),
                painter = painterResource(R.drawable.lorvidor_get_reward),
                contentScale = ContentScale.FillBounds,
                contentDescription = null
            )
        }
        // A reached entry gets a green tint with SrcAtop, which colours only the frame's drawn
        // pixels and leaves transparent areas clear.
        Image(
            modifier = Modifier.fillMaxSize().padding(Dimens.framePadding),
            painter = painterResource(R.drawable.lorvidor_frame),
            contentScale = ContentScale.FillBounds,
            colorFilter = if (unlocked) {
                ColorFilter.tint(
                    ColorPalette.greenTint,
                    blendMode = BlendMode.SrcAtop
                )
            } else {
                null
            },
            contentDescription = null
        )
        if (unlocked) {
            // The award items get callback only in the reached branch. The unreached branch builds
            // the same params without it.
            awardList(
                award = pass.toAward(),
                modifier = Modifier,
                param = defaultItemParams.copy(
                        peek = true,
                        textColor = Color.White,
                        callback = callback
                    )
            )
        } else {
            awardList(
                award = pass.toAward(),
                modifier = Modifier,
                param = defaultItemParams.copy(
                        peek = true,
                        textColor = Color.White
                    )
            )
        }
        // Entries of unlock type 1 show a mirrored label (rotationY 180) with the free string. All
        // other types show a lock icon in the bottom-left corner while the current season's state
        // is false.
        if (pass.unlockType == 1) {
            Box(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = Dimens.framePadding),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.width(Dimens.labelWidth).graphicsLayer { rotationY = 180F },
                    painter = painterResource(R.drawable.common_label),
                    contentDescription = null
                )
                androidx.compose.material.Text(
                    text = stringResource(R.string.free),
                    modifier = Modifier.padding(bottom = Dimens.innerPadding),
                    style = MaterialTheme.typography.h5
                )
            }
        } else {
            if (!RewardManager.stateMap1[LorviDorManager2.getCurrentSeason()]!!.value) {
                Image(
                    modifier = Modifier.size(Dimens.lockIconSize).align(Alignment.BottomStart)
                        .offset(x = Dimens.innerPadding, y = -Dimens.itemSpacing),
                    painter = painterResource(R.drawable.common_lock),
                    contentDescription = null
                )
            }
        }
        if (unlocked) {
            Box(
                modifier = Modifier.align(Alignment.TopCenter).padding(top = Dimens.sectionSpacing),
                contentAlignment = Alignment.Center
            ) {
                // The already-got badge and text appear only on reached entries for which
                // isUnlocked returns true. Its width is claimedBadgeWidth plus sectionSpacing.
                if (LorviDorManager2.isUnlocked(pass)) {
                    Image(
                        modifier = Modifier.width(Dimens.claimedBadgeWidth + Dimens.sectionSpacing),
                        painter = painterResource(R.drawable.lorvidor_get),
                        contentScale = ContentScale.FillWidth,
                        contentDescription = null
                    )
                    androidx.compose.material.Text(
                        text = stringResource(R.string.already_got),
                        style = MaterialTheme.typography.h3
                    )
                }
            }
        }
    }
}

/**
 * The side panel uses the first pool entry of the current season as the season model for its
 * preview and buttons.
 */
@Composable
private fun currentPassItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(end = Dimens.currentPassEndPadding)
            .scale(0.9f)
            .graphicsLayer { translationX = Dimens.currentPassShiftX.toPx() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        val passManager = LorviDorManager2
        // first throws NoSuchElementException when the pool has no entry for the current season.
        val passModel =
            SettingsHolder.getInstance().gameCore.lorviDorPool.first {
                it.season == passManager.getCurrentSeason()
            }

        // Preview the first ally of the current season's theme reward
        val previewItem = SettingsHolder.getInstance().gameCore.getPoolById(passModel.themeReward)
            .toAward().outAllies.first().copy(peek = true)
        // A tap on the card puts the previewed ally into GameUiState.leftAlly.
        EffectButton(onClick = {
            previewAlly(previewItem)
        }) {
            singleDetailAllyCard(
                ally = previewItem,
                TeamManager.toRole(previewItem)
            )
        }
        Spacer(modifier = Modifier.size(Dimens.itemSpacing))
        // A model with isFree equal to 1 always shows the exp button. Otherwise the season's state
        // chooses between the unlocked text and the unlock button.
        if (passModel.isFree == 1) {
            GameButton.gameButton(
                text = stringResource(R.string.gain_warpass_exp),
                buttonSize = ButtonSize.Big,
                buttonColor = ButtonColor.Orange,
                onClick = ::claimPassReward
            )
        } else {
            val state = RewardManager.stateMap1[LorviDorManager2.getCurrentSeason()]!!
            if (state.value) {
                Text(
                    stringResource(R.string.warpass_unlocked),
                    style = MaterialTheme.typography.h3
                )
            } else {
                GameButton.gameButton(
                    text = stringResource(R.string.unlock_warpass),
                    buttonSize = ButtonSize.Big,
                    buttonColor = ButtonColor.Red,
                    onClick = ::unlockWarPass
                )
            }
        }
        Spacer(modifier = Modifier.size(Dimens.bottomSpacing))
    }
}

private fun previewAlly(item: Ally) {
    GameUiState.leftAlly.value = item
}

/**
 * The exp button starts navigation in the global scope, so it does not depend on this composable's
 * lifetime. It passes 3 to navigateToQuest.
 */
private fun claimPassReward() {
    GameApp.globalScope.launch {
        NavRouter.navigateToQuest(3)
    }
}
