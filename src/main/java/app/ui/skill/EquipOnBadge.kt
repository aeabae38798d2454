package app.ui.skill

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.navigation.DamageNumberRes
import kotlin.math.roundToInt

/** Milliseconds each frame of a one-shot frame animation stays on screen. */
private const val FRAME_MS = 70

/**
 * Plays the frames [prefix]1..[frameCount] once, each time [show] turns true, then hides them and
 * calls [onFinish]. Used for the flash when something is equipped into a slot.
 */
@Composable
fun EquipOnBadge(modifier: Modifier, show: Boolean, frameCount: Int, prefix: String, onFinish: () -> Unit = {}) {
    if (!show) return
    val frame = remember { Animatable(1f) }
    val done = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        frame.animateTo(frameCount.toFloat(), tween(frameCount * FRAME_MS, easing = LinearEasing))
        done.value = true
        onFinish()
    }
    if (!done.value) {
        Image(painterResource(DamageNumberRes.getDrawableIdByName(prefix + frame.value.roundToInt())), null, modifier)
    }
}

object EquipOnBadge {
    /** The hero slots of the create-country screen, five a row like the skill slots. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun heroCardFlow(modifier: Modifier) =
        FlowRow(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly, maxItemsInEachRow = 5) {
            with(HeroCardComposables) { showHeroCards() }
        }
}

object EquipOverlay {
    @Composable
    fun showEquipOverlay(modifier: Modifier, equipState: Boolean, position: Int, imagePrefix: String) =
        EquipOnBadge(modifier, equipState, position, imagePrefix)

    @Composable
    fun frameAnimation(modifier: Modifier, showEquipOffAnimation: Boolean, animationType: Int, itemNameIdPrefix: String) =
        EquipOnBadge(modifier, showEquipOffAnimation, animationType, itemNameIdPrefix)
}
