/*
 * Shows the failure dialog for whichever event is held in the given state, and shows nothing while
 * that state is null. On first appearance the dialog works out the event's punishment once, plays
 * the fail sound and grants it. The body shows the lose text and the punishment list, with a
 * button at the bottom. Closing the dialog, by dismissing it or pressing the button, clears the
 * state and resumes the event flow on the main dispatcher.
 */
package dialog

import dialog.AwardList as awardList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import app.battle.trigger.EventSelector
import app.game.TeamManager
import app.reward.RewardManager
import app.reward.getEventAward
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.toThreeDigits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton

@Composable
fun EventFailDialog(show: MutableState<Event?>) {
    // The event is taken once here, so the close callbacks below keep this event even after the
    // state is cleared.
    show.value?.let { event ->
        val ageStr = stringResource(R.string.the) +
            toThreeDigits(TeamManager.advPropsState.value.age) +
            stringResource(R.string.year_end)
        // The punishment is computed once per dialog and applied when the dialog first appears
        val award = remember { event.getEventAward(false).copy(showQuestion = false) }
        // With a Unit key, the effect runs once each time the dialog enters composition, not on
        // every recomposition. So the sound plays and the award is granted only once per showing.
        LaunchedEffect(Unit) {
            GameCore.instance.onBattleEffect(SoundEffect.EventFail)
            RewardManager.grantAward(award)
        }

        CommonDialog(
            title = ageStr,
            onDismiss = { onConfirm(show, event) },
            content = { DialogContent(show, event, award) },
        )
    }
}

/**
 * The null check lets only the first close take effect. That call clears the state, so a second
 * dismiss or tap finds null and does not launch runEventFlow again.
 */
private fun onConfirm(show: MutableState<Event?>, event: Event) {
    if (show.value != null) {
        show.value = null
        GameApp.globalScope.launch(Dispatchers.Main) {
            EventSelector.runEventFlow(event, false)
        }
    }
}

/**
 * This is the button's close path. It uses the same guard, so a tap after a dismiss, or a double
 * tap, starts the event flow only once.
 */
private fun onDismiss(show: MutableState<Event?>, event: Event) {
    if (show.value != null) {
        show.value = null
        GameApp.globalScope.launch(Dispatchers.Main) {
            EventSelector.runEventFlow(event, false)
        }
    }
}

@Composable
private fun BoxScope.DialogContent(show: MutableState<Event?>, event: Event, award: Award) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.dialogPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(Dimens.dialogPadding))
        Text(
            text = event.loseText,
            color = Color.Black,
            style = MaterialTheme.typography.h3,
        )
        Text(
            text = stringResource(R.string.punish),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            style = MaterialTheme.typography.h3,
        )
        awardList(Modifier.fillMaxWidth().align(Alignment.CenterHorizontally), award)
        // The Column fills the dialog, so this weighted spacer takes up the leftover height and
        // pushes the button down to the bottom padding.
        Spacer(Modifier.weight(1f))
        gameButton(
            text = stringResource(R.string.see_you_again),
            size = ButtonSize.Medium,
            color = ButtonColor.Orange,
            onClick = { onDismiss(show, event) },
        )
        Spacer(Modifier.size(Dimens.dialogBottomPadding))
    }
}
