/*
 * Plays frame-by-frame and sliding effects driven by global Compose state holders. Putting a
 * (drawable prefix, frame count) pair into newTurnEffect or dialogUpgradeEffect makes the matching
 * composable step an integer from 1 up to the count. At each step it shows the drawable named
 * prefix plus frame, then clears the holder when the animation ends. flashEffect sets a holder,
 * and setting drawCardSkill makes FullScreenDrawCardEffect slide the skill's card across the
 * screen until the animation clears it.
 */
package app.screen.effect

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.screen.background.CardSize
import app.sensor.ShadowedView
import theme.Dimens
import app.navigation.DensityUtil
import app.navigation.DamageNumberRes
import app.ui.skill.singleDetailSkillCard
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.skill.Skill
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import speed.AnimConfig

/**
 * Control points (0,1) and (1,0) make progress rise quickly, level off midway, then rise quickly
 * again; in this file it shapes only the draw-card slide.
 */
val easeIn: Easing = CubicBezierEasing(0f, 1f, 1f, 0f)

// 回合特效
val newTurnEffect = mutableStateOf<Pair<String, Int>?>(null)

// 升级对话框特效
val dialogUpgradeEffect = mutableStateOf<Pair<String, Int>?>(null)

val turnNumber = mutableStateOf<Int>(0)

// 特效10
val effect10 = Pair("effect10_", 16)

// 特效11
val effect11 = Pair("effect11_", 6)

/**
 * Each pair is a drawable-name prefix and the last frame number; frames are looked up as the
 * prefix followed by 1 through that number.
 */
val starupEffect = Pair("starup_", 9)

val effect4 = Pair("effect4_", 33)

val effect9 = Pair("effect9_", 9)

/**
 * Clearing first means setting the same pair again still changes the state and restarts the
 * animation. The 200 ms gap lets the composable snap its frame back to 1. It runs in the app-wide
 * scope so callers need not suspend.
 */
fun flashEffect(state: MutableState<Pair<String, Int>?>, effect: Pair<String, Int>) {
    GameApp.globalScope.launch {
        state.value = null
        delay(200)
        state.value = effect
    }
}

@Composable
fun DialogUpgradeEffect(modifier: Modifier) {
    // While an effect is set, the target is its frame count, reached linearly in 500 ms. For
    // example, starup_ steps 1 to 9, about 62 ms per frame. When it finishes, the listener clears
    // the state, which hides the image and snaps the target back to 1 with zero duration, ready
    // for the next run.
    val animateProgress by animateIntAsState(
        targetValue = dialogUpgradeEffect.value?.second ?: 1,
        animationSpec = TweenSpec<Int>(if (dialogUpgradeEffect.value != null) 500 else 0, easing = LinearEasing),
        label = "",
        finishedListener = {
            dialogUpgradeEffect.value = null
        }
    )

    dialogUpgradeEffect.value?.let {
        // The drawable name is the prefix plus the current frame, for example effect10_7.
        Image(
            painter = painterResource(DamageNumberRes.getDrawableIdByName("${it.first}${animateProgress}")),
            contentDescription = null,
            modifier = modifier.width(Dimens.upgradeEffectWidth),
            contentScale = ContentScale.FillWidth
        )
    }
}

val drawCardSkill = mutableStateOf<Skill?>(null)

suspend fun setDrawCardSkill(skill: Skill) {
    drawCardSkill.value = skill
}

/**
 * 全屏抽卡特效
 */
@Composable
fun FullScreenDrawCardEffect() {
    // Progress runs 0 to 2 over AnimConfig.longDuration(). translationX is the screen width times
    // (1 - progress), so at 0 the card sits one width off to the right, at 1 it is centred, and at
    // 2 it is one width off to the left. When the slide ends, the listener clears the skill and
    // removes the overlay.
    val animateProgress by animateFloatAsState(
        targetValue = if (drawCardSkill.value != null) 2f else 0f,
        animationSpec = TweenSpec(if (drawCardSkill.value != null) AnimConfig.longDuration().toInt() else 0,
            easing = easeIn),
        label = "",
        finishedListener = {
            drawCardSkill.value = null
        }
    )
    if (drawCardSkill.value != null) {
        // The empty click handler consumes taps so content behind the overlay cannot be touched
        // while the card is shown.
        Box(modifier = Modifier
            .fillMaxSize()
            .clickable {}
            .padding(bottom = Dimens.drawCardEffectBottomPadding),
            contentAlignment = Alignment.BottomCenter) {
            Column(
                modifier = Modifier.graphicsLayer {
                    translationX =
                        (DensityUtil.getScreenWidthPx() * (1f - animateProgress))
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                drawCardSkill.value?.let {
                    ShadowedView(
                        modifier = Modifier.scale(0.6f),
                        cardSize = CardSize.Large,
                        content = {
                            singleDetailSkillCard(
                                Modifier,
                                CardSize.Large,
                                it
                            )
                        }
                    )
                }
                Text(
                    stringResource(R.string.effecting),
                    modifier = Modifier
                        .graphicsLayer {
                            // Raises the text by effectTextOffset converted to pixels. It is
                            // applied only when drawing, so the column's layout is unchanged.
                            translationY = -Dimens.effectTextOffset.toPx()
                        },
                    style = MaterialTheme.typography.h1
                )
            }

        }
    }

}

@Composable
fun NewTurnEffect() {
    // Same frame stepping as the upgrade dialog but over 350 ms. For example, effect11_ steps from
    // 1 to 6 in five steps of 70 ms each.
    val animateProgress by animateIntAsState(
        targetValue = newTurnEffect.value?.second ?: 1,
        animationSpec = TweenSpec<Int>(if (newTurnEffect.value != null) 350 else 0, easing = LinearEasing),
        label = "",
        finishedListener = {
            newTurnEffect.value = null
        }
    )

    newTurnEffect.value?.let {
        Image(
            painter = painterResource(DamageNumberRes.getDrawableIdByName("${it.first}${animateProgress}")),
            contentDescription = null,
            modifier = Modifier
                .width(Dimens.turnEffectWidth)
                .graphicsLayer {
                    // Turns off clipping on this layer, so its content may draw outside the layout
                    // bounds.
                    this.clip = false
                },
            contentScale = ContentScale.FillWidth
        )
    }
}
