/*
 * Resets the game's shared tutorial, UI, settings, team and event state, then puts the app
 * straight into one numbered guide step by setting a tutorial stage and navigating to a route.
 * runStep is the single entry point: it always runs the three reset helpers in order before
 * dispatching on the step number. Most steps go through showGuideStep, which writes
 * TutorialState.stage, navigates, pauses, then raises the hint flag. Later steps also pick events
 * from the core event pool and hand filter and callback lambdas to GameUiState for ally and skill
 * selection.
 */
package app.debug

import android.content.Intent
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.navigation.NavRouter
import app.state.TutorialState
import app.state2.AdSwitchState
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isBattle
import compliance.ComplianceChecks
import dialog.SelectAllyData
import kotlinx.coroutines.delay

object GuideController {

    var currentGuideTag: String? = null

    fun handleIntent(intent: Intent?) {
    }

    // Resets all guide related state, then jumps straight to the given guide step.
    suspend fun runStep(step: Int) {
        resetGuideFlags()
        clearUiState()
        resetGameState()

        // Steps map to a route and stage index. For example, step 5 falls in 4..10 and opens
        // "event_select" at stage 4, and step 14 uses stage 13. A step outside 1..17 leaves only
        // the reset state behind.
        when (step) {
            1 -> showGuideStep("login", 0)
            2 -> showGuideStep("create_country", 1)
            3 -> showGuideStep("create_country", 2)
            in 4..10 -> showGuideStep("event_select", step - 1)
            11 -> setAlliesReady()
            12 -> selectFirstAlly()
            13 -> setupSkillGuide()
            14 -> pickNextEvent()
            15 -> showEventDetail()
            16 -> setupBattleGuide(autoSelectAllies = false)
            17 -> setupBattleGuide(autoSelectAllies = true)
        }
    }

    /**
     * The stage is written before navigating, and hintShown turns true only after the 300 ms
     * pause, so the route is opened while the hint flag is still at its earlier value.
     */
    private suspend fun showGuideStep(route: String, stepIndex: Int) {
        TutorialState.stage.value = stepIndex
        NavRouter.navigate(route)
        delay(300)
        TutorialState.hintShown.value = true
    }

    /**
     * Throws NoSuchElementException when the pool holds only special-play events, because
     * findNextEvent finds nothing.
     */
    private suspend fun pickNextEvent() {
        showGuideStep("event_select", 13)
        TutorialState.ready.value = false
        GameUiState.eventSkip.value = findNextEvent()
    }

    /**
     * Unlike showGuideStep, this sets the stage and hint flag before navigating and pauses
     * afterwards. The event is chosen and shown first.
     */
    private suspend fun showEventDetail() {
        applyEvent()
        TutorialState.stage.value = 15
        TutorialState.hintShown.value = true
        NavRouter.navigate("event_detail")
        delay(300)
    }

    /**
     * hintShown is set true by showGuideStep's delayed write and then forced back to false here.
     * When autoSelectAllies is true, every ally passes the equip predicate. The panel lists every
     * ally and keeps confirm enabled, and each pick toggles battle membership.
     */
    private suspend fun setupBattleGuide(autoSelectAllies: Boolean) {
        showGuideStep("event_detail", 16)
        applyEvent()
        TutorialState.hintShown.value = false
        TutorialState.loading.value = false

        if (autoSelectAllies) {
            TeamManager.autoEquipAllies { isSelectableAlly(it) }
        }

        GameUiState.panelState.value = SelectAllyData(
            filter = { isListedAlly(it) },
            select = { selectAlly(it) },
            start = { isConfirmEnabled() }
        )
    }

    private suspend fun setAlliesReady() {
        showGuideStep("event_select", 10)
        GameUiState.locked.value = true
    }

    private suspend fun selectFirstAlly() {
        showGuideStep("event_select", 11)
        GameUiState.leftAlly.value = TeamManager.sortedAllies.firstOrNull()
    }

    private suspend fun setupSkillGuide() {
        showGuideStep("event_select", 12)
        // The skill filter accepts only battle skills whose equipAllyUuid is empty, meaning they
        // are not equipped to any ally.
        GameUiState.skillCallbackPair.value = ::isFreeBattleSkill to ::onSkillSelected
    }

    const val guideNumberKey = "guideNumber"
    const val guideQaKey = "guideQa"
    const val guideRequestKey = "guideRequest"

    /**
     * Nullable fields go to null, lists to empty, and the toast to an empty string. The steps that
     * follow then set only the fields they need.
     */
    private fun clearUiState() {
        GameUiState.dialogState.value = null
        GameUiState.leftAlly.value = null
        GameUiState.pendingSkill.value = null
        GameUiState.selectedRole.value = null
        GameUiState.locked.value = false
        GameUiState.skillCallbackPair.value = null
        GameUiState.panelState.value = null
        GameUiState.eventSkip.value = null
        GameUiState.eventStart.value = null
        GameUiState.eventEnd.value = null
        GameUiState.eventReplay.value = null
        GameUiState.bonusAward.value = null
        GameUiState.availableRoles.value = emptyList()
        GameUiState.selectedRoles.value = emptyList()
        GameUiState.toastMessage.value = ""
    }

    private fun resetGuideFlags() {
        ComplianceChecks.isPrivacyRequired = false
        ComplianceChecks.isPermissionRequired = false
        GameUiState.hintShown.value = false
        GameUiState.tipShown.value = false
        KeyValueStore.putBoolean("af", false)
        KeyValueStore.putBoolean("ag", false)
    }

    /**
     * The settings lists are emptied before TeamManager reloads, and the event selection is
     * cleared so no earlier event stays selected.
     */
    private fun resetGameState() {
        SettingsHolder.instance.guideEnabled.value = true
        SettingsHolder.instance.skipIntro.value = false
        SettingsHolder.instance.autoBattle.value = false
        SettingsHolder.instance.rewardList.clear()
        SettingsHolder.instance.eventList.clear()
        SettingsHolder.instance.allyList.clear()
        SettingsHolder.instance.skillList.clear()

        TeamManager.reloadState()
        TeamManager.reloadFromData()
        TeamManager.resetAdventureState()
        // This runs after the reloads and the adventure reset, so the age they leave behind
        // becomes 1.
        TeamManager.advPropsState.value = TeamManager.advPropsState.value.copy(age = 1)

        EventSelector.reset()
        EventSelector.eventChoicesList.clear()
        EventSelector.selectedEvent.value = null
        EventSelector.eventChoicesList.toList()

        TutorialState.hintShown.value = true
        TutorialState.loading.value = false
        TutorialState.ready.value = false

        AdSwitchState.isAdsEnabled().value = true
    }

    /**
     * Prefers the first main-play event with condition 0 and a non-empty playPara1. If none is
     * found, or its createUUID copy is null, it falls back to the first main-play event, and first
     * throws if the pool has none.
     */
    private fun findGuideEvent(): Event {
        val events = SettingsHolder.instance.gameCore.eventPool

        val specialEvent = events.firstOrNull { event ->
            EventPlayIds.isMainPlay(event) && event.condition == 0 && event.playPara1.isNotEmpty()
        }
        if (specialEvent != null) {
            val copy = specialEvent.createUUID()
            if (copy != null) return copy
        }

        val mainEvent = events.first { EventPlayIds.isMainPlay(it) }
        return mainEvent.createUUID()
    }

    /**
     * The first pass wants a non-special, non-main event with condition 0. The second accepts any
     * non-special event. For the pool [special A, main B with condition 0, side C with condition
     * 2], the first pass skips all three and the second returns B.
     */
    private fun findNextEvent(): Event {
        val events = SettingsHolder.instance.gameCore.eventPool

        for (event in events) {
            val isSpecial = EventPlayIds.isSpecialPlay(event)
            if (!isSpecial && !EventPlayIds.isMainPlay(event) && event.condition == 0) {
                return event.createUUID()
            }
        }

        for (event in events) {
            val isSpecial = EventPlayIds.isSpecialPlay(event)
            if (!isSpecial) {
                return event.createUUID()
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * The selected event is stored before its state object is looked up and told to show it.
     */
    private fun applyEvent() {
        val event = findGuideEvent()
        EventSelector.selectedEvent.value = event

        val state = EventSelector.getStateFor(event)
        state.showEvent(event)
    }

    private fun isSelectableAlly(ally: Ally): Boolean = true

    private fun selectAlly(ally: Ally) {
        TeamManager.toggleBattleMember(ally)
    }

    private fun isListedAlly(ally: Ally): Boolean = true

    private fun isConfirmEnabled(): Boolean = true

    private fun isFreeBattleSkill(skill: Skill): Boolean {
        return skill.isBattle() && skill.equipAllyUuid.isEmpty()
    }

    private fun onSkillSelected(skill: Skill) {
    }
}
