package app.battle.trigger

import analytics.EventType
import analytics.StatsReporter
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.battle.GameUiState
import app.event.play.BuildPlayHandler
import app.event.play.CrisisPlayHandler
import app.event.play.CurseEnemyBattlePlayHandler
import app.event.play.DevelopPlayHandler
import app.event.play.DiplomacyPlayHandler
import app.event.play.DisasterPlayHandler
import app.event.play.FatalEnemyBattlePlayHandler
import app.event.play.HealPlayHandler
import app.event.play.HeroPlayHandler
import app.event.play.MercenaryPlayHandler
import app.event.play.NegotiationPlayHandler
import app.event.play.NonePlayHandler
import app.event.play.NormalBattlePlayHandler
import app.event.play.PolicyPlayHandler
import app.event.play.RaceBattlePlayHandler
import app.event.play.RiotPlayHandler
import app.event.play.SchoolPlayHandler
import app.event.play.ShowBattlePlayHandler
import app.event.play.SingleBattlePlayHandler
import app.event.play.WorldPlayHandler
import app.datastore.KeyValueStore
import app.state.TutorialState
import app.game.TeamManager
import jalteza.JalteZaController
import app.lorvidor.MelmeZo
import app.navigation.EVENT_DETAIL
import app.navigation.EVENT_SELECT
import app.navigation.NavRouter
import app.navigation.TimeUtils
import app.navigation.VersionInfo
import app.promo.StageRewardManager
import app.pvp.PvpManager
import app.save.SaveManager
import app.story.Ending
import app.story.StoryManager
import app.tcg.TcgCardCollection
import app.upload.ServerApi
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.role.Role
import game.pvp.AllRankData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import talent.TalentUpgradeManager

/**
 * The event flow of one life: the events on offer, the one being played, the events used, won
 * and lost (kept by [EventSelectionState]), and the step from a finished event to the next year's
 * choices.
 *
 * A played event goes: [selectEvent] (the detail screen opens) -> its play handler ends and calls
 * [resolveEvent] (the pass or fail dialog opens) -> the dialog grants the award and calls
 * [finishEvent], which records the result and runs [runEventFlow] to the next choices.
 */
object EventSelector {

    private val selection = EventSelectionState()
    private val choices = EventChoices()
    private val states = HashMap<Int, EventState>()

    val selectedEvent = mutableStateOf<Event?>(null)

    /** The events on offer now; saved with the game and restored by SaveManager. */
    val eventChoicesList = mutableStateListOf<Event>()

    /** The music id of the current age; not saved, a restore draws a new one. */
    val ageState = mutableStateOf(0)

    /** The ages at which world events came; saved with the game. */
    val specialAges = mutableStateListOf<Int>()

    // Under the names the save uses: failedEvents is every event used, usedEvents the won ones,
    // poolEvents the lost ones (SaveData's usedEvents, winEvents and loseEvents).
    val failedEvents get() = selection.usedEvents
    val usedEvents get() = selection.successEvents
    val poolEvents get() = selection.failedEvents
    fun getEventFilter() = selection

    fun commitResults(used: List<Event>, win: List<Event>, failed: List<Event>) =
        selection.restoreState(used, win, failed)

    /** The play handler of this event (by its play id); one per event until it is selected again. */
    fun getStateFor(event: Event): EventState = states.getOrPut(event.id) { handlerFor(event.play) }

    private fun handlerFor(play: Int): EventState = listOf<() -> EventState>(
        { NonePlayHandler() }, { DevelopPlayHandler() }, { PolicyPlayHandler() }, { BuildPlayHandler() },
        { HealPlayHandler(skippable = false) }, { MercenaryPlayHandler() }, { SchoolPlayHandler() }, { HeroPlayHandler() },
        { DiplomacyPlayHandler() }, { DisasterPlayHandler() }, { CrisisPlayHandler() },
        { NegotiationPlayHandler() }, { RiotPlayHandler() }, { FatalEnemyBattlePlayHandler() },
        { NormalBattlePlayHandler() }, { RaceBattlePlayHandler() }, { CurseEnemyBattlePlayHandler() },
        { SingleBattlePlayHandler() }, { ShowBattlePlayHandler() }, { WorldPlayHandler() },
    ).map { it() }.firstOrNull { it.playIndex == play } ?: NonePlayHandler()

    /** Clears the life: no choices, nothing selected or used. */
    fun reset() {
        selection.clearAll()
        choices.clearAll()
        eventChoicesList.clear()
        specialAges.clear()
        states.clear()
        selectedEvent.value = null
    }

    fun noop() {}

    /**
     * Starts playing the event: its play handler is set up (enemies, requirements), it is saved as
     * the pending event and its detail screen opens.
     */
    fun selectEvent(event: Event): Boolean {
        states.remove(event.id)
        selectedEvent.value = event
        getStateFor(event).showEvent(event)
        SaveManager.saveEvent(event)
        StatsReporter.reportEnterEvent(event)
        NavRouter.navigate(EVENT_DETAIL)
        JalteZaController.scheduleEvent(event)
        return true
    }

    /** The event's play is over: the pass or the fail dialog shows its result. */
    fun resolveEvent(event: Event, won: Boolean) {
        getStateFor(event).animating.value = false
        // Auto hang-up takes the award without the dialog and plays on.
        if (JalteZaController.isJalteZaAvailable) {
            GameApp.globalScope.launch(Dispatchers.Main) { JalteZaController.autoClaimAward(event, won) }
            return
        }
        if (won) GameUiState.eventStart.value = event else GameUiState.eventEnd.value = event
    }

    /**
     * Records the event (when there is one), lets [years] years pass (the age grows by one a year;
     * reaching stage 25 asks for a rating) and offers the next choices on the event screen. An
     * event of the life's opening rounds (life, personality, destiny) passes no year: it ends its
     * round, and the next round or the year's events are offered.
     */
    fun runEventFlow(event: Event?, won: Boolean, years: Int = 1) {
        if (event != null) {
            selection.addUsedEvent(event, won)
            StatsReporter.reportDoneEvent(event)
        }
        selectedEvent.value = null
        GameApp.globalScope.launch(Dispatchers.Main) {
            if (event?.isSpecialPlay() == true) choices.clearCategory(event) else repeat(years) {
                TeamManager.advanceOneYear()
                TeamManager.advPropsState.value = TeamManager.advPropsState.value.let { it.copy(age = it.age + 1) }
                StageRewardManager.onStageReached(TeamManager.advPropsState.value.age)
            }
            // The guide's card stages (6, 8) stay until a year has passed, then point at the year (7) and the allies (9).
            if (event?.isSpecialPlay() != true && TutorialState.stage.value in listOf(6, 8)) {
                TutorialState.advanceStage()
                TutorialState.hintShown.value = true
            }
            StatsReporter.reportAge(TeamManager.advPropsState.value.age)
            JalteZaController.markUnlocked(TeamManager.advPropsState.value.age)
            refillChoices()
            NavRouter.navigate(EVENT_SELECT)
            JalteZaController.scheduleHangUp()
        }
    }

    /**
     * Begins the event flow of a life: with an event it is played at once, else the life's opening
     * rounds are dealt and the first is offered.
     */
    fun startPlay(event: Event?, navigate: Boolean) {
        if (event != null) {
            selectEvent(event)
            return
        }
        choices.refill()
        refillChoices()
        if (navigate) NavRouter.navigate(EVENT_SELECT)
    }

    /**
     * Offers the current opening round of the life while one is left; after them up to three
     * other events that fit the current age (an age entry of two numbers is an inclusive range)
     * and whose repeat, front and disappear rules allow them.
     */
    private fun refillChoices() {
        val age = TeamManager.advPropsState.value.age
        eventChoicesList.clear()
        eventChoicesList.addAll(
            (choices.getCurrentChoices() ?: choices.pickRandomEvents { event ->
                !event.isSpecialPlay() && (event.age.size < 2 || age in event.age[0]..event.age[1]) &&
                    selection.repeatFilter(event) && selection.frontFilter(event) && selection.disappearFilter(event)
            }).map { it.createUUID() }
        )
    }

    /** Ends the life: a given ending is shown, otherwise one is made from the events played. */
    fun endLife(ending: Ending?, keep: Boolean) {
        if (ending != null) handleNewStage(ending) else NavRouter.checkSession()
    }

    /** A life's ending is shown in the ending dialog. */
    fun handleNewStage(ending: Ending?) {
        if (ending != null) GameUiState.selectionB.value = ending
    }

    /**
     * The battle core's extra end check (BattleCallback.extraIsGameOver). No rule outside the
     * field ends a battle early: it ends when a side falls, and leaving it terminates the battle.
     */
    fun checkTowerTrigger(): Boolean = false

    /**
     * After a PvP battle the player's team (PvpManager.buildTeamData: allies, their battle skills,
     * talents and today's record) goes to the PvP rank with the current score, so other players
     * meet it as an opponent. A "dda" player shows as "????".
     */
    fun reportAllies(allies: List<Role>) {
        val app = GameApp.instance
        val hidden = KeyValueStore.getBoolean("dda")
        val report = AllRankData(
            time = TimeUtils.now(),
            versionCode = VersionInfo.getVersionCode(),
            userName = if (hidden) "????" else app.accountId ?: app.getWrapString(R.string.not_login),
            userId = app.sessionToken ?: "0",
            userPic = if (hidden) "npc_17" else app.avatarName ?: "0",
            platformChannel = app.resources.getString(R.string.platform_channel),
            pvpScore = PvpManager.baseScore.value,
            pvpData = PvpManager.buildTeamData(allies)
        )
        GameApp.globalScope.launch(Dispatchers.IO) {
            try {
                ServerApi.postPvpRankData(report)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The player's row of the general rank (ServerApi.fetchRanks), sent when "dda" is switched on
     * in the settings so the rank shows the hidden name and hides the energy at once, with what each
     * tab ranks by: the age reached, endings, kills, talent levels and collection cards.
     */
    fun reportLoginInfo() {
        GameApp.globalScope.launch(Dispatchers.IO) {
            try {
                ServerApi.postRankData(MelmeZo.buildLocalRankEntry().copy(melmeZoNum = 0, season = 0,
                    age = KeyValueStore.getInt("k_)az" + EventType.AGE.code + "_1"),
                    endingNum = StoryManager.endings.size,
                    killEnemy = KeyValueStore.getInt("k_)az" + EventType.KILL.code),
                    talentNum = TalentUpgradeManager.levels.values.sum(),
                    tcgValue = TcgCardCollection.cards.size))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
