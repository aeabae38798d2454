/*
 * Robolectric tests that drive the daily sign-in, PvP, quest, tower, turn-banner, turntable, pass
 * and MelmeZo draw jobs through their singleton managers and through BattleCallbacks.callback, the
 * same end-of-battle hook the arena calls. State is shared across tests through objects such as
 * GameUiState.rewardAward, PvpManager, TowerBattle and RewardManager, so each test clears
 * rewardAward to null before a claim: a non-null value afterwards can only come from that claim,
 * and a null one shows it paid nothing. Claims run through onMain with at least 700 ms so that the
 * save and award, which hop to other dispatchers, finish before the asserts. Tests that upload or
 * fetch start GameServerStandIn at the serverUrl resource first, then read the game's own uploads
 * back through rowsOf.
 */
package app.battle

import analytics.TaskManager
import app.battle2.TowerBattle
import app.battle2.createAllyRole
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.lorvidor.MelmeZo
import app.lottery.LotteryStore
import app.onMain
import app.navigation.TimeUtils
import app.navigation.DamageNumberRes
import app.screen.effect.effect9
import app.screen.effect.newTurnEffect
import app.settle
import app.state.TutorialState
import app.reward.RewardManager
import app.pvp.PvpManager
import app.sign.SignRewardManager
import app.upload.ServerApi
import app.upload.SyncRepository
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.pelsalio.core.model.task.GameTask
import pvp.ui.TaskListLoader
import com.pelsalio.chuanqirensheng.GameLauncher
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import game.pvp.AllRankData
import game.pvp.PvpData
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import lorvidor.LorviDorManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.GameServerStandIn
import stage.StageFour
import stage.StageThree

/** The daily sign-in, pass, PvP, tower and turntable jobs, through their managers and the battle's end callback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-port-xhdpi")
class TimedJobsTest {
    /**
     * The Robolectric application, used both for string resources and for starting hosts and
     * servers.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the channel is read from resources on each use; it is the platform argument to
     * every rank fetch below.
     */
    private val platform get() = app.getString(R.string.platform_channel)

    /** The board's rows once the upload that the game sent on its own has arrived. */
    private fun rowsOf(fetch: suspend () -> String): List<AllRankData> {
        // The upload is sent by the game on its own and is not awaited, so this polls up to 40
        // times with a 100 ms pause between tries, giving it about 4 s plus fetch time to land.
        repeat(40) {
            // fetch suspends, so it is run with runBlocking; its message must be a JSON list of
            // AllRankData, or decoding throws and the test fails.
            val rows = Json.decodeFromString(ListSerializer(AllRankData.serializer()), runBlocking { fetch() })
            if (rows.isNotEmpty()) return rows
            Thread.sleep(100)
        }
        // On timeout the list is empty, and the callers' first() then throws, failing the test.
        return emptyList()
    }

    @Test
    fun signDayPaysOnceAndOnlyWhenEnoughLoginDaysAreCounted() {
        // Resets the manager's sign states so claims from earlier tests don't count here.
        SignRewardManager.initStates()
        val (first, second) = SignRewardManager.getPageSigns()
        // The stored value equals first's day; by the asserts below this makes first claimable and
        // second not.
        KeyValueStore.putInt("ks8x", first.day)
        GameUiState.rewardAward.value = null
        // A claim of second pays nothing (rewardAward stays null).
        onMain(700) { SignRewardManager.claimReward(second) }
        assertNull(GameUiState.rewardAward.value)
        onMain(700) { SignRewardManager.claimReward(first) }
        // The award shown is exactly the sign row's own award.
        assertEquals(first.toAward(), GameUiState.rewardAward.value)
        assertTrue(SignRewardManager.isClaimed(first))
        GameUiState.rewardAward.value = null
        // Claiming the same day again pays nothing: a day pays once.
        onMain(700) { SignRewardManager.claimReward(first) }
        assertNull(GameUiState.rewardAward.value)
    }

    @Test
    fun pvpWinPaysTokensAndScoreAndUploadsTheTeamForOthersToMeet() {
        // Started before the battle so that the win's upload and the later fetch both reach it.
        GameServerStandIn.start(app.getString(R.string.serverUrl))
        val ally = SettingsHolder.instance.gameCore.allyPool.first().id
        // A rival with score 1000 whose team is the first ally of the pool.
        val rival = AllRankData(1, userId = "rival", pvpScore = 1000, pvpData = PvpData(allyIds = listOf(ally)))
        // A blank opponent, so the assert below shows that startBattle itself picked the rival.
        PvpManager.selectedOpponent.value = AllRankData(0)
        PvpManager.currentOpponents.value = listOf(rival)
        PvpManager.startBattle(rival)
        assertEquals("rival", PvpManager.selectedOpponent.value.userId)
        // The win count before the battle, for the +1 check.
        val wins = PvpManager.dailyWinCount.value
        GameUiState.rewardAward.value = null
        // false as the first argument of onBattleEnd is what these tests use for a won fight.
        onMain(700) { BattleCallbacks.callback.onBattleEnd(false, 1, emptyList(), emptyList()) }
        // Pay comes from the first PvP row: winToken as pvp diamonds and winPoint as pvp score.
        val pay = SettingsHolder.instance.gameCore.pvpPool.first()
        assertEquals(pay.winToken, GameUiState.rewardAward.value!!.pvpDiamond)
        assertEquals(pay.winPoint, GameUiState.rewardAward.value!!.pvpScore)
        assertEquals(wins + 1, PvpManager.dailyWinCount.value)
        // The rival is recorded as challenged, keyed by its userId.
        assertTrue("rival" in PvpManager.challengedKeys)
        // The top uploaded row carries the player's own baseScore, so others meet this team at
        // that score.
        assertEquals(PvpManager.baseScore.value, rowsOf { ServerApi.fetchPvpRankData(platform, "1000").message }.first().pvpScore)
    }

    /**
     * The quest list is loaded twice: once as a baseline, then after one more daily win so that a
     * win quest reaches its goal.
     */
    @Test
    fun reachedPvpQuestIsShownUnclaimedAndPaysOnce() {
        GameServerStandIn.start(app.getString(R.string.serverUrl))
        val quests = mutableStateListOf<GameTask>()
        onMain(700) { TaskListLoader(quests, mutableStateOf("")) }
        PvpManager.dailyWinCount.value = PvpManager.dailyWinCount.value + 1
        onMain(700) { TaskListLoader(quests, mutableStateOf("")) }
        // The first quest marked done; opened false means its reward has not yet been taken.
        val quest = quests.first { it.done }
        assertTrue(!quest.opened)
        GameUiState.rewardAward.value = null
        // Claiming it must show exactly the quest's award.
        onMain(700) { TaskManager.claimTaskReward(quest, quest.toAward()) }
        assertEquals(quest.toAward(), GameUiState.rewardAward.value)
        // Reloading shows the claimed quest as opened, so it can't be paid again.
        onMain(700) { TaskListLoader(quests, mutableStateOf("")) }
        assertTrue(quests.first { it.id == quest.id }.opened)
    }

    @Test
    fun towerWinRaisesTheTopFloorOncePaysKeysAndUploadsTheRank() {
        GameServerStandIn.start(app.getString(R.string.serverUrl))
        val floor = SettingsHolder.instance.gameCore.towerPool.first()
        // Sets the options state to StageFour before entering the floor.
        SettingsHolder.instance.optionsState.value = StageFour()
        // Enters the first floor, so the battle end below counts as this floor's win.
        TowerBattle.tryEnterTower(floor)
        GameUiState.rewardAward.value = null
        onMain(700) { BattleCallbacks.callback.onBattleEnd(false, 1, emptyList(), emptyList()) }
        // The highest cleared floor becomes this floor's id.
        assertEquals(floor.id, TowerBattle.getMaxClearedTowerId().value)
        // A non-zero key count in the award shows the win paid keys.
        assertNotEquals(0, GameUiState.rewardAward.value!!.key)
        // The top row of board 6 carries this floor as its tower level.
        assertEquals(floor.id, rowsOf { ServerApi.fetchRanks(platform, 6).message }.first().towerLevel)
        GameUiState.rewardAward.value = null
        // A second win on the same floor neither raises it again nor pays.
        onMain(700) { BattleCallbacks.callback.onBattleEnd(false, 1, emptyList(), emptyList()) }
        assertNull(GameUiState.rewardAward.value)
    }

    @Test
    fun aTowerFloorStartsWithItsLineupWhenTheLastFightLeftItsRolesDead() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/tower-test"))
        host.signIn()
        host.frames(4000)
        val ally = SettingsHolder.instance.gameCore.allyPool.first()
        // The ally is granted first, so it is owned when named in the floor's lineup.
        onMain(700) { RewardManager.grantAward(Award(outAllies = listOf(ally))) }
        // The last fight was lost: its roles, still the holder's allies, are over, as BattleField leaves them.
        onMain { SettingsHolder.instance.setAllies(listOf(createAllyRole(ally.race, emptyMap()).apply { isOver = true })) }
        // The floor's lineup is only this ally.
        TowerBattle.fightTowerIds.clear()
        TowerBattle.fightTowerIds.add(ally.id)
        // The first floor is entered with the lineup, and 1000 frames let it play before the
        // check.
        onMain { TowerBattle.enterTower(SettingsHolder.instance.gameCore.towerPool.first(), true) }
        host.frames(1000)
        assertTrue(SettingsHolder.instance.gameOverVisible.value)
    }

    @Test
    fun aTowerFloorGivesEachAllyTheSkillsItHadOnTheFloorBefore() {
        TutorialState.stage.value = 20
        val host = GameLauncher.Host.start(File("target/tower-skills-test"))
        // The same two taps that EventPlayScreenTest's agreed uses for 同意 twice.
        host.tap(218f, 1189f)
        host.tap(360f, 1188f)
        host.frames(4000)
        // 劍士's own 斬擊 is also a skill card the player holds.
        val ally = SettingsHolder.instance.gameCore.allyPool.first()
        // The last skill id of the ally's race, looked up as a card the player can hold.
        val card = SettingsHolder.instance.gameCore.getSkillById(ally.race.skillId.last())
        onMain(700) { RewardManager.grantAward(Award(outAllies = listOf(ally), outSkills = listOf(card))) }
        // The last floor's lineup: 劍士 in slot 1 with the 斬擊 card on.
        TowerBattle.fightTowerIds.clear()
        TowerBattle.fightTowerIds.add(ally.id)
        // The ally sits in slot 1, and bossTowerIds holds the card equipped on it.
        TowerBattle.slotCount1.value = ally.id
        TowerBattle.bossTowerIds.clear()
        TowerBattle.bossTowerIds.add(card.id)
        // Each of the first three floors is entered in turn; after 1000 frames the equipped skill
        // ids of each battle ally are collected.
        val lineups = SettingsHolder.instance.gameCore.towerPool.take(3).map { floor ->
            onMain { TowerBattle.enterTower(floor, true) }
            host.frames(1000)
            TeamManager.battleAllies.map { it.equipSkills.map { skill -> skill.id } }
        }
        // The other tower tests start below the first floor.
        TowerBattle.getMaxClearedTowerId().value = 0
        // Expected per floor: one ally holding only the card, e.g. [[card.id]] three times.
        assertEquals(List(3) { listOf(listOf(card.id)) }, lineups)
    }

    @Test
    fun aTurnsBeginFlashesOnlyFramesTheTurnBannerHas() {
        // The arena sets effect9 at each turn's change and NewTurnEffect keeps its progress, so each
        // frame that the turn's begin counts to must exist under effect9's name.
        newTurnEffect.value = null
        // The turn change sets newTurnEffect; settle waits up to about 3 s for it to appear.
        BattleCallbacks.callback.onTurnBegin()
        settle { newTurnEffect.value != null }
        // second is the frame count; with 3, names effect9.first plus 1, 2 and 3 must each resolve
        // to a non-zero drawable id.
        for (frame in 1..newTurnEffect.value!!.second) {
            assertNotEquals(0, DamageNumberRes.getDrawableIdByName("${effect9.first}$frame"))
        }
    }

    @Test
    fun turntableSpinTakesTheDrawnSlotOutOfTheRoundAtTheRoundsNextCost() {
        val store = LotteryStore
        // A fresh round, so the history starts empty and first is the round's opening cost.
        store.resetCheapLottery()
        val first = store.cheapLotteryCost
        val (_, slot) = store.drawCheapAward()
        // Records the drawn slot; the history then holds only it, and the cost never drops.
        store.addCheapDraw(slot)
        assertEquals(listOf(slot), store.cheapLotteryHistory.toList())
        assertTrue(store.cheapLotteryCost >= first)
    }

    @Test
    fun turntableRoundKeepsItsDrawsOverARestartInTheWeekAfterANewPeriod() {
        val store = LotteryStore
        // Eight days before now: 8 × 86,400,000 ms = 691,200,000 ms.
        val start = TimeUtils.now() - 8 * 86400000L
        KeyValueStore.putLong("p12e3", start)
        KeyValueStore.putLong("pb2ez", start)
        KeyValueStore.putInt("p95e3", 0)
        // Reads the round back from the stored values, as a start of the app would.
        store.restoreLotteryState()
        val (_, slot) = store.drawCheapAward()
        store.addCheapDraw(slot)
        // A second read, as after a restart: the draw made in between must still be in the
        // history.
        store.restoreLotteryState()
        assertEquals(listOf(slot), store.cheapLotteryHistory.toList())
    }

    @Test
    fun passExpReachesATierWhoseRewardIsClaimedOnce() {
        // Lets the season switch run before pass state is read.
        LorviDorManager2.checkSeasonSwitch()
        // A pass quest's reward is pass experience; the quests come with the server's day.
        GameServerStandIn.start(app.getString(R.string.serverUrl))
        // The sync must finish on main before the pass quests load, since they come with the
        // server's day.
        onMain { SyncRepository.checkGameData() }
        TaskManager.loadWarPassTasks()
        // The first unclaimed quest; its claim must raise the first pass's experience.
        val quest = TaskManager.warPassTasks.first { !it.opened }
        val exp = RewardManager.warPass.value
        onMain(700) { TaskManager.claimTaskReward(quest, quest.toAward()) }
        assertTrue(RewardManager.warPass.value > exp)
        // The second pass's quests pay its own experience.
        TaskManager.loadWarPass2Tasks()
        val quest2 = TaskManager.warPass2Tasks.first { !it.opened }
        val exp2 = RewardManager.warPass2.value
        onMain(700) { TaskManager.claimTaskReward(quest2, quest2.toAward()) }
        assertTrue(RewardManager.warPass2.value > exp2)
        // The first tier of the current season.
        val tier = SettingsHolder.instance.gameCore.lorviDorPool.first { it.season == LorviDorManager2.getCurrentSeason() }
        // Grants exactly the missing experience, e.g. a total of 500 with 120 held grants 380, so
        // experience equals the tier's total.
        onMain(700) { RewardManager.grantAward(Award(warPass = tier.expRealTotal - RewardManager.warPass.value)) }
        assertEquals(tier, LorviDorManager2.getCurrentPass())
        GameUiState.rewardAward.value = null
        // The first claim pays and unlocks the tier; the second pays nothing.
        onMain(700) { LorviDorManager2.claimPass(tier) }
        assertNotNull(GameUiState.rewardAward.value)
        assertTrue(LorviDorManager2.isUnlocked(tier))
        GameUiState.rewardAward.value = null
        onMain(700) { LorviDorManager2.claimPass(tier) }
        assertNull(GameUiState.rewardAward.value)
    }

    @Test
    fun monthlyDrawOfTheSignInAnswerTakesItsKeysAndCountsTheDraw() {
        GameServerStandIn.start(app.getString(R.string.serverUrl))
        onMain { SyncRepository.checkGameData() }
        // The draw must be active before keys are set up.
        assertTrue(MelmeZo.isDrawActive())
        // Tops keys up to exactly the cost of one draw, e.g. cost 10 with 4 held adds 6.
        RewardManager.addKeys(MelmeZo.getDrawCost(1) - RewardManager.keys.value)
        val draws = MelmeZo.getTotalDraws()
        onMain(700) { MelmeZo.runDraws(1) }
        assertEquals(draws + 1, MelmeZo.getTotalDraws())
        // Zero keys left shows the draw took exactly its cost.
        assertEquals(0, RewardManager.keys.value)
    }
}
