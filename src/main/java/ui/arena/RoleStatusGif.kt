/*
 * Picks a frame-by-frame effect animation for a role from its current action states and plays it
 * as a numbered drawable sequence. Each effect is a pair of drawable name prefix and frame count;
 * drawRoleStatus chooses one pair by a fixed priority of state checks, animates an integer toward
 * the frame count, and builds the drawable name from prefix plus frame number. While the role is
 * attacking, the frame stays at 1 and applyGraphicsLayer moves the image by the animated value
 * instead.
 */
package ui.arena

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.navigation.DamageNumberRes
import theme.Dimens
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import speed.AnimConfig

// 作为被攻击者的效果
val beingAttackEffects = hashMapOf(
    DamageType.DamageType1 to Pair("attack1_", 6),
    DamageType.DamageType2 to Pair("attack2_", 22),
    DamageType.DamageType3 to Pair("attack3_", 18),
    DamageType.DamageType4 to Pair("attack4_", 12),
    DamageType.DamageType5 to Pair("attack5_", 10),
)
// 被加血的效果
val healEffect = Pair("hot_", 11)
/**
 * Chosen for heals whose status is flagged as life steal.
 */
val bloodEffect = Pair("blood_", 7) // 吸血
val dispelEffect = Pair("dispel_", 6)
val deadEffect = Pair("dead_", 8)

@Composable
fun drawRoleStatus(role: Role) {
    // Checks run in a fixed order, attacked, healed, buffed, dispelled, dead, and only the first
    // matching state picks the effect; an attack whose damage type has no map entry yields null,
    // so nothing is drawn.
    val pair = if (role.hasState(ActionStateType.BeingAttack)) {
        role.stateList.firstOrNull { it.type == ActionStateType.BeingAttack }?.damage?.type?.let {
            beingAttackEffects[it]
        }
    } else if (role.hasState(ActionStateType.BeingHeal)) {
        // A heal with no result or status still falls back to the plain heal effect.
        role.stateList.firstOrNull { it.type == ActionStateType.BeingHeal }?.healResult?.healStatus?.let {
            if (it.isSuckBlood) {
                bloodEffect
            } else {
                healEffect
            }
        } ?: healEffect
    } else if (role.hasState(ActionStateType.BeingBuff)) {
        // A buff shows its own effect only when its prefix is not blank or "0" and its frame count
        // is positive; otherwise nothing is drawn.
        role.stateList.firstOrNull { it.type == ActionStateType.BeingBuff }?.buff?.takeIf {
            it.targetEffect.isNotBlank() && it.targetEffect != "0" && it.targetEffectNum > 0
        }?.run {
            Pair(targetEffect, targetEffectNum)
        }
    } else {
        if (role.hasState(ActionStateType.BeingDispel)) {
            dispelEffect
        } else if (role.hasState(ActionStateType.Death)) {
            deadEffect
        } else {
            null
        }
    }

    // With no effect the target is 1 and the duration 0, so the counter snaps back and the next
    // effect animates up from frame 1 to its frame count.
    val animateTargetValue = pair?.second ?: 1
    val isDoingAttack = role.hasState(ActionStateType.DoAttack)
    val animateState = animateIntAsState(
        targetValue = animateTargetValue,
        animationSpec = TweenSpec(
            durationMillis = pair?.run { AnimConfig.animDuration().toInt() } ?: 0,
            delay = 0,
            easing = FastOutLinearInEasing
        ),
        label = ""
    )

    pair?.let {
        val currentFrame = if (isDoingAttack) {
            1
        } else {
            // Capped at this effect's frame count, so a counter left higher by a longer effect
            // never names a missing frame; going from 22 frames to 6 shows frame 6 until the value
            // falls below it.
            animateState.value.coerceAtMost(it.second)
        }
        // The prefix and frame are joined, e.g. "attack1_" at frame 3 gives "attack1_3".
        Image(
            painter = painterResource(DamageNumberRes.getDrawableIdByName("${it.first}${currentFrame}")),
            contentDescription = null,
            modifier = Modifier.size(Dimens.effectGifWidth(), Dimens.effectGifHeight())
                .applyGraphicsLayer(isDoingAttack, role, animateState),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Only an attacking role gets a transform; otherwise the image draws in place.
 */
private fun Modifier.applyGraphicsLayer(
    isDoingAttack: Boolean,
    role: Role,
    animateState: State<Int>
) = graphicsLayer {
    if (isDoingAttack) {
        // 攻击时按帧位移，敌方向下并翻转
        translationY = if (role.isPlayerSide()) {
            animateState.value * -Dimens.effectOffsetStep().toPx()
        } else {
            animateState.value * Dimens.effectOffsetStep().toPx()
        }
        if (!role.isPlayerSide()) {
            rotationX = 180f
        }
        // Clipping is off so the shifted image can draw outside its own bounds.
        clip = false
    }
}
