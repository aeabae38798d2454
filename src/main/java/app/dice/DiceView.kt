/*
 * Shows a tappable dice image that animates a roll. A remembered int holds the rolled face, with 0
 * meaning not rolled or being reset. Changing it drives an int animation whose frame value picks
 * the drawable. Tapping calls rollDice, which zeroes the face and then sets a new one, so the
 * animation replays from frame 1.
 */
package app.dice

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.navigation.DamageNumberRes
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.button.EffectButton

@Composable
fun DiceView(
    modifier: Modifier,
    autoRoll: Boolean = true,
    onEachFrame: () -> Unit
) {
    val diceState = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        // Roll once right after the view first appears
        if (autoRoll) {
            delay(10)
            diceState.intValue = RANDOM.nextIntClosure(1, 6)
        }
    }
    val scope = rememberCoroutineScope()
    // Animation frame: 1..19 are the rolling frames, 20..22 settle on the rolled face
    val state = animateIntAsState(
        if (diceState.intValue > 0) {
            22
        } else {
            1
        },
        tween(if (diceState.intValue != 0) 500 else 0, 0, FastOutLinearInEasing),
        "",
        null
    )
    // For example, with face 4, frame 12 loads "dice_12" and frame 21 loads "dice_4_2". A face of
    // 0 shows the static icon.
    val iconId =
        if (diceState.intValue > 0) if (state.value <= 19) DamageNumberRes.getDrawableIdByName("dice_" + state.value) else DamageNumberRes.getDrawableIdByName(
            "dice_" + diceState.intValue + "_" + (state.value - 19)
        ) else R.drawable.dice_icon
    EffectButton(
        modifier = modifier.width(Dimens.diceViewWidth()), onClick = {
            rollDice(scope, diceState)
        }
    ) {
        // This callback runs on each recomposition of the button content while a face is set.
        if (diceState.intValue > 0) {
            onEachFrame()
        }
        Image(
            painterResource(iconId),
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd),
            contentDescription = stringResource(R.string.random_country_name),
            contentScale = ContentScale.FillWidth
        )
    }
}

private fun rollDice(scope: CoroutineScope, state: MutableIntState) {
    scope.launch {
        // Zeroing first matters: if two rolls in a row both targeted frame 22 directly, the
        // animation would not replay.
        state.intValue = 0
        delay(10)
        state.intValue = RANDOM.nextIntClosure(1, 6)
    }
}
