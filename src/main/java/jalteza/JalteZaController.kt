/*
 * Automates event handling while auto mode is on. canJalteZa combines the in-memory switch, the
 * team bonus flag, two option flags and a per-difficulty unlock rule, and every entry point checks
 * it again. handleCurrentEvent routes to one of two paths that each wait 350 ms. scheduleHangUp
 * picks a pending event. scheduleEvent re-checks that the same event is still selected, then sends
 * main-play events into battle setup and other events to dispatchEvent, which rolls a chance after
 * giving up a skill or an ally, or resolves the event directly.
 */
package jalteza

import androidx.compose.runtime.mutableStateOf
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle.trigger.EventPlayIds
import app.battle.trigger.EventSelector
import app.battle.trigger.checkEventCondition
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.game.TeamManager
import app.reward.RewardManager
import app.reward.getEventAward
import app.story.StoryManager
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality
import com.pelsalio.core.util.chance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

object JalteZaController {

    /**
     * In-memory switch: refreshJalteZaState loads it from the "ahgp" key, and setJalteZa writes
     * both the switch and the key.
     */
    val jalteZaState = mutableStateOf(false)

    val isJalteZaAvailable: Boolean
        get() = canJalteZa

    private val canJalteZa: Boolean
        get() {
            // All five conditions must hold, so the isThree or isFour option blocks auto mode even
            // when it is switched on; the unlock check runs again, with a store read and an
            // endings scan, on every read.
            return jalteZaState.value && TeamManager.bonusEnabled.value && !SettingsHolder.instance.optionsState.value.isThree && !SettingsHolder.instance.optionsState.value.isFour && isJalteZaUnlocked()
        }

    // 初始化 jalteZaState。
    fun refreshJalteZaState() {
        // A stored true is dropped when the current difficulty is not unlocked, for example after
        // the difficulty changes.
        jalteZaState.value = KeyValueStore.getBoolean("ahgp", false) && isJalteZaUnlocked()
    }

    // 在 setJalteZa 等处调用，保证只有解锁后才能开启。
    fun isJalteZaUnlocked(): Boolean {
        // The debug skip flag unlocks every difficulty.
        if (DebugFlagsImpl.skipBattle) return true
        val difficulty = StoryManager.difficulty

        // markUnlocked 写入的解锁标记
        if (KeyValueStore.getBoolean(unlockKey(difficulty), false)) return true

        // An ending with age 320 on the current difficulty unlocks it; age 299, or the same age on
        // another difficulty, does not.
        return StoryManager.endings.any {
            it.age >= 300 && it.difficulty == difficulty
        }
    }

    /**
     * The key includes the difficulty, so unlocking one difficulty leaves the others locked.
     */
    fun unlockKey(difficulty: String) = "ahgp_unlock_$difficulty"
    fun setJalteZa(enabled: Boolean) {
        // A refused enable also stores false, so refreshJalteZaState cannot turn it back on
        // later.
        if (enabled && !isJalteZaUnlocked()) {
            jalteZaState.value = false
            KeyValueStore.putBoolean("ahgp", false)
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.auto_hang_up_unlock_tips))
            return
        }

        // Enabling starts handling at once; disabling only stores the flag, and pending coroutines
        // stop on their next canJalteZa check.
        jalteZaState.value = enabled
        KeyValueStore.putBoolean("ahgp", enabled)
        if (enabled) {
            handleCurrentEvent()
        }
    }

    fun markUnlocked(year: Int) {
        // Uses the same 300 threshold as the endings check in isJalteZaUnlocked.
        if (year < 300) return
        // Stored under the difficulty current at call time.
        KeyValueStore.putBoolean(unlockKey(StoryManager.difficulty), true)
    }

    fun handleCurrentEvent() {
        if (!canJalteZa) return
        val event = EventSelector.selectedEvent.value
        // While the selected event is still animating, this waits through the hang-up path instead
        // of acting on it.
        if (event == null || EventSelector.getStateFor(event).animating.value) {
            scheduleHangUp()
        } else {
            scheduleEvent(event)
        }
    }

    // 延迟后自动处理仍处于选中状态的事件。
    fun scheduleEvent(event: Event) {
        if (!canJalteZa) return

        GameApp.globalScope.launch(Dispatchers.Main) {
            delay(350)
            // Checked again after the delay because the user may have switched auto off during the
            // wait.
            if (!canJalteZa) return@launch

            val currentEvent = EventSelector.selectedEvent.value
            // Compared by id, so a different event selected during the delay cancels this run.
            if (currentEvent == null || currentEvent.id != event.id) return@launch
            if (EventPlayIds.isMainPlay(event)) {
                applyAllyEvent(event)
            } else {
                dispatchEvent(event)
            }
        }
    }

    /**
     * Returns false without running the flow when auto mode is off, so the caller handles the
     * event itself.
     */
    fun applyCurrentEvent(won: Boolean): Boolean {
        if (!canJalteZa) return false
        EventSelector.runEventFlow(EventSelector.selectedEvent.value, won)
        return true
    }

    // 自动领取事件奖励后继续事件流程。
    suspend fun autoClaimAward(event: Event, won: Boolean): Boolean {
        if (!canJalteZa) return false
        // The award is granted without showing its dialog, so the flow continues unattended.
        val award = event.getEventAward(won).copy(showDialog = false)
        RewardManager.grantAward(award)
        EventSelector.runEventFlow(event, won)
        return true
    }

    // 延迟后处理待选事件，战斗锁定时跳过。
    fun scheduleHangUp() {
        if (!canJalteZa) return
        GameApp.globalScope.launch(Dispatchers.Main) {
            delay(350)
            if (!canJalteZa || SettingsHolder.instance.gameOverVisible.value) return@launch
            handleFirstPending()
        }
    }

    private fun handleFirstPending() {
        // The snapshot is taken before filtering. sortedBy puts non-bad events (false) before bad
        // ones and keeps list order within each group. When nothing passes the condition, the flow
        // runs with a null event.
        val target = EventSelector.eventChoicesList.toList()
            .filter { checkEventCondition(it, false) }
            .sortedBy { it.isBad() }
            .firstOrNull()

        if (target == null) EventSelector.runEventFlow(null, false) else EventSelector.selectEvent(target)
    }

    // 自动处理需要选择出战盟友的事件。
    private fun applyAllyEvent(event: Event) {
        if (SettingsHolder.instance.gameOverVisible.value) return

        // Fixed-outcome plays resolve at once without a battle.
        if (EventPlayIds.isWinEventPlay(event)) {
            EventSelector.runEventFlow(event, true)
            return
        }

        if (EventPlayIds.isFailEventPlay(event)) {
            EventSelector.runEventFlow(event, false)
            return
        }

        val predicate = allyFilterFor(event)
        val candidates = TeamManager.livingAllies.filter(predicate)
        // No living ally matches the filter, so the event resolves as lost.
        if (candidates.isEmpty()) {
            EventSelector.resolveEvent(event, false)
            return
        }

        // A fight starts only while the event's foes are set up and some still stand.
        if (SettingsHolder.instance.enemies.isNotEmpty() && !SettingsHolder.instance.enemies.all { it.isDeath() }) {
            TeamManager.autoEquipAllies(predicate)
            // Takes at most targetCount roles, e.g. one for play 25 even when three are active.
            val pairs = TeamManager.activeBattleRoles.take(targetCount(event))
            if (pairs.isEmpty()) {
                EventSelector.resolveEvent(event, false)
                return
            }
            SettingsHolder.instance.setAllies(pairs)
            SettingsHolder.instance.startBattle()
        }
    }

    fun allyFilterFor(event: Event): (Ally) -> Boolean {
        return if (event.play == 23) {
            // Play 23 filters by race, read from the first playPara2 value truncated to Int; a
            // missing value gives race 0.
            val race = event.playPara2.firstOrNull()?.toInt() ?: 0
            { ally -> ally.raceType == race }
        } else {
            { true }
        }
    }

    fun targetCount(event: Event): Int =
        if (event.play == 25) 1 else 3

    // 按玩法分派事件的自动处理，动画进行中时跳过。
    private fun dispatchEvent(eventData: Event) {
        val animator = EventSelector.getStateFor(eventData)
        if (animator.animating.value) return
        // The flag is set before dispatch, so a second call while it is true returns early; it is
        // not reset here.
        animator.animating.value = true
        when (eventData.play) {
            11 -> launchSkillEvent(eventData)
            12 -> launchAllyEvent(eventData)
            else -> EventSelector.resolveEvent(eventData, animator.isWon())
        }
    }

    fun launchSkillEvent(event: Event) {
        // Minimum quality comes from the second playPara1 value; when it is missing the minimum is
        // 0.
        val requiredQuality = event.playPara1.getOrNull(1) ?: 0

        // Highest quality wins, and level breaks ties.
        val bestSkill = TeamManager.carriedSkills
            .filter { it.quality() >= requiredQuality }
            .maxWithOrNull(
                compareBy<Skill>(
                    { it.quality() },
                    { it.level })
            )
        if (bestSkill == null) {
            EventSelector.resolveEvent(event, false)
            return
        }
        GameApp.globalScope.launch(Dispatchers.Main) {
            val won = chance(computeChance(event))
            // The skill is removed whether the roll wins or loses.
            TeamManager.removeSkill(bestSkill)
            EventSelector.resolveEvent(event, won)
        }
    }

    fun launchAllyEvent(event: Event) {
        val requiredQuality = event.playPara1.getOrNull(1) ?: 0
        val bestAlly = TeamManager.livingAllies
            .filter { it.quality >= requiredQuality }
            .maxWithOrNull(
                compareBy<Ally>(
                    { it.quality },
                    { it.star })

            )

        if (bestAlly == null) {
            EventSelector.resolveEvent(event, false)
            return
        }
        GameApp.globalScope.launch(Dispatchers.Main) {
            val won = chance(computeChance(event))

            // As with skills, the ally is removed whatever the outcome.
            TeamManager.removeAllyFromGame(bestAlly)
            EventSelector.resolveEvent(event, won)
        }
    }

    private fun computeChance(event: Event): Double {
        // A missing temper or growth parameter gives 0.0.
        val requiredTemper = event.playPara1.firstOrNull() ?: return 0.0
        val growth = event.playPara2.firstOrNull()?.toInt() ?: return 0.0
        val weight = (event.playPara2.getOrNull(1) ?: 0.0) * 100
        val value = TeamManager.advPropsState.value.getPropertyByTarget(requiredTemper)
        val delta = if (value > growth) 0 else growth - value
        // Example: value 5, growth 8 and a second playPara2 of 0.1 give weight 10 and delta 3, so
        // 100 − 30 = 70. Any value at or above growth gives 100, and results below zero are
        // clamped to 0.
        return max(0.0, 100.0 - delta * weight)
    }
}
