/*
 * Builds the keyframe spec that shakes a role sideways when it is hit, used by the Boolean
 * transition in the battle layout. The shake lasts one AnimConfig duration and swings between
 * negative and positive shakeAmplitude.
 */
package ui.arena

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.Dimens
import speed.AnimConfig

/** 受击晃动的动画配置 */
object ShakeSpecProvider {
    /**
     * 角色受到伤害后，开始晃动
     * */
    private fun KeyframesSpec.KeyframesSpecConfig<Dp>.configureShake() {
        val animCfg = AnimConfig
        // 要持续多久
        durationMillis = animCfg.animDuration().toInt()

        // 如何移动
        val start = -Dimens.shakeAmplitude()
        val end = Dimens.shakeAmplitude()
        val zero = 0.dp
        // The keyframes make two full swings placed at eighths of the duration: with 800 ms they
        // give -amp at 100, 0 at 200, +amp at 300, 0 at 400, -amp at 500, +amp at 600 and 0 at
        // 700, then reach the target 0.dp at 800.
        start at (animCfg.animDuration() / 8).toInt() with FastOutSlowInEasing
        zero at (animCfg.animDuration() / 4).toInt() with FastOutSlowInEasing
        end at (animCfg.animDuration() * 3 / 8).toInt() with FastOutSlowInEasing
        zero at animCfg.animDuration().toInt() / 2 with FastOutSlowInEasing
        start at (animCfg.animDuration() * 5 / 8).toInt() with FastOutSlowInEasing
        end at (animCfg.animDuration() * 3 / 4).toInt() with FastOutSlowInEasing
        zero at (animCfg.animDuration() * 7 / 8).toInt() with FastOutSlowInEasing

    }

    @Composable
    fun shakeSpec(transition: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> = keyframes {
        configureShake()
    }
}
