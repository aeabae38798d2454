/*
 * Runs an event screen. It loads the dialogs that belong to the event, plays them one at a time in
 * an overlay at the bottom, offers up to two answer buttons, and slides the event's own content in
 * once the dialogs are done or skipped. EventLayout holds all the state: the dialog list, the
 * current index, the answer-panel flag and the content's visibility. MeetingDialogView types out
 * one line of text and calls back when tapped, and OneMeetingRow draws one answer and reports its
 * row number. The outcome goes to EventSelector.resolveEvent: true when the dialogs run out or are
 * skipped, and false on a wrong answer to a question dialog.
 */
package app.ui.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.dialog.Dialog
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.music.SoundEffect

import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.role.ui.UserImageView
import app.state2.AdSwitchState
import theme.Dimens
import ui.button.EffectButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun EventLayout(event: Event, content: @Composable ColumnScope.() -> Unit = {}) {
    // These lists are remembered with no key, so the LaunchedEffect below clears and refills them
    // whenever event.id changes.
    val dialogs = remember { mutableStateListOf<Dialog>() }
    val currentDialogIndex = remember { mutableIntStateOf(0) }
    val showAnswerPanel = remember { mutableStateOf(false) }
    val eventState = EventSelector.getStateFor(event)

    // This is keyed on event.id, so a new event starts hidden until the effect or the last dialog
    // tap reveals it.
    val eventVisible = remember(event.id) { mutableStateOf<Boolean>(false) }
    LaunchedEffect(event.id) {
        eventVisible.value = false
        dialogs.clear()
        // Dialogs play in ascending id order; for example, matching ids 5 and 3 give [3, 5].
        dialogs.addAll(SettingsHolder.instance.gameCore.dialogPool.filter { it -> it.mainId == event.dialogId }.sortedBy { it.id })
        // The effect reveals the content itself only when there are no dialogs or ads are enabled;
        // otherwise the reveal waits for the last dialog tap.
        if (dialogs.isEmpty() || AdSwitchState.isAdsEnabled().value) {
            if (eventState.isReady()) {
                //展示状态动画
                eventState.animating.value = true
                // The 600 ms pause lets the animating state show before the event is resolved as a
                // success.
                delay(600)

                EventSelector.resolveEvent(event, true)
            }

            eventVisible.value = true
        }
        // Runs after any delay above and restarts playback at the first dialog of the new list.
        currentDialogIndex.intValue = 0
        showAnswerPanel.value = false
    }
    AnimatedVisibility(
        visible = eventVisible.value,
        enter = expandHorizontally(),
        exit = shrinkHorizontally()
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content.invoke(this)
        }
    }
    // When ads are enabled the overlay is never drawn, even though the list was filled.
    if (!AdSwitchState.isAdsEnabled().value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // getOrNull yields null once the list is cleared or the index passes its end, so
            // nothing is drawn then.
            dialogs.getOrNull(currentDialogIndex.intValue)?.let {

                MeetingDialogView(it) {
                    // This is the tap on the last dialog; with 3 dialogs, index 2 gives 2 >= 2.
                    if (currentDialogIndex.intValue >= dialogs.size - 1) {
                        //最后一个直接消失即可，无弹出
                        dialogs.clear()
                        if (eventState.isReady()) {
                            // This runs in the global scope on Main rather than the composition
                            // scope, so the 1200 ms wait and the resolve still happen if this
                            // layout leaves composition.
                            GameApp.globalScope.launch(Dispatchers.Main) {
                                eventState.animating.value = true
                                delay(1200)
                                EventSelector.resolveEvent(event, true)
                            }
                        }
                        // The content is revealed at once and does not wait for the delayed
                        // resolve.
                        eventVisible.value = true
                    } else if (it.answer1 == "0") {
                        currentDialogIndex.intValue += 1
                    } else {
                        // The tap opens the answer panel instead of advancing; the answer callback
                        // does the advancing.
                        showAnswerPanel.value = true
                    }

                }
            }

            // Answer choices for the current dialog
            if (dialogs.getOrNull(currentDialogIndex.intValue)?.answer1 != "0" && showAnswerPanel.value) {
                // The panel shows only while the flag is set and the current dialog has answers.
                Box(Modifier.align(Alignment.TopCenter), contentAlignment = Alignment.TopStart) {
                    // A wrong answer clears the list, and without this guard the indexing below
                    // would throw.
                    if (dialogs.isNotEmpty()) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(Modifier.size(Dimens.answerTopSpacing()))
                            // An answer advances the dialog; a question's (type 3) answer other
                            // than its correct row fails the event at once.
                            val answer: (Int) -> Unit = { row ->
                                showAnswerPanel.value = false
                                val dialog = dialogs[currentDialogIndex.intValue]
                                if (dialog.isQuestionDialog() && row != dialog.correct) {
                                    // Failure ends the dialogs at once with no animation or delay,
                                    // unlike the success path.
                                    dialogs.clear()
                                    eventVisible.value = true
                                    EventSelector.resolveEvent(event, false)
                                } else currentDialogIndex.intValue += 1
                            }
                            // Both rows share one callback; OneMeetingRow draws nothing for an
                            // answer that is "0".
                            OneMeetingRow(1, dialogs[currentDialogIndex.intValue], answer)
                            Spacer(Modifier.size(Dimens.answerSpacing()))

                            OneMeetingRow(2, dialogs[currentDialogIndex.intValue], answer)
                        }
                    }
                }

            }
        }
    }
}


/**
 * Shows one dialog line under the speaker's avatar with a typewriter reveal, and the whole area
 * acts as a button that calls callback.
 */
@Composable
fun MeetingDialogView(dialog: Dialog, callback: () -> Unit) {
    val desc = dialog.desc
    // This is keyed on desc, so a new line starts out empty and reveals again from the start.
    val showVal = remember(desc) { mutableStateOf("") }
    // The target is 0 until showVal is set, then desc.length over 1500 ms; the duration is 0 while
    // empty, so a reset snaps back at once.
    val showStr = animateIntAsState(
        if (showVal.value.isNotEmpty()) desc.length else 0,
        label = "",
        animationSpec = tween(
            durationMillis = if (showVal.value.isNotEmpty()) 1500 else 0,
            delayMillis = 0
        )
    )

    // Plays the dialog sound once for each new text, then setting showVal starts the reveal.
    LaunchedEffect(desc) {
        GameCore.instance.onBattleEffect(SoundEffect.DuringDialog)
        showVal.value = desc
    }

    EffectButton(Modifier.fillMaxSize(), callback) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.dialogHorizontalPadding, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // "0" means the dialog names no picture or speaker, so the app's avatar and accountId
            // are used instead.
            val picUrl = dialog.npcPic.takeUnless { it == "0" } ?: GameApp.instance.avatarName
            val name = dialog.npcName.takeUnless { it == "0" }
            UserImageView(imageUrl = picUrl, name = name ?: GameApp.instance.accountId)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.dialogFrameHeight()), contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.dialog_frame),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // Only the first showStr.value characters are drawn, which gives the typing
                // effect.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(Dimens.dialogTextPadding()), color = Color.White,
                    text = dialog.desc.take(showStr.value),
                    style = MaterialTheme.typography.h2
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(Dimens.continueTextPadding()), color = Color.White,
                    text = ">>> " + stringResource(R.string.continue_text),
                    style = MaterialTheme.typography.h4
                )
            }
        }
    }

}

@Composable
fun OneMeetingRow(row: Int, dialog: Dialog, doAnswer: (Int) -> Unit) {

    // Row 1 reads answer1 and any other row reads answer2.
    val showVal = if (row == 1) dialog.answer1 else dialog.answer2

    // Returning early draws nothing, so a "0" answer takes up no space.
    if (showVal == "0") return

    Box(
        Modifier.size(Dimens.answerButtonWidth(), Dimens.answerButtonHeight()),
        contentAlignment = Alignment.Center
    ) {
        // Reports the row number; EventLayout compares it with dialog.correct for question
        // dialogs.
        EffectButton(onClick = { doAnswer.invoke(row) }) {
            Image(
                painter = painterResource(R.drawable.common_long_button1),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Text(
                modifier = Modifier.padding(horizontal = Dimens.answerTextPadding(), vertical = 0.dp),
                text = showVal,
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center,
            )
        }
    }
}
