/*
 * Selects the next Guide to show from the game core's guide pool and remembers which guides it has
 * already returned. nextGuide first calls updateAge with the team's current age, then asks
 * getCandidateGuides for guides. That list is empty whenever isBlocked holds. Otherwise it keeps
 * guides that have text, pass the timing, turn and trigger-logic checks, and sorts them by
 * priority and id. Guides returned during the current or the previous age are then dropped, and
 * the first one left is recorded as seen. All of this state lives in this singleton, and reset
 * clears it.
 */
package app.guide2

import app.battle.SettingsHolder
import app.battle.GameUiState
import app.battle.trigger.EventSelector
import app.debug.DebugFlagsImpl
import app.game.TeamManager
import app.state.TutorialState
import com.pelsalio.core.model.Guide
import com.pelsalio.core.model.skill.isBattleSkill

object GuideManager {
    /**
     * Age seen by the last updateAge call; null until the first call or after reset, so the next
     * call always rotates the sets.
     */
    private var lastAge: Int? = null
    /**
     * Ids returned by nextGuide during the current age.
     */
    private val seenGuideIds = mutableSetOf<Int>()
    /**
     * Ids returned during the age before the current one; they stay suppressed for one more age.
     */
    private val previousAgeSeenIds = mutableSetOf<Int>()

    /**
     * Ages of zero or below are treated as 1.
     */
    private fun currentAge(): Int {
        return TeamManager.advPropsState.value.age.coerceAtLeast(1)
    }

    /**
     * Keeps input order. For example, ids [1, 2, 3] with seenIds {2} and previousAgeSeenIds {3}
     * give [1].
     */
    fun filterUnseen(
        guides: List<Guide>,
        seenIds: Set<Int>,
        previousAgeSeenIds: Set<Int> = emptySet(),
    ): List<Guide> {
        return guides.filter { it.id !in seenIds && it.id !in previousAgeSeenIds }
    }

    private fun canEquipSkills(): Boolean {
        val hasAllyLack = TeamManager.sortedAllies.any { it.skillNum > it.equipSkills.size }              // 是否有未满技能的队员
        val hasFreeSkill = TeamManager.skillInventory.any {                                    // 是否有未装备的技能
            it.isBattleSkill && it.equipAllyUuid.isEmpty()
        }
        // Both conditions must hold: some ally has an open skill slot and some battle skill is
        // unequipped.
        return hasAllyLack && hasFreeSkill
    }

    private fun hasBlockingFlag(): Boolean {
        val gameUi = GameUiState
        return gameUi.levelCleared.value || gameUi.networkReady.value || gameUi.selectionC.value != null
                || gameUi.currentStory.value != null || gameUi.selected.value || gameUi.enabled.value
                || gameUi.recording.value || gameUi.collapsed.value || gameUi.expanded.value
    }

    /**
     * An empty triggerTurns matches every age. With two or more entries, only the first two form
     * an inclusive range, so [3, 5] matches ages 3 to 5. A single entry must equal the age.
     */
    fun isWithinTriggerTurns(guide: Guide): Boolean {
        val turns = guide.triggerTurns
        if (turns.isEmpty()) return true
        val age = currentAge()
        return when {
            turns.size >= 2 -> age >= turns[0] && age <= turns[1]
            else -> age == turns[0]
        }
    }

    private fun matchesTriggerLogic(guide: Guide): Boolean {
        // Unknown triggerLogic values never match.
        return when (guide.triggerLogic) {
            // 立即触发
            0 -> true
            // 事件触发
            1 -> !EventSelector.eventChoicesList.isEmpty()
            // AND（全部命中）
            2 -> {
                // An empty triggerParams accepts any choices; otherwise every choice's play must
                // be listed.
                if (guide.triggerParams.isEmpty()) true
                else EventSelector.eventChoicesList.all { it.play in guide.triggerParams }
            }
            // 装备技能
            3 -> canEquipSkills()
            else -> false
        }
    }

    /**
     * On any age change, this age's shown ids replace the previous set. For example, id 7 shown at
     * age 2 stays hidden at age 3 and can return at age 4.
     */
    fun updateAge(age: Int) {
        // 年龄变化时，把本轮已展示的引导转入上一轮集合
        if (lastAge == null || lastAge != age) {
            previousAgeSeenIds.clear()
            previousAgeSeenIds.addAll(seenGuideIds)
            lastAge = age
            seenGuideIds.clear()
        }
    }

    fun reset() {
        lastAge = null
        seenGuideIds.clear()
        previousAgeSeenIds.clear()
    }

    /**
     * updateAge must run before filtering so the sets match the current age. Marking the result as
     * seen means repeated calls within one age return different guides or null.
     */
    fun nextGuide(): Guide? {
        updateAge(currentAge())
        val candidates = getCandidateGuides()
        val next = filterUnseen(candidates, seenGuideIds, previousAgeSeenIds).firstOrNull()
        if (next != null) { seenGuideIds.add(next.id) }
        return next
    }

    fun getCandidateGuides(): List<Guide> {
        // When blocked, nothing is offered, and nextGuide records nothing.
        if (isBlocked()) return emptyList()
        val guides = SettingsHolder.instance.gameCore.guidePool
        return sortedByPriority(
            guides
                .asSequence()
                .filter { it.text.isNotBlank() }
                .filter { TimeoutUtil.isSimpleFlag(it.triggerTiming) }
                .filter { isWithinTriggerTurns(it) && matchesTriggerLogic(it) }
                .toList()
        )
    }

    fun isBlocked(): Boolean {
        // Any single condition blocks guides. Checks written as == true or == false do not block
        // when the value is null. Because an empty event choice list blocks here, trigger logic 1
        // always matches for guides that get past this check.
        return SettingsHolder.instance.guideEnabled.value == false
                || SettingsHolder.instance.guideFinished.value == true
                || DebugFlagsImpl.isGuideSkipped
                || TutorialState.hintShown.value == true
                || EventSelector.eventChoicesList.isEmpty()
                || GameUiState.eventSkip.value != null
                || GameUiState.eventStart.value != null
                || GameUiState.eventEnd.value != null
                || GameUiState.eventReplay.value != null
                || GameUiState.battleState.value != null
                || GameUiState.locked.value == true
                || GameUiState.completed.value == true
                || GameUiState.failed.value == true
                || GameUiState.playing.value
                || GameUiState.skillCallbackPair.value != null
                || GameUiState.allyCallbackPair.value != null
                || GameUiState.skillCallbackPair2.value != null
                || GameUiState.rewardAward.value != null
                || GameUiState.dialogState.value != null
                || GameUiState.selectionB.value != null
                || GameUiState.dialogStateHolder.value != null
                || GameUiState.soundOn.value == true
                || hasBlockingFlag()
    }

    /**
     * Lower priority comes first, and ties go to the lower id. For example, (priority 1, id 4)
     * comes before (1, 9), which comes before (2, 3).
     */
    fun sortedByPriority(guides: List<Guide>): List<Guide> {
        val baseComparator = Comparator { left: Guide, right: Guide ->
            compareValues(left.priority, right.priority)
        }
        val comparator = PriorityThenIdComparator(baseComparator)
        return guides.sortedWith(comparator)
    }

    fun cooldownMillis(guide: Guide): Long {
        val seconds = guide.cooldownSeconds
        // A cooldown of zero or less falls back to 5000 ms; 3 seconds gives 3000.
        return if (seconds <= 0) 5000L else seconds * 1000L
    }
}
