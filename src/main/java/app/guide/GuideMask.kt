/*
 * Draws the tutorial's guide overlays: GuideMask reads TutorialState.stage and, only while
 * TutorialState.hintShown is true, picks the spotlight targets, the hint string and the layout
 * settings for stages 0 to 9 and 15, then hands them to GuideSpotlightOverlay. GuidePointAndText
 * draws a bobbing hand icon and a framed hint text in one of three arrangements. Its positions
 * come from the GraphicsLayerScope helpers at the top, which add theme offsets, nullable overrides
 * and the shared animation value. FreeGuide wraps GuidePointAndText in a full-screen tappable
 * mask. The private functions at the end route taps to TutorialState, SettingsHolder and
 * GameUiState.
 */
package app.guide

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.battle.BattleViewModel
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.state.TutorialState
import app.theme.guideDownHandHeight
import app.theme.guideDownOffset
import app.theme.guideEdgeOffset
import app.theme.guideFrameLift
import app.theme.guideHandOffset
import app.theme.ColorPalette
import app.theme.guideMenuOffset
import app.theme.guideNoHandSpace
import app.theme.guidePadding
import app.theme.guideTopPadding
import app.theme.guideUpHandHeight
import app.theme.paddingNone
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.music.SoundEffect
import sound.SoundPlayer

/**
 * Places the upward hand: Y starts from upOffsetDp, or -guideHandOffset when it is null, then adds
 * the raw animation value in pixels and guideIconOffset. X adds verticalOffsetDp (or
 * guideEdgeOffset) to guideDialogOffset. For example, at density 2 with upOffsetDp = 10.dp, a hand
 * value of -20f and guideIconOffset = 0.dp, translationY is 20 - 20 + 0 = 0 px.
 */
fun GraphicsLayerScope.applyUpHandPointerLayer(
    upOffsetDp: Dp?,
    hand01Y: Animatable<Float, AnimationVector1D>,
    guideIconOffset: Dp,
    verticalOffsetDp: Dp?,
    guideDialogOffset: Dp,
): Unit {
    // toPx works here because GraphicsLayerScope is a Density, so these pixel values follow the
    // screen density, while hand01Y.value is already in pixels.
    translationY = (upOffsetDp?.toPx() ?: -guideHandOffset.toPx()) +
        hand01Y.value + guideIconOffset.toPx()
    translationX = (verticalOffsetDp ?: guideEdgeOffset).toPx() + guideDialogOffset.toPx()
    // With clip off, the icon can still draw past its own bounds while it is shifted and bobbing.
    clip = false
}

/**
 * Uses the same base Y as the pointer so the frame moves with it, then lifts it by guideFrameLift.
 * It takes no animation value, so the text stays still while the hand bobs.
 */
fun GraphicsLayerScope.applyUpHandFrameLayer(
    upOffsetDp: Dp?,
    guideBarCenterHand2Vertical: Dp,
    guideBarCenterHand2Horizontal: Dp,
): Unit {
    translationY = (upOffsetDp?.toPx() ?: -guideHandOffset.toPx()) +
        -guideFrameLift.toPx() + guideBarCenterHand2Vertical.toPx()
    translationX = guideBarCenterHand2Horizontal.toPx()
}

/**
 * For the downward layout the frame gets only the two extra shifts, with no theme base offset.
 */
fun GraphicsLayerScope.applyDownHandFrameLayer(
    guideBarCenterHand2Horizontal: Dp,
    guideBarCenterHand2Vertical: Dp,
): Unit {
    translationX = guideBarCenterHand2Horizontal.toPx()
    translationY = guideBarCenterHand2Vertical.toPx()
}

/**
 * Places the downward hand: X is downOffsetDp (or guidePadding) plus offsetX. Y is guideHandOffset
 * plus the bobbing value plus guideDialogOffset. The animation runs from 0 to -20 px, so the hand
 * moves up to 20 px toward the text above it and back.
 */
fun GraphicsLayerScope.applyDownHandIconLayer(
    downOffsetDp: Dp?,
    offsetX: Dp,
    hand01Y: Animatable<Float, AnimationVector1D>,
    guideDialogOffset: Dp,
): Unit {
    translationX = (downOffsetDp ?: guidePadding).toPx() + offsetX.toPx()
    translationY = guideHandOffset.toPx() + hand01Y.value + guideDialogOffset.toPx()
    clip = false
}

/**
 * The frame of the hand-less layout: X comes only from guideBarCenterHand1Horizontal, and Y is
 * downOffsetDp (or -guideEdgeOffset when it is null) plus guideDialogOffset.
 */
fun GraphicsLayerScope.applyNoHandFrameLayer(
    guideBarCenterHand1Horizontal: Dp,
    downOffsetDp: Dp?,
    guideDialogOffset: Dp,
): Unit {
    translationX = guideBarCenterHand1Horizontal.toPx()
    translationY = (downOffsetDp ?: -guideEdgeOffset).toPx() + guideDialogOffset.toPx()
}

/**
 * 流程引导条
 */
@Composable
fun GuideMask() {
    // Reading the stage through the delegate makes this composable recompose when the tutorial
    // stage changes.
    val state by TutorialState.stage
    // Nothing is drawn unless the hint flag is set, and this check runs before any stage lookup.
    if (!TutorialState.hintShown.value) return
    // Maps each stage to the UI elements it highlights. Stages 10 to 14 and any other value return
    // here, so those stages show no mask.
    val targets = when (state) {
        0 -> listOf(
            GuideTarget.HomeStartGame,
        )
        // Stage 1 highlights three targets at once, as does stage 8 below. Every other stage has a
        // single target.
        1 -> listOf(
            GuideTarget.CreateInitAllyCards,
            GuideTarget.CreateInitSkillCards,
            GuideTarget.CreateInitHeroCards,
        )
        2 -> listOf(
            GuideTarget.CreateStartGame,
        )
        3 -> listOf(
            GuideTarget.CountryProperties,
        )
        4 -> listOf(
            GuideTarget.CurrentElements,
        )
        5 -> listOf(
            GuideTarget.BottomMenu,
        )
        6 -> listOf(
            GuideTarget.EventChoiceCards,
        )
        7 -> listOf(
            GuideTarget.EventYearLabel,
        )
        8 -> listOf(
            GuideTarget.EventChoiceCard1,
            GuideTarget.EventChoiceCard2,
            GuideTarget.EventChoiceCard3,
        )
        9 -> listOf(
            GuideTarget.BottomAllies,
        )
        15 -> listOf(
            GuideTarget.BattleEmptySlot,
        )
        else -> return
    }
    // Covers the same stages as the target list. Note that stage 15 uses guide15, directly after
    // guide10 for stage 9.
    val text = when (state) {
        0 -> stringResource(R.string.guide1)
        1 -> stringResource(R.string.guide2)
        2 -> stringResource(R.string.guide3)
        3 -> stringResource(R.string.guide4)
        4 -> stringResource(R.string.guide5)
        5 -> stringResource(R.string.guide6)
        6 -> stringResource(R.string.guide7)
        7 -> stringResource(R.string.guide8)
        8 -> stringResource(R.string.guide9)
        9 -> stringResource(R.string.guide10)
        15 -> stringResource(R.string.guide15)
        else -> return
    }
    // Chooses the arrow style, offsets and callbacks per stage. Stages 1 and 3 to 8 give both
    // onDismiss and onConfirm to goNextFromFreeGuide. Stages 0, 2, 9 and 15 set only onDismiss,
    // each with its own action.
    when (state) {
        0 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.DOWN_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterOffsetUp = guideDownOffset,
            onDismiss = { startGameFromGuide() },
        )
        1 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.NO_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterHand3 = TooltipPlacement.Bottom,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        2 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.DOWN_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterOffsetUp = guideDownOffset,
            onDismiss = { invokeSecondaryGuideAction() },
        )
        // Stages 3, 4 and 7 share the up-hand layout and differ only in guideBarCenterHand3Offset
        // (48, 128 and 48 dp), guideBarCenterOffsetUp (24, 24 and 0 dp) and
        // guideBarCenterHand2Horizontal (76, 84 and 84 dp).
        3 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.UP_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterHand3Offset = 48.dp,
            guideBarCenterOffsetUp = 24.dp,
            guideBarCenterHand2Horizontal = 76.dp,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        4 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.UP_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterHand3Offset = 128.dp,
            guideBarCenterOffsetUp = 24.dp,
            guideBarCenterHand2Horizontal = 84.dp,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        5 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.DOWN_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterOffsetUp = guideMenuOffset,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        // Stage 6 drops the top padding to paddingNone and uses a negative
        // guideBarCenterHand3Offset of -104 dp. Stage 8 uses the same -104 dp offset but keeps
        // guideTopPadding.
        6 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.UP_HAND,
            guideBarTopPadding = paddingNone,
            guideBarCenterHand3Offset = (-104).dp,
            guideBarCenterOffsetUp = 18.dp,
            guideBarCenterHand2Horizontal = 88.dp,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        7 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.UP_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterHand3Offset = 48.dp,
            guideBarCenterOffsetUp = 0.dp,
            guideBarCenterHand2Horizontal = 84.dp,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        8 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.UP_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterHand3Offset = (-104).dp,
            guideBarCenterOffsetUp = 18.dp,
            guideBarCenterHand2Horizontal = 88.dp,
            onDismiss = ::goNextFromFreeGuide,
            onConfirm = ::goNextFromFreeGuide,
        )
        // Stages 9 and 15 share the down-hand layout and differ only in the horizontal shift (-24
        // dp versus -28 dp) and the action run on dismiss.
        9 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.DOWN_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterOffsetUp = 60.dp,
            guideBarCenterHand2Horizontal = (-24).dp,
            onDismiss = { enableBottomAlliesGuide() },
        )
        15 -> GuideSpotlightOverlay(
            targets = targets,
            text = text,
            arrowDirection = ArrowDirection.DOWN_HAND,
            guideBarTopPadding = guideTopPadding,
            guideBarCenterOffsetUp = 60.dp,
            guideBarCenterHand2Horizontal = (-28).dp,
            onDismiss = { invokeBattleEmptySlotAction() },
        )
    }
}

/**
 * Shows a hint with the default up-hand layout on a dimmed full-screen layer. Only handOffsetX and
 * offsetY can be set, and all the extra shifts stay at paddingNone.
 */
@Composable
fun FreeGuide(text: String, handOffsetX: Dp? = null, offsetY: Dp? = null) {
    // Tapping anywhere on the mask moves the guide on
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable { goNextFromFreeGuide() }
            .background(ColorPalette.guideMaskColor)
            .padding(guidePadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Two equal-weight spacers split the free height evenly, so the hand and text sit at the
        // vertical centre.
        Spacer(modifier = Modifier.weight(1f))
        GuidePointAndText(text = text, handOffsetX = handOffsetX, offsetY = offsetY)
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun GuidePointAndText(
    text: String,
    handType: ArrowDirection = ArrowDirection.UP_HAND,
    handOffsetX: Dp? = null,
    offsetY: Dp? = null,
    handExtraX: Dp = paddingNone,
    handExtraY: Dp = paddingNone,
    textExtraX: Dp = paddingNone,
    textExtraY: Dp = paddingNone,
) {
    // Kept with remember so the animation state and its current value survive recomposition. It
    // starts at 0 px.
    val handOffset = remember { Animatable(0f) }
    // Bob the hand icon up and down
    LaunchedEffect(Unit) {
        // Animates to -20 and back, 500 ms per leg. Because the repeat mode is Reverse and the
        // iteration count is odd, the value settles at -20 after about 500 seconds.
        // LaunchedEffect(Unit) starts this once when the composable enters and cancels it when it
        // leaves.
        handOffset.animateTo(
            -20f,
            animationSpec = repeatable(
                iterations = 999,
                animation = tween(durationMillis = 500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        )
    }
    // UP_HAND puts the hand above the text, DOWN_HAND puts the text above the hand, and NO_HAND
    // shows only the text after a blank space.
    when (handType) {
        ArrowDirection.UP_HAND -> {
            Image(
                painter = painterResource(R.drawable.guide_icon),
                contentDescription = "",
                modifier = Modifier
                    .height(guideUpHandHeight)
                    .graphicsLayer {
                        // offsetY feeds the base Y and handOffsetX feeds the X slot named
                        // verticalOffsetDp. handExtraY and handExtraX fill the icon and dialog
                        // offsets.
                        applyUpHandPointerLayer(offsetY, handOffset, handExtraY, handOffsetX, handExtraX)
                    },
                contentScale = ContentScale.FillHeight,
            )
            Spacer(modifier = Modifier.size(guidePadding))
            Text(
                text = text,
                modifier = Modifier
                    .graphicsLayer { applyUpHandFrameLayer(offsetY, textExtraY, textExtraX) }
                    .paint(
                        painterResource(R.drawable.dialog_frame),
                        contentScale = ContentScale.FillBounds,
                    )
                    .padding(guidePadding),
                color = Color.Black,
                style = MaterialTheme.typography.h3,
            )
        }
        ArrowDirection.DOWN_HAND -> {
            Text(
                text = text,
                modifier = Modifier
                    .graphicsLayer { applyDownHandFrameLayer(textExtraX, textExtraY) }
                    .paint(
                        painterResource(R.drawable.dialog_frame),
                        contentScale = ContentScale.FillBounds,
                    )
                    .padding(guidePadding),
                color = Color.Black,
                style = MaterialTheme.typography.h3,
            )
            // Fixed gap between the text frame and the hand. Translations inside the graphics
            // layer do not change this layout space.
            Spacer(modifier = Modifier.size(guidePadding))
            Image(
                painter = painterResource(R.drawable.guide_icon2),
                contentDescription = "",
                modifier = Modifier
                    .height(guideDownHandHeight)
                    .graphicsLayer {
                        // handOffsetX is the base X, handExtraX is added to it, and handExtraY
                        // adds to the Y after the bobbing value.
                        applyDownHandIconLayer(handOffsetX, handExtraX, handOffset, handExtraY)
                    },
                contentScale = ContentScale.FillHeight,
            )
        }
        ArrowDirection.NO_HAND -> {
            // Reserves the space a hand would take, so the text sits about where it would in the
            // hand layouts.
            Spacer(modifier = Modifier.size(guideNoHandSpace + guidePadding))
            Text(
                text = text,
                modifier = Modifier
                    .graphicsLayer { applyNoHandFrameLayer(textExtraX, offsetY, textExtraY) }
                    .paint(
                        painterResource(R.drawable.dialog_frame),
                        contentScale = ContentScale.FillBounds,
                    )
                    .padding(guidePadding),
                color = Color.Black,
                style = MaterialTheme.typography.h3,
            )
        }
    }
}

/**
 * Used only by stage 0, whose dismiss starts a new game through the shared SettingsHolder
 * instance.
 */
private fun startGameFromGuide() {
    SettingsHolder.getInstance().startNewGame()
}

/**
 * Shared by the FreeGuide tap and most stages. It plays a click sound and then lets TutorialState
 * decide whether the stage actually advances.
 */
private fun goNextFromFreeGuide() {
    SoundPlayer.playEffect(SoundEffect.Click)
    TutorialState.advanceStageIfNeeded()
}

/**
 * Stage 9's dismiss locks the game UI first, then advances the stage without the conditional check
 * used by goNextFromFreeGuide, and plays no sound.
 */
private fun enableBottomAlliesGuide() {
    GameUiState.locked.value = true
    TutorialState.advanceStage()
}

/**
 * Runs whatever confirm callback TutorialState holds at the moment. When it is null, dismissing
 * stage 15 does nothing.
 */
private fun invokeBattleEmptySlotAction() {
    TutorialState.onConfirmed?.invoke()
}

/**
 * Runs whatever dismiss callback TutorialState holds at the moment for stage 2. When it is null,
 * nothing happens.
 */
private fun invokeSecondaryGuideAction() {
    TutorialState.onDismissed?.invoke()
}
