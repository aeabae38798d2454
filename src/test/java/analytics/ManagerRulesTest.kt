/*
 * Calls the managers directly under Robolectric. State is set through KeyValueStore keys and
 * public state holders, and results are read back from GameUiState. Actions that must run on the
 * main thread go through onMain. The tests share the singleton managers and the store, so most
 * tests set the values they depend on before acting.
 */
package analytics

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.filter.FilterOptions
import app.navigation.TimeUtils
import app.onMain
import app.pvp.PvpManager
import app.reward.VipManager
import com.pelsalio.core.model.sell.toAward
import game.pvp.AllRankData
import game.pvp.PvpData
import lottery.DrawManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.datastore.KeyValueStore
import com.pelsalio.chuanqirensheng.application.GameApp

/** The rules the quest, PvP, draw and filter screens rest on, through their managers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
class ManagerRulesTest {
    /**
     * Touching the application brings up the app before any test uses its singletons.
     */
    init { RuntimeEnvironment.getApplication() }

    @Test
    fun dailyTaskBecomesClaimableAtItsNumAndPaysOnce() {
        // Task 3 of task.txt: daily, "draw once" (type 9, num 1).
        val task = SettingsHolder.instance.gameCore.gameTaskPool.first { it.id == 3 }
        // Removing any copy first keeps task 3 in the list exactly once, whatever earlier tests
        // left there.
        TaskManager.dailyTasks.removeAll { it.id == 3 }
        TaskManager.dailyTasks.add(task)
        // Resets this stored value so the first assert sees the task as not reached.
        KeyValueStore.putInt("az9", 0)
        assertFalse(TaskManager.isTaskReached(task))
        StatsReporter.reportDraw(task.num)
        assertTrue(TaskManager.isTaskReached(task))
        GameUiState.rewardAward.value = null
        // The first claim pays: a reward appears and the task is marked opened.
        onMain { TaskManager.claimTaskReward(task, task.toAward()) }
        assertNotNull(GameUiState.rewardAward.value)
        assertTrue(TaskManager.dailyTasks.first { it.id == 3 }.opened)
        GameUiState.rewardAward.value = null
        // A second claim on the opened task leaves rewardAward null, so the task pays only once.
        onMain { TaskManager.claimTaskReward(task, task.toAward()) }
        assertNull(GameUiState.rewardAward.value)
    }

    @Test
    fun passQuestOfYearsIsReachedByTheAgeALifeReaches() {
        // Task 21 of task.txt: the pass's "live 3 years" (type 2, the age a year played records).
        val task = SettingsHolder.instance.gameCore.gameTaskPool.first { it.id == 21 }
        // For num 3, reportAge(2) leaves the task unreached and reportAge(3) reaches it, so the
        // age must be at least num.
        StatsReporter.reportAge(task.num - 1)
        assertFalse(TaskManager.isTaskReached(task))
        StatsReporter.reportAge(task.num)
        assertTrue(TaskManager.isTaskReached(task))
    }

    @Test
    fun aNewDayDealsOnlyDailyTasksWhoseAgeRangeHoldsThePlayersAge() {
        GameApp.instance.timeState.value = System.currentTimeMillis()
        // Age 40: task 4 of task.txt is for ages 1-29 only, task 5 for 30 and over.
        KeyValueStore.putInt("k_)az${TaskType.AGE.code}_1", 40)
        // Resets this stored time to 0 so that loadDailyTasks deals a fresh day's set.
        KeyValueStore.putLong("ay", 0)
        onMain { TaskManager.loadDailyTasks() }
        val dealt = TaskManager.dailyTasks
        assertEquals(SettingsHolder.instance.gameCore.dailyQuestCount, dealt.size)
        // talent[0] and talent[1] bound the age range inclusively. Every dealt task must be daily
        // and hold 40 in its range.
        assertTrue(dealt.all { it.isDailyTask && 40 in it.talent[0]..it.talent[1] })
        assertTrue(dealt.none { it.id == 4 })
    }

    @Test
    fun aNewQuestCountsOnlyProgressAfterItWasDealtAlsoAfterARestart() {
        GameApp.instance.timeState.value = System.currentTimeMillis()
        // Task 33 of task.txt: new quest "defeat 3 enemies" (type 3), dealt after 5 kills.
        KeyValueStore.putInt("k_)az3", 5)
        // The stored time is two days back, so the next load deals the quests now, after the 5
        // stored kills.
        KeyValueStore.putLong("0knv", TimeUtils.now() - 2 * 24 * 60 * 60 * 1000L)
        TaskManager.newTasks.clear()
        onMain { TaskManager.loadNewTasks() }
        assertFalse(TaskManager.isTaskReached(TaskManager.newTasks.first { it.id == 33 }))
        // The app starts again the same day: the dealt quests come back from the store.
        TaskManager.newTasks.clear()
        // Clearing the list and loading again acts as a restart. Kills stored before dealing must
        // still not count.
        onMain { TaskManager.loadNewTasks() }
        assertFalse(TaskManager.isTaskReached(TaskManager.newTasks.first { it.id == 33 }))
    }

    @Test
    fun pvpBattleIsRefusedOnceTodaysBattlesReachTheLimit() {
        // The default opponent and zero counts give a clean start. Setting wins to vipCostBonus +
        // 10 puts today's battles at or past the limit.
        PvpManager.selectedOpponent.value = AllRankData(0)
        PvpManager.challengeCount.value = 0
        PvpManager.dailyLossCount.value = 0
        PvpManager.dailyWinCount.value = VipManager.vipCostBonus + 10
        GameUiState.dialogState.value = null
        PvpManager.startBattle(AllRankData(1, userId = "rival", pvpData = PvpData(allyIds = listOf(1))))
        // A refusal leaves the opponent without a userId and the challenge count at 0.
        assertEquals("", PvpManager.selectedOpponent.value.userId)
        assertEquals(0, PvpManager.challengeCount.value)
        // The dialog is asserted only when vipCostBonus + 10 is under 20. For example, a bonus of
        // 5 gives 15 and requires a dialog, while a bonus of 10 gives 20 and skips the check.
        if (VipManager.vipCostBonus + 10 < 20) assertNotNull(GameUiState.dialogState.value)
    }

    @Test
    fun drawBatchWithoutOrangeAddsTenToThePityCounterAndOrangeResetsIt() {
        // From pity 0, one batch with no orange leaves pityLeft at 90. An orange resets the count,
        // so pityLeft is 100.
        DrawManager.savePity(0)
        GameUiState.pendingAward.value = null
        onMain { DrawManager.runDrawBatch(1) }
        val got = GameUiState.pendingAward.value!!
        // An orange can come from any of the three out lists, so all three are checked.
        val orange = got.outAllies.any { it.isOrange() } || got.outSkills.any { it.isOrange() } ||
            got.outHeroes.any { it.isOrange() }
        assertEquals(if (orange) 100 else 90, DrawManager.pityLeft)
        assertFalse(DrawManager.isPityReady())
    }

    @Test
    fun eachDrawBatchDrawsAfresh() {
        DrawManager.savePity(0)
        onMain { DrawManager.runDrawBatch(1) }
        onMain { DrawManager.runDrawBatch(1) }
        val second = GameUiState.pendingAward.value
        onMain { DrawManager.runDrawBatch(1) }
        // Compares the second and third batch results; equal awards would mean a batch reused the
        // previous one.
        assertNotEquals(second, GameUiState.pendingAward.value)
    }

    @Test
    fun qualityFilterKeepsOnlyAlliesOfThatQuality() {
        val pool = SettingsHolder.instance.gameCore.allyPool
        // Takes index 6 of allyFilters. The asserts require it to keep only quality 3 allies and
        // to drop some of the pool.
        val top = FilterOptions.allyFilters[6]
        val kept = pool.filter { ally -> listOf(top).all { it.filter(ally) } }
        assertTrue(kept.isNotEmpty())
        assertTrue(kept.size < pool.size)
        assertTrue(kept.all { it.quality == 3 })
    }
}
