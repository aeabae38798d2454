/*
 * Renders the event-selection screen and pops up a guide bubble after the player has been idle. A
 * full-screen pointer handler stamps the time of every pointer event and hides any visible bubble.
 * A LaunchedEffect keyed on that time and on a wide set of game, settings and debug state waits
 * GUIDE_DELAY_MS, then asks GuideManager for the next guide and clears it after that guide's
 * cooldown. The layout stacks the country bar, the raised event label, a debug-only button row and
 * the page, with setting controls and the bubble overlaid along the bottom.
 */
package app.ui.event

import app.settings.SettingsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventSelector
import app.debug.DebugFlagsImpl
import app.game.TeamManager
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import app.guide.BottomSlot
import app.guide.guideTarget
import app.guide.SoftGuideBubbleOverlay as softGuideBubbleOverlay
import app.role.ui.CountryInfoView
import app.screen.background.SettingRow
import app.screen.background.defaultSettings
import app.screen.background.SettingColumn
import app.screen.background.settingItems
import app.state.TutorialState
import theme.Dimens
import app.guide2.GuideManager
import com.pelsalio.core.model.Guide
import kotlinx.coroutines.delay

/**
 * Idle time in milliseconds before a guide may appear; it is used both as the wait and as the
 * minimum gap since the last touch.
 */
const val GUIDE_DELAY_MS = 5000L

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventSelectScreen() {
    // Starts at first composition, so the first guide waits a full delay after the screen opens.
    val lastPressTime = remember { mutableStateOf(System.currentTimeMillis()) }
    val shownGuide = remember { mutableStateOf<Guide?>(null) }

    // Called on every pointer event; updating lastPressTime restarts the idle effect below,
    // because it is one of that effect's keys.
    fun resetTimerAndGuide() {
        lastPressTime.value = System.currentTimeMillis()
        if (shownGuide.value != null) shownGuide.value = null
    }

    val age = TeamManager.advPropsState.value.age
    val eventChoicesList = EventSelector.eventChoicesList
    val settingsState = SettingsState.state.value
    val hintShown = TutorialState.hintShown.value
    val showFps = DebugFlagsImpl.instance.showFps

    // Folds many GameUiState values into one key. Reading each .value here also subscribes this
    // composable to them, so a change to any of them restarts the idle timer.
    val uiHash = listOf(
        GameUiState.eventSkip.value,
        GameUiState.eventStart.value,
        GameUiState.eventEnd.value,
        GameUiState.eventReplay.value,
        GameUiState.availableRoles.value,
        GameUiState.selectedRoles.value,
        GameUiState.locked.value,
        GameUiState.completed.value,
        GameUiState.failed.value,
        GameUiState.playing.value,
        GameUiState.skillCallbackPair.value,
        GameUiState.allyCallbackPair.value,
        GameUiState.skillCallbackPair2.value,
        GameUiState.rewardAward.value,
        GameUiState.dialogState.value,
        GameUiState.selectionB.value,
        GameUiState.dialogStateHolder.value,
        GameUiState.soundOn.value,
        GameUiState.levelCleared.value,
        GameUiState.networkReady.value,
        GameUiState.selectionC.value,
        GameUiState.currentStory.value,
        GameUiState.selected.value,
        GameUiState.enabled.value,
        GameUiState.recording.value,
        GameUiState.collapsed.value,
        GameUiState.expanded.value
    ).hashCode()

    // Shows a guide bubble once the player has been idle for GUIDE_DELAY_MS
    LaunchedEffect(
        lastPressTime.value,
        age,
        eventChoicesList.size,
        settingsState,
        hintShown,
        showFps,
        uiHash
    ) {
        // Any key change hides the current bubble before the wait starts again.
        shownGuide.value = null
        delay(GUIDE_DELAY_MS)
        // A touch during the wait restarts this block, so this check normally passes. For example,
        // a touch at 10000 ms and a check at 15000 ms gives 5000 >= 5000.
        if (System.currentTimeMillis() - lastPressTime.value >= GUIDE_DELAY_MS) {
            // If nextGuide returns null, nothing is shown and the effect ends until some key
            // changes.
            shownGuide.value = GuideManager.nextGuide()
            // The bubble stays for the guide's own cooldown and then hides. No further guide comes
            // until a key changes, because the effect does not loop.
            shownGuide.value?.let { guide ->
                delay(GuideManager.cooldownMillis(guide))
                shownGuide.value = null
            }
        }
    }

    val labelVisible = remember { mutableStateOf(false) }
    LaunchedEffect(age) { labelVisible.value = true }

    // The Unit key installs the handler once. Events are only awaited, not consumed, so child
    // controls still receive them.
    Box(Modifier.fillMaxSize().pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                // Any pointer event counts as activity, including moves and releases as well as
                // presses.
                awaitPointerEvent()
                resetTimerAndGuide()
            }
        }
    }) {
        Column(Modifier.fillMaxSize()) {
            CountryInfoView(modifier = Modifier.fillMaxWidth().height(Dimens.topBarHeight()))
            Box(
                Modifier
                    .fillMaxWidth()
                    .graphicsLayer { translationY = -Dimens.eventLabelOffset().toPx() },
                contentAlignment = Alignment.Center
            ) {
                EventLabelView(Modifier.guideTarget(BottomSlot.EventYearLabel))
            }
            if (DebugFlagsImpl.instance.godMode) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    overflow = FlowRowOverflow.Visible,
                    content = EventSelectLambdas.lambda
                )
            }

            EventSelectPage()
        }
        SettingRow(
            Modifier.align(Alignment.BottomCenter).padding(bottom = Dimens.settingRowBottomPadding()),
            settingItems
        )
        SettingColumn(
            Modifier.align(Alignment.BottomStart).padding(bottom = Dimens.bottomBarHeight() + Dimens.bottomBarGap()),
            defaultSettings
        )
        // The bottom padding places the bubble above the bottom bar and its gap, and zIndex 200
        // draws it over the setting controls.
        softGuideBubbleOverlay(
            guide = shownGuide.value,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = Dimens.guideBubbleMargin(),
                    bottom = Dimens.bottomBarHeight() + Dimens.bottomBarGap() + Dimens.guideBubbleMargin()
                )
                .zIndex(200f)
        )
    }
}
