/*
 * Renders the season pass page. A header point display sits at the top. Beside it is a side panel
 * with a rotating shine that shows the season's theme reward and either an exp button or an unlock
 * control. A scrolling list shows every pass tier of the current season. Every tier compares the
 * id from LorviDorManager.findCurrentPass() with its own id to decide whether it is reached.
 * RewardManager.stateMap2 is read by season to see whether the paid track is open. Tapping a tile
 * re-runs those checks and then opens the unlock dialog, claims the award, or shows a snack
 * message.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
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
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.sell.toAward
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.navigation.NavRouter
import app.reward.RewardManager
import app.theme.ColorPalette
import theme.Dimens
import app.screen.background.CurrentPass2Point
import app.screen.background.VipLevel
import app.screen.effect.StrokedText
import app.screen.background.ItemSize
import lorvidor.LorviDorManager
import dialog.AwardList as awardList
import dialog.defaultItemParams
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.EffectButton
import ui.button.GameButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the side panel. The first lorviDor2Pool entry of the current season supplies the theme
 * reward pool and the isFree switch that picks which button appears at the bottom.
 */
@Composable
private fun currentPassItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(end = Dimens.paddingLarge)
            .scale(0.9f)
            .graphicsLayer {
                // translationX inside graphicsLayer moves only the drawn output after the 0.9
                // scale, so the layout slot the parent reserves stays where it was.
                translationX = Dimens.passItemShift.toPx()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(size = Dimens.paddingMedium))
        // Throws NoSuchElementException if lorviDor2Pool has no entry for the current season, so
        // every season that can be current needs one.
        val cheat = SettingsHolder.instance.gameCore.lorviDor2Pool.first { it.season == LorviDorManager.getCurrentSeason() }
        // getPoolById receives the entry's themeReward id, and the resulting pool is turned into
        // awards shown as large nameless icons with white text.
        val poolById = SettingsHolder.instance.gameCore.getPoolById(cheat.themeReward)
        val awards = poolById.toAward()
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            awardList(
                award = awards,
                param = defaultItemParams.copy(
                    itemSize = ItemSize.HugeTalent,
                    showName = false,
                    textColor = Color.White
                )
            )

            // The discount badge comes from the sell entry with id 10011, and first throws if
            // sellPool lacks it.
            val sell = SettingsHolder.instance.gameCore.sellPool.first { it.id == 10011 }
            // Only the literal string "0" hides the badge; any other desc2 is drawn over the
            // shop_discount image.
            if (sell.desc2 != "0") {
                Box(modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(x = -Dimens.paddingLarge, y = Dimens.paddingSmall),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(AppResources.drawable.shop_discount),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.imageSmall * 1.5f))
                    StrokedText(
                        text = sell.desc2,
                        style = MaterialTheme.typography.h3,
                        modifier = Modifier.offset(y = -Dimens.textOffset)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.size(size = Dimens.paddingMedium))
        // When isFree is 1, the panel shows an exp button that opens quest 3 instead of any unlock
        // control.
        if (cheat.isFree == 1) {
            GameButton.gameButton(
                text = stringResource(AppResources.string.gain_warpass2_exp),
                buttonSize = ButtonSize.Big,
                buttonColor = ButtonColor.Orange
            ) {
                // Navigation runs in a coroutine on GameApp.globalScope because a click handler
                // has no coroutine of its own.
                GameApp.globalScope.launch {
                    NavRouter.navigateToQuest(3)
                }
            }
        } else {
            // The !! throws if stateMap2 has no entry for the current season. A true value shows
            // the unlocked text in place of the red unlock button.
            if (RewardManager.stateMap2[LorviDorManager.getCurrentSeason()]!!.value) {
                Text(text = stringResource(AppResources.string.warpass2_unlocked), style = MaterialTheme.typography.h3)
            } else {
                GameButton.gameButton(
                    text = stringResource(AppResources.string.unlock_warpass2),
                    buttonSize = ButtonSize.Big,
                    buttonColor = ButtonColor.Red
                ) {
                    // This button only sets warPass2UnlockVisible; it claims and unlocks nothing itself.
                    GameUiState.warPass2UnlockVisible.value = true
                }
            }
        }
        Spacer(modifier = Modifier.size(size = Dimens.paddingXLarge))
    }
}

/**
 * Renders one tier tile of fixed passItemSize. The whole tile is an EffectButton running callback,
 * and the same callback goes to passAwards. The level badge is pulled up above the tile's top-left
 * corner.
 */
@Composable
private fun onePassItem(cheat: LorviDor, callback: () -> Unit) {
    EffectButton(
        modifier = Modifier
            .size(Dimens.passItemSize),
        onClick = callback
    ) {
        passAwards(cheat, callback)
        VipLevel(
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(y = -Dimens.levelOffset),
            level = cheat.level,
            levelFrame = painterResource(AppResources.drawable.lorvidor_level_frame))
    }
}

/**
 * Draws one tier's contents. A tier counts as reached when the current pass id is at least the
 * tier id. With no current pass the id falls back to 0, so any tier with a positive id is
 * unreached. For example, with current pass id 5, tier 5 is reached and tier 6 is not.
 */
@Composable
private fun passAwards(cheat:LorviDor, callback: () -> Unit) {
    val playerLevel = LorviDorManager.findCurrentPass()?.id ?: 0
    val isUnlocked = playerLevel >= cheat.id
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The reward glow sits under the frame and appears only for reached tiers.
        if (isUnlocked) {
            Image(
                painter = painterResource(AppResources.drawable.lorvidor_get_reward),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Dimens.paddingTiny),
                contentScale = ContentScale.FillBounds
            )
        }
        Image(
            painter = painterResource(AppResources.drawable.lorvidor_frame),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.paddingFrame),
            contentScale = ContentScale.FillBounds,
            colorFilter = if (isUnlocked) ColorFilter.tint(ColorPalette.greenTint,
                BlendMode.SrcAtop) else null

        )
        val awards = cheat.toAward()
        // Only reached tiers hand callback to the award icons. Unreached ones leave it out, and
        // tapping them reaches the callback only through the tile's own onClick.
        if (isUnlocked) {
            awardList(
                modifier = Modifier,
                award = awards,
                param = defaultItemParams.copy(
                    showName = false,
                    textColor = Color.White,
                    callback = callback
                )
            )
        } else {
            awardList(
                modifier = Modifier,
                award = awards,
                param = defaultItemParams.copy(
                    showName = false,
                    textColor = Color.White
                )
            )
        }
        // unlockType 1 marks a free tier with a label. Every other type shows the lock while the
        // season's stateMap2 flag is false, and the !! throws if that season has no entry.
        if (cheat.unlockType == 1) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Dimens.paddingFrame),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(AppResources.drawable.common_label),
                    contentDescription = null,
                    modifier = Modifier
                        .width(Dimens.labelWidth)
                        .graphicsLayer {
                            // rotationY of 180 degrees mirrors the label horizontally so its tail
                            // points the other way.
                            rotationY = 180f
                        }
                )
                Text(
                    text = stringResource(AppResources.string.free),
                    style = MaterialTheme.typography.h5,
                    modifier = Modifier.padding(bottom = Dimens.paddingTiny)
                )
            }
        } else {
            if (!RewardManager.stateMap2[LorviDorManager.getCurrentSeason()]!!.value) {
                Image(
                    painter = painterResource(AppResources.drawable.common_lock),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .size(Dimens.lockSize)
                        .offset(x = Dimens.paddingTiny, y = -Dimens.paddingMedium)
                )
            }
        }
        if (isUnlocked) {
            val getImage = AppResources.drawable.lorvidor_get
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = Dimens.paddingCompact),
                contentAlignment = Alignment.Center
            ) {
                // The "already got" banner needs the tier to be reached and isCheatUnlocked to be
                // true. A reached tier that has not been claimed leaves this box empty.
                if (LorviDorManager.isCheatUnlocked(cheat)) {
                    Image(
                        painter = painterResource(getImage),
                        contentScale = ContentScale.FillWidth,
                        contentDescription = null,
                        modifier = Modifier.width(Dimens.imageLarge + Dimens.paddingCompact),
                    )
                    Text(text = stringResource(AppResources.string.already_got),style = MaterialTheme.typography.h3)
                }
            }
        }
    }
}

@Composable
fun renderPage() {
    val dayOfWeek = LorviDorManager.getCurrentSeason()
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // angle climbs linearly from 0 to 360 over 10000 ms, about 36 degrees per second. It restarts
    // at 0, which looks seamless because 360 and 0 degrees are the same rotation.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 10000,  // rotate speed
                easing = LinearEasing,
            )
        ),
        label = ""
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(AppResources.drawable.common_page_frame),
                contentScale = ContentScale.FillBounds
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(size = Dimens.paddingMedium))
        CurrentPass2Point(modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.size(size = Dimens.paddingCompact))
        Box(
            modifier = Modifier
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {

            Image(
                painter = painterResource(AppResources.drawable.effect_shine),
                contentDescription = null,
                modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = -Dimens.sidePanelOffset)
                    .height(Dimens.shineHeight)
                    .graphicsLayer {
                        // The shine is shifted right and up by panelShift around the same anchor
                        // the side panel uses, so it glows behind the panel. angle is read inside
                        // this layer block, so only the layer's rotation changes each frame.
                        translationX = Dimens.panelShift.toPx()
                        translationY = -Dimens.panelShift.toPx()
                        rotationZ = angle
                    }.scale(1.6f),
                contentScale = ContentScale.FillHeight
            )
            // The side panel shares the shine's alignment and x offset and is lifted by the same
            // panelShift, so the two stay centred on each other.
            currentPassItem(modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(x = -Dimens.sidePanelOffset)
                .graphicsLayer {
                    translationY = -Dimens.panelShift.toPx()
                })
            // The list keeps lorviDor2Pool order, and each LazyColumn row index is used directly
            // as an index into it.
            val lorviDorPool = SettingsHolder.instance.gameCore.lorviDor2Pool.filter { it.season == dayOfWeek }
            val listState = rememberLazyListState()
            // scroll to the first reached pass that can still be claimed
            LaunchedEffect(dayOfWeek) {
                // The target is the first tier that is reached, not yet claimed, and, for
                // unlockType 2, has the season flag set. For example, if ids 1 to 3 are reached
                // and only id 1 is claimed, the list scrolls to id 2's row. That changes if id 2
                // is unlockType 2 and the flag is off, in which case it moves on to id 3.
                val index = lorviDorPool.indexOfFirst {
                    val currentPass = LorviDorManager.findCurrentPass()
                    val playerLevel = currentPass?.id ?: 0
                    playerLevel >= it.id && !LorviDorManager.isCheatUnlocked(it) && if (it.unlockType == 2) {
                        RewardManager.stateMap2[LorviDorManager.getCurrentSeason()]!!.value
                    } else {
                        true
                    }
                }

                // indexOfFirst gives -1 when no tier qualifies, and then the list stays where it
                // is. The effect is keyed on the season, so later claims do not make it scroll
                // again.
                if (index >= 0) {
                    listState.animateScrollToItem(index)
                }
            }
            LazyColumn(
                modifier = Modifier.align(Alignment.CenterStart),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                items(lorviDorPool.size) {
                    // Only the first row gets this extra leading spacer, giving the list a top
                    // margin.
                    if (it == 0) {
                        Spacer(modifier = Modifier.size(size = Dimens.paddingMedium))
                    }
                    // The lambda ends with Unit because launch returns a Job, while onePassItem
                    // expects a () -> Unit. The checks inside read the current pass again at tap
                    // time, on the main dispatcher, so they do not rely on values captured during
                    // composition.
                    val callback = {
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            val currentPass = LorviDorManager.findCurrentPass()
                            val playerLevel = currentPass?.id ?: 0
                            // it is the row index captured when the row was composed, so it points
                            // into the lorviDorPool list of that composition.
                            if (playerLevel >= lorviDorPool[it].id) {
                                if (lorviDorPool[it].unlockType == 2 && !RewardManager.stateMap2[LorviDorManager.getCurrentSeason()]!!.value) {
                                    // Opens the unlock dialog on unlock 10011, the same id as the
                                    // discount sell entry, and throws if that unlock is missing.
                                    GameUiState.currentUnlock.value = SettingsHolder.instance.gameCore.getUnlockById(10011)
                                } else {
                                    // This branch is reached for tiers that are reached and are
                                    // either not unlockType 2 or already have the season flag set.
                                    LorviDorManager.claimAward(lorviDorPool[it])
                                }
                            } else {
                                // A tier above the current pass shows the lorvidor2_not_enough
                                // message and claims nothing.
                                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.lorvidor2_not_enough))
                            }
                        }
                        Unit
                    }
                    // Each row is a Column whose top spacer leaves room for the level badge that
                    // onePassItem draws above the tile.
                    Column(horizontalAlignment = Alignment.Start) {
                        Spacer(modifier = Modifier.size(size = Dimens.paddingMedium))
                        onePassItem(lorviDorPool[it], callback)
                    }
                }
            }
        }
        // The bottom spacer keeps the list off the lower edge of the page frame.
        Spacer(modifier = Modifier.size(size = Dimens.paddingMedium))
    }
}
