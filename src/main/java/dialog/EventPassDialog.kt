/*
 * Shows a victory dialog while the given state holds an event, built from the event's win text,
 * its award list and a year-based or world-event title. The award is fetched once when the dialog
 * enters composition, and a win sound plays at the same time. Dismissing the dialog or pressing
 * its button clears the state first, then grants the award and continues the event flow in a
 * main-thread coroutine on the app-wide scope.
 */
package dialog

import dialog.CommonDialog as commonDialog
import dialog.AwardList as awardList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.toThreeDigits

import app.battle.trigger.EventSelector
import app.battle.trigger.isPlayType31
import app.game.TeamManager
import app.reward.RewardManager
import app.reward.getEventAward
import theme.Dimens
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun EventPassDialog(show: MutableState<Event?>) {
    // With no event set, nothing is composed, so neither the sound nor the award lookup runs.
    if (show.value == null) return

    val event = show.value!!
    // remember has no keys, so the award is computed once per time the dialog enters composition;
    // if the state switches to another event without first going null, the first event's award is
    // still shown and granted. The copy has showDialog set to false.
    val award = remember { event.getEventAward(true).copy(showDialog = false) }

    // The Unit key plays the sound once per appearance, not on each recomposition.
    LaunchedEffect(Unit) {
        GameCore.instance.onBattleEffect(SoundEffect.EventWin)
    }

    // Type-31 events use the world-event title; others join the "the" string, the team's age
    // padded to three digits, and the year-end string.
    commonDialog(
        title = if (event.isPlayType31()) stringResource(R.string.world_event_cast) else "${stringResource(
            R.string.the
        )}${
            toThreeDigits(TeamManager.advPropsState.value.age)
        }${stringResource(R.string.year_end)}",
        onDismiss = remember(show, award, event) {
            {
                // Setting the state to null before launching makes a second dismiss or tap see
                // null and do nothing, so the award is granted and the flow run only once.
                if (show.value != null) {
                    show.value = null
                    // globalScope outlives this composable, so the grant and flow still finish
                    // after the dialog leaves composition.
                    GameApp.globalScope.launch(Dispatchers.Main) {
                        RewardManager.grantAward(award)
                        EventSelector.runEventFlow(event, true)
                    }
                }
            }
        },
    ) {
        Column(
            Modifier.fillMaxSize()
                .padding(horizontal = Dimens.paddingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(Dimens.paddingMedium))
            Text(
                event.winText,
                color = Color.Black,
                style = MaterialTheme.typography.h3,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.size(Dimens.paddingMedium))
            Text(
                stringResource(R.string.next_turn_award),
                color = Color.Black,
                style = MaterialTheme.typography.h3,
                modifier = Modifier.fillMaxWidth()
            )
            awardList(
                Modifier.fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                award = award
            )
            // The weighted spacer takes the leftover height and pushes the button toward the
            // bottom.
            Spacer(Modifier.weight(1f))
            gameButton(
                size = ButtonSize.Medium,
                text = stringResource(R.string.see_you_again),
                color = ButtonColor.Orange,
                onClick = remember(show, award, event) {
                    {
                        // Same guard and order as onDismiss, so the button and dismissing the
                        // dialog cannot both grant the award.
                        if (show.value != null) {
                            show.value = null
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                RewardManager.grantAward(award)
                                EventSelector.runEventFlow(event, true)
                            }
                        }
                    }
                }
            )
            Spacer(Modifier.size(Dimens.paddingLarge))
        }
        ForeverGif(Modifier.width(Dimens.dialogWidth * 0.75f), "complete_", 7, withPause = true)
    }
}
