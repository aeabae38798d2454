/*
 * Two composables display a skill. FlipView shows a front side, then flips once to a back side
 * after a delay. skillCard builds a clickable tile by stacking layers inside an EffectButton: a
 * quality frame, the cropped skill icon, an optional extra-info box, level stars, a lock, a
 * new-badge and a looping shine, with an optional two-line name underneath. Clicking hands the
 * skill to onClick, which by default stores it in GameUiState.pendingSkill.
 */
package app.ui.skill

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isTalentSkill
import com.pelsalio.core.model.skill.quality
import com.prinefen.flippable.FlipAnimationType
import com.prinefen.flippable.Flippable
import com.prinefen.flippable.FlippableController
import app.battle.GameUiState
import app.navigation.DamageNumberRes
import app.screen.background.ItemSize
import app.screen.background.getItemSizeStyle
import app.skill2.getDisplayName
import app.skill2.getQualityValue
import app.theme.ColorPalette
import theme.Dimens
import app.ui.more.Stars
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import ui.button.EffectButton

// Shows the front side and flips to the back side once [duration] ms have passed.
@Composable
fun FlipView(
    modifier: Modifier,
    duration: Long,
    front: @Composable () -> Unit,
    back: @Composable () -> Unit
) {
    // The controller is remembered so the instance the timer flips is the same one Flippable
    // observes across recompositions.
    val controller = remember { mutableStateOf(FlippableController()) }
    // Keyed on Unit, so the timer starts once when the view enters composition; a later change to
    // duration does not restart it, and leaving composition cancels the pending flip.
    LaunchedEffect(Unit) {
        delay(duration)
        controller.value.flipToBack()
    }
    // Touch flipping and auto-flip are both off, so the delayed flipToBack is the only thing that
    // turns the card; the turn itself takes 300 ms after the delay ends.
    Flippable(
        frontSide = front,
        backSide = back,
        flipController = controller.value,
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
        flipDurationMs = 300,
        flipOnTouch = false,
        flipEnabled = true,
        autoFlip = false,
        autoFlipDurationMs = 300,
        flipAnimationType = FlipAnimationType.VERTICAL_CLOCKWISE,
        onFlippedListener = { currentSide -> }
    )
}

/**
 * The default corner radius is frameSize / 12, which the icon clip uses. The default click action
 * ignores its argument and writes the captured skill to GameUiState.pendingSkill.
 */
@Composable
fun skillCard(
    modifier: Modifier = Modifier,
    skill: Skill,
    size: ItemSize = ItemSize.Large,
    showName: Boolean = true,
    showNum: Boolean = false,
    color: Color = Color.Black,
    filter: ColorFilter? = null,
    iconRes: Int? = null,
    showLocked: Boolean = false,
    showNew: Boolean = false,
    showStars: Boolean = true,
    shine: Boolean = false,
    shape: Shape = RoundedCornerShape(size.frameSize / 12),
    onClick: (Skill) -> Unit = { GameUiState.pendingSkill.value = skill }
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EffectButton(
            onClick = { onClick.invoke(skill) },
        ) {
            // The frame comes from the skill's quality unless iconRes overrides it; it sets the
            // full frameSize footprint that later layers sit on.
            Image(
                painterResource(iconRes ?: skill.getQualityValue()),
                null,
                Modifier.size(size.frameSize)
            )
            // The icon drawable is looked up by the skill's icon name and drawn at the smaller
            // iconSize, cropped to the shape; filter lets callers tint or mute it.
            Image(
                painter = painterResource(DamageNumberRes.getDrawableIdByName(skill.icon)),
                contentDescription = skill.getDisplayName(),
                modifier = Modifier.size(size.iconSize).clip(shape),
                contentScale = ContentScale.Crop,
                colorFilter = filter
            )
            // The info box is skipped entirely for an empty string, so no faint background
            // appears.
            if (skill.extraInfo.isNotEmpty()) {
                Box(
                    modifier = Modifier.background(ColorPalette.overlayFaint).padding(Dimens.infoPadding()),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = skill.extraInfo,
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // Adventure and talent skills never show stars, even when showStars is true. For other
            // skills the stars are iconSize / 5 in size, with bottom padding of iconSize / 12.
            if (!skill.isAdventure() && !skill.isTalentSkill() && showStars)
                Stars(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = size.iconSize / 12),
                    skill.level,
                    size.iconSize / 5
                )
            // The lock is drawn after the icon and stars, so it covers them at half the frame
            // size.
            if (showLocked) {
                Image(
                    painterResource(R.drawable.common_lock),
                    stringResource(R.string.locked),
                    Modifier.size(size.frameSize / 2)
                )
            }

            // The badge needs both the caller's showNew and the skill's own new flag.
            if (showNew && skill.new) {
                Image(
                    painterResource(R.drawable.red_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(Dimens.badgeSize)
                )
            }

            // The shine only runs for quality 3 and above. The value rises linearly from 1 to 50
            // over 1600 ms and restarts, so each unit lasts about 33 ms. Values up to about 15.5
            // round to 15 or less, which covers about 14.5 of 49 units, or about 470 ms of shine
            // followed by about 1130 ms of pause.
            if (shine && quality(skill) >= 3) {
                val infiniteTransition = rememberInfiniteTransition("")
                val state by infiniteTransition.animateFloat(
                    initialValue = 1f,
                    targetValue = 50f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1600, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart,
                    ),
                    label = ""
                )
                // Only frames 1..15 exist; the rest of the cycle shows nothing.
                if (state.roundToInt() <= 15)
                    // The rounded value picks the frame by name, for example 7 gives
                    // "rewarditem_7". It is scaled 1.3x so it spills past the frame edge.
                    Image(
                        painterResource(DamageNumberRes.getDrawableIdByName("rewarditem_" + state.roundToInt())),
                        contentDescription = null,
                        modifier = Modifier
                            .size(size.frameSize).scale(1.3f)
                    )
            }
        }
        if (showName) {
            Spacer(Modifier.size(Dimens.nameSpacing))
            // Fixing the text at two lines keeps tiles in a row the same height. With showNum, a
            // name "Fire" and a num of 3 give "Firex3".
            Text(
                text = if (showNum) "${skill.name}x${skill.num}" else skill.name,
                color = color,
                style = size.getItemSizeStyle(),
                textAlign = TextAlign.Center,
                minLines = 2,
                maxLines = 2
            )
        }
    }
}
