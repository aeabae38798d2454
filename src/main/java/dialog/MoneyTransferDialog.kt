/*
 * Shows a dialog for trading keys for diamonds, and it is drawn only while the switch state is
 * true. A slider picks a whole number of keys, from zero up to the current key balance. Preview
 * texts show that count and the diamonds it yields by integer division at the configured rate. The
 * exchange button passes the rate and the shared slider state to onExchange, which checks the
 * amount and the balance again, updates RewardManager, shows a snack message and resets the
 * slider. Dismissing the dialog clears the switch through hideDialog.
 */
package dialog

import app.battle.SettingsHolder
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.award.SaltedFloatState
import app.battle.SnackMessages
import app.gift.GiftPoolManager
import app.reward.RewardManager
import app.theme.ColorPalette
import theme.Dimens
import ui.button.ButtonColor
import ui.button.gameButton
import app.screen.background.CurrentKeyPoint
import app.screen.background.CurrentDiamondPoint

@Composable
fun MoneyTransferDialog(switch: MutableState<Boolean>) {
    // Returning before remember means the slider state leaves composition while the dialog is
    // hidden, so each reopening starts with a new state.
    if (!switch.value) return
    // Holds the selected key count as a float because Slider works in floats, and every slider
    // write is cut down to a whole number.
    val showType = remember { SaltedFloatState() }
    // Runs once each time this state enters composition, so the selection starts at zero.
    LaunchedEffect(Unit) {
        showType.value = 0f
    }
    CommonDialog(
        backgroundRes = R.drawable.common_big_pad2,
        onDismiss = { hideDialog(switch) },
    ) {
        // Read again on each recomposition and used as an integer divisor here and in onExchange,
        // so it must be positive.
        val keyToDiamondRate =
            SettingsHolder.instance.gameCore.keyToDiamondRate
        Column(
            modifier = Modifier.offset(y = -Dimens.dialogContentOffset).fillMaxSize()
                .padding(horizontal = Dimens.dialogHorizontalPadding),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // Shows the current key and diamond balances, aligned right; both are clickable.
            Row(
                modifier = Modifier.fillMaxWidth().padding(end = Dimens.paddingMedium),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                CurrentKeyPoint(
                    modifier = Modifier.padding(start = Dimens.pointPadding),
                    enableClick = true
                )

                CurrentDiamondPoint(
                    modifier = Modifier.padding(start = Dimens.pointPadding),
                    enableClick = true
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.common_key),
                        contentDescription = stringResource(R.string.key_title),
                        modifier = Modifier.size(Dimens.iconSize)
                    )
                    // The integer part of the selection is the number of keys that onExchange will
                    // deduct.
                    Text(
                        "${showType.value.toInt()}${stringResource(R.string.key_title)}",
                        color = Color.Black,
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.iconSpacing))
                Image(
                    painter = painterResource(R.drawable.common_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize)
                )
                Spacer(modifier = Modifier.size(Dimens.iconSpacing))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.common_medal),
                        contentDescription = stringResource(R.string.diamond_title),
                        modifier = Modifier.size(Dimens.iconSize)
                    )
                    // Integer division drops the remainder: 25 keys at a rate of 10 previews 2
                    // diamonds, and all 25 keys are still deducted.
                    Text(
                        "${(showType.value.toInt() / keyToDiamondRate).toString()}${
                            stringResource(
                                R.string.diamond_title
                            )
                        }",
                        color = Color.Black,
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The upper bound follows the live key balance, so with zero keys the range is
                // 0f..0f. Truncating in onValueChange keeps the preview and the deduction on the
                // same whole number.
                Slider(
                    value = showType.value,
                    onValueChange = { showType.value = it.toInt().toFloat() },
                    modifier = Modifier.size(Dimens.sliderWidth, Dimens.sliderHeight),
                    valueRange = 0f..RewardManager.keys.value.toFloat(),
                    colors = SliderDefaults.colors(
                        thumbColor = ColorPalette.textPale,
                        disabledThumbColor = ColorPalette.textPale,
                        activeTrackColor = ColorPalette.black,
                        inactiveTrackColor = ColorPalette.black,
                    ),
                )
            }
            // Enabled only when at least one key is selected, though onExchange still checks the
            // amount itself.
            gameButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.exchange),
                enable = showType.value.toInt() > 0,
                buttonColor = ButtonColor.Orange,
                onClick = { onExchange(keyToDiamondRate,showType) },
            )
            Spacer(modifier = Modifier.size(Dimens.paddingMedium))
        }
    }
}

// Converts the selected amount of keys into diamonds at the configured rate.
private fun onExchange(
    keyToDiamondRate: Int,
    showType: SaltedFloatState
) {
    // A selection below one key only shows a hint and changes no balance.
    if (showType.value.toInt() <= 0) {
        SnackMessages.showSnackMessage(
            GameApp.instance.getWrapString(
                R.string.select_exchange_num_tips
            )
        )
        return
    }
    val user = RewardManager
    // Compares the float selection with the key balance. The else branch runs when the balance is
    // now below the selection.
    if(user.keys.value >= showType.value){
        // Keys drop by the full truncated selection, while diamonds rise by the quotient only, for
        // example 2 diamonds for 25 keys at a rate of 10.
        user.addKeys(-showType.value.toInt())
        user.addDiamond(showType.value.toInt() / keyToDiamondRate)
        // The reported amount uses the same division, so it matches the diamonds just added.
        SnackMessages.showSnackMessage(
            GameApp.instance.getWrapString(
                R.string.exchanged
            ) + "${showType.value.toInt() / keyToDiamondRate}${
                GameApp.instance.getWrapString(
                    R.string.diamond_title
                )
            }"
        )
        // Resetting disables the button and sets both previews back to zero.
        showType.value = 0f
    } else {
        // The selection is kept in this branch so the player can adjust it after the shortage
        // message.
        GiftPoolManager.showFirstUnshownGiftOnIdle()
        SnackMessages.showSnackMessage(
            GameApp.instance.getWrapString(
                R.string.key_not_enough
            )
        )
    }
}

/**
 * Setting false makes MoneyTransferDialog return early at its next composition, which removes the
 * dialog.
 */
private fun hideDialog(state: MutableState<Boolean>) {
    state.value = false
}
