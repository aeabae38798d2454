package app.battle.trigger

import app.battle.GameUiState
import app.battle.ReliveManager
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.save.SaveManager
import app.onMain
import app.reward.RewardManager
import app.reward.getEventAward
import app.settle
import app.skill2.SkillEffects
import app.story.StoryManager
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType
import jalteza.JalteZaController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A life's main loop through the program's own managers: start, events, years, ending. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
class LifeJobsTest {

    private fun event(play: Int) = SettingsHolder.instance.gameCore.eventPool.first { it.play == play }

    @Test
    fun aSavedLifeAsksToContinueAndANewOneWipesTheSave() {
        SaveManager.saveGame(emptyList())
        SettingsHolder.getInstance().startNewGame()
        settle { GameUiState.dialogState.value != null }
        // 新游戏 (the alert's cancel side) starts over.
        GameUiState.dialogState.value!!.onCancel()
        assertFalse(SaveManager.hasSavedGame())
    }

    @Test
    fun aStartedLifeChoosesItsThreeRoundsThenEachPlayedEventIsAYear() {
        // 开始游戏 on the country screen.
        SettingsHolder.getInstance().leaveBattle(false)
        // Life, personality and destiny, one round at a time, passing no year.
        for (play in 101..103) {
            settle { EventSelector.eventChoicesList.firstOrNull()?.play == play }
            assertTrue(EventSelector.eventChoicesList.size > 1 && EventSelector.eventChoicesList.all { it.play == play })
            EventSelector.selectEvent(EventSelector.eventChoicesList.first())
            EventSelector.runEventFlow(EventSelector.selectedEvent.value, true)
        }
        settle { EventSelector.eventChoicesList.isNotEmpty() && EventSelector.eventChoicesList.none { it.isSpecialPlay() } }
        assertEquals(0, TeamManager.advPropsState.value.age)
        val extra = TeamManager.extraResources.toList()
        val resources = TeamManager.initResources.toList()
        val chosen = EventSelector.eventChoicesList.first()
        EventSelector.selectEvent(chosen)
        assertEquals(chosen, EventSelector.selectedEvent.value)
        // The pass dialog's award taken: the event counts as won and a year passes.
        EventSelector.runEventFlow(chosen, true)
        settle { TeamManager.advPropsState.value.age == 1 }
        assertEquals(1, TeamManager.advPropsState.value.age)
        // The year paid each resource its yearly change, which stays as it was.
        assertEquals(resources.zip(extra) { r, e -> maxOf(0, r + e) }, TeamManager.initResources.toList())
        assertEquals(extra, TeamManager.extraResources.toList())
        assertTrue(chosen in EventSelector.usedEvents)
        assertTrue(EventSelector.eventChoicesList.isNotEmpty())
    }

    @Test
    fun aLifePlayedYearByYearHasEventsPastStage25() {
        SettingsHolder.getInstance().leaveBattle(false)
        for (play in 101..103) {
            settle { EventSelector.eventChoicesList.firstOrNull()?.play == play }
            EventSelector.runEventFlow(EventSelector.eventChoicesList.first(), true)
        }
        // Each year one of the offered events that does not end the life is played.
        for (age in 0..26) {
            settle { TeamManager.advPropsState.value.age == age && EventSelector.eventChoicesList.any { !it.isEnd } }
            val chosen = EventSelector.eventChoicesList.firstOrNull { !it.isEnd && !it.isSpecialPlay() }
            assertNotNull("age $age", chosen)
            EventSelector.runEventFlow(chosen, true)
        }
    }

    @Test
    fun reachingStage25AsksForARating() {
        TeamManager.advPropsState.value = TeamManager.advPropsState.value.copy(age = 24)
        EventSelector.runEventFlow(null, true)
        settle { GameUiState.rewardClaimed.value }
        assertTrue(GameUiState.rewardClaimed.value)
    }

    @Test
    fun reachingAge300KeepsTheAgeAndUnlocksAutoHangUpWhichPlaysTheLifeOn() {
        SettingsHolder.getInstance().leaveBattle(false)
        settle { EventSelector.eventChoicesList.isNotEmpty() }
        // A life in play, as a new one starts (refreshTeam), not a save being read back.
        TeamManager.bonusEnabled.value = true
        TeamManager.advPropsState.value = TeamManager.advPropsState.value.copy(age = 299)
        EventSelector.runEventFlow(null, true)
        settle { KeyValueStore.getInt("k_)az2_1") == 300 }
        // The forum icon's age and the unlock.
        assertEquals(300, KeyValueStore.getInt("k_)az2_1"))
        // This year's battles (random) would run for longer than the wait.
        onMain { EventSelector.eventChoicesList.removeAll { it.isMainPlay() } }
        JalteZaController.setJalteZa(true)
        assertTrue(JalteZaController.jalteZaState.value)
        // No tap: the life plays on by itself.
        onMain(15_000) {}
        assertTrue(TeamManager.advPropsState.value.age > 300)
        JalteZaController.setJalteZa(false)
    }

    @Test
    fun endingALifeThatWentThroughItsThreePathsStoresAnEnding() {
        TeamManager.reloadState()
        val used = listOf(event(101), event(102), event(103), event(1))
        EventSelector.commitResults(used, used, emptyList())
        EventSelector.endLife(null, false)
        assertNotNull(GameUiState.selectionB.value)
        assertTrue(StoryManager.getEndings().isNotEmpty())
    }

    @Test
    fun forcingAWinAfterALossRunsTheAdCountdownThenCountsTheBattleWon() {
        var won = false
        ReliveManager.offerRelive { won = true }
        GameUiState.dialogState.value!!.onConfirm()
        // The ad's stand-in: its countdown dialog runs the reward when it ends.
        settle(10_000) { won || GameUiState.onDismiss.value != null }
        GameUiState.onDismiss.value?.invoke()
        settle { won }
        assertTrue(won)
    }

    @Test
    fun choosingABattleEventLinesUpItsEnemies() {
        EventSelector.selectEvent(event(22))
        assertFalse(SettingsHolder.instance.enemies.isNullOrEmpty())
    }

    @Test
    fun anEventWithLinesToReadWaitsForThemBeforeItsResult() {
        // EventLayout shows the lines (the scholar's question and its answers among them) and
        // resolves the event after the last one; no pass dialog comes while they are unread.
        val events = SettingsHolder.instance.gameCore.eventPool.filter { it.dialogId != 0 }
        assertTrue(events.any { it.name == "學者問答" })
        GameUiState.eventStart.value = null
        for (event in events) {
            EventSelector.selectEvent(event)
            assertNull(event.name, GameUiState.eventStart.value)
        }
    }

    @Test
    fun aWonBattlesLootIsPaidWithAHeroCarried() {
        // The win dialog's close pays the battle event's award; each gain wakes the carried skills,
        // the hero 女俠 among them.
        SettingsHolder.getInstance().leaveBattle(false)
        settle { EventSelector.eventChoicesList.isNotEmpty() }
        val award = event(22).getEventAward(true)
        val gained = award.elements.indexOfFirst { it > 0 }
        val before = TeamManager.getInitResource(gained)
        onMain {
            TeamManager.addSkillToGame(SettingsHolder.instance.gameCore.getSkillById(4002))
            RewardManager.grantAward(award)
        }
        assertTrue(TeamManager.getInitResource(gained) >= before + award.elements[gained])
    }

    @Test
    fun aFailedEventsPunishmentIsALoss() {
        // The fail dialog lists and grants loseReward under 惩罚.
        assertTrue(event(11).getEventAward(false).elements.any { it < 0 })
    }

    @Test
    fun aReliveSkillRevivesTheDeadAllyAndAHealSkillHealsTheHurtOne() {
        // Effect 703 revives a dead ally and 704 heals a hurt one; both stay carried at full health.
        val (dead, hurt) = SettingsHolder.instance.gameCore.allyPool.take(2).map { it.copyToGame() }
        TeamManager.carriedAllies.clear()
        TeamManager.carriedAllies.addAll(listOf(dead.copy(gameHp = 0), hurt.copy(gameHp = 40)))
        onMain {
            listOf(703, 704).forEach {
                SkillEffects.applyExtraEffects(Skill(id = it, effectType = listOf(SkillEffectType(it)), subType = listOf(0), effectNum = listOf(0)), activeIndices = listOf(0))
            }
        }
        assertEquals(listOf(dead.uuid to 100, hurt.uuid to 100), TeamManager.carriedAllies.map { it.uuid to it.gameHp })
    }
}
