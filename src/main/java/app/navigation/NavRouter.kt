/*
 * Routes the game's Compose navigation and back presses. Forward navigation goes through navigate,
 * which blocks a set of account-bound routes while time sync is off and sends the player to login
 * instead. The actual move runs later on the main dispatcher in the app-wide scope. It pops back
 * to the route if the route is already on the stack, and otherwise pushes it and records a page
 * view. The back-press handler picks a confirmation dialog from the current route and battle
 * state. Each dialog's confirm action ends the battle or event through the shared settings holder
 * and the event selector.
 */
package app.navigation

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle.trigger.EventSelector
import app.battle2.TowerBattle
import app.pvp.PvpManager
import app.state.TutorialState
import app.story.StoryManager
import analytics2.Analytics
import dialog.CommonAlert
import stage.BattleRules
import ui.quest.tabTitles
import androidx.navigation.NavHostController
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NavRouter {
/**
 * Builds a story ending from the current role and the selector's used and successful events, and
 * hands it to the selector. Only when no ending results does it clear the reset flag and return to
 * login.
 */
fun checkSession() {
    val role = SettingsHolder.instance.playerState.value
    val selector = EventSelector
    val ending = StoryManager.createEnding(role, selector.getEventFilter().usedEvents, selector.getEventFilter().successEvents)
    selector.handleNewStage(ending)
    if (ending == null) {
        SettingsHolder.instance.resetPending.value = false
        navigate(LOGIN)
    }
}

fun logoutToLogin() {
    SettingsHolder.instance.resetPending.value = false
    navigate(LOGIN)
}

/**
 * popBackStack with inclusive false returns true when the route is already on the stack and leaves
 * it on top. Only otherwise is the route pushed and tracked, so repeated requests do not stack
 * duplicate entries.
 */
fun NavHostController.navigateTo(route: String) {
    // Runs later on Main, so callers return before the navigation has happened.
    GameApp.globalScope.launch(Dispatchers.Main) {
        if (!this@navigateTo.popBackStack(route, false)) {
            this@navigateTo.navigate(route)
            Analytics.trackPageView(route)
        }
    }
}

/**
 * navigate checks these by exact match.
 */
val LOGIN_REQUIRED_ROUTES = listOf(SELL, SHARE_REWARDS, QUEST, SEVEN_DAY, SIGN, WARPASS_SCREEN, WARPASS2_SCREEN, MONTHLY_DRAW_SCREEN)

/**
 * Maps any route starting with sell/, such as sell/2, to sell/initTabIndex. Other routes pass
 * through unchanged.
 */
private fun normalizeRoute(route: String): String =
    if (route.startsWith(SELL_PREFIX)) SELL_INIT_TAB else route

fun navigate(route: String) {
    // A route is gated when it matches an entry character for character, or when it is a sell
    // route carrying a tab index.
    if ((route in LOGIN_REQUIRED_ROUTES || route.startsWith(SELL_PREFIX)) && !TimeUtils.isTimeSyncEnabled()) {
        val message = GameApp.instance.getWrapString(R.string.time_error_tips)
        SnackMessages.showSnackMessage(message)
        // LOGIN is not gated, so this recursive call goes straight through and cannot loop.
        navigate(LOGIN)
        return
    }
    // Does nothing while no controller is set.
    GameApp.instance.navController?.let { controller ->
        controller.navigateTo(route)
    }
}

/**
 * Fire-and-forget: it switches to Main, requests the quest screen, waits 250 ms and then reads the
 * quest tab titles.
 */
fun launchQuestPreload() {
    GameApp.globalScope.launch {
        withContext(Dispatchers.Main) {
            navigate(QUEST)
            delay(250)
            // The size is not used; the list is only read.
            tabTitles.value.size
        }
    }
}

/**
 * Suspends the caller for waitMs after requesting the quest screen. Because navigateTo only
 * launches a job, the delay lets that job run on Main first.
 */
suspend fun navigateToQuest(waitMs: Int) {
    withContext(Dispatchers.Main) {
        navigate(QUEST)
        delay(waitMs.toLong())
    }
}

fun openSellDefault() {
    openSellTab(0)
}

/**
 * Removes any existing sell entry, then pushes sell/<index>, so the new tab index is a fresh
 * entry. For example, openSellTab(3) pops sell/initTabIndex and then navigates to sell/3. The pop
 * is immediate, while the push runs later on Main.
 */
fun openSellTab(initTabIndex: Int = 0) {
    popBackTo(SELL_INIT_TAB)
    navigate("$SELL_PREFIX$initTabIndex")
    GameUiState.rightAlly.value = null
    GameUiState.leftAlly.value = null
}

/**
 * Uses the same pattern as navigateToQuest, with a fixed 100 ms wait for the life screen.
 */
suspend fun navigateToLifeDelayed() {
    withContext(Dispatchers.Main) {
        navigate(LIFE)
        delay(100)
    }
}

/**
 * Returns false when there is no controller or destination, because null never equals a route
 * string.
 */
fun isCurrentRoute(route: String): Boolean =
    GameApp.instance.navController?.currentDestination?.route == route

/**
 * This is a synchronous, inclusive pop, so the route itself is removed too, and sell routes are
 * normalized first.
 */
fun popBackTo(route: String) {
    GameApp.instance.navController?.popBackStack(normalizeRoute(route), true)
}

/**
 * Works like popBackTo, but is deferred to Main and skips sell normalization.
 */
fun popBackToRouteAsync(route: String) {
    GameApp.globalScope.launch(Dispatchers.Main) {
        GameApp.instance.navController?.popBackStack(route, true)
    }
}

/**
 * On login, asks whether to quit the app; on any other screen, pops that screen itself. Does
 * nothing when there is no current destination.
 */
fun handleBackToLogin() {
    GameApp.instance.navController?.currentDestination?.route?.let { route ->
        if (route == LOGIN) {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(R.string.quit_game_toast),
                onConfirm = ::exitApp
            )
        } else {
            GameApp.globalScope.launch(Dispatchers.Main) {
                GameApp.instance.navController?.popBackStack(route, inclusive = true)
            }
        }
    }
}

fun exitApp() {
    AppExit.exitProcess()
}

/**
 * While the tutorial hint shows, back is blocked. Otherwise the first matching case wins, in this
 * order: PVP battle, tower battle, visible game over, event detail, event select, then the default
 * back.
 */
fun handleBackPress() {
    if (!TutorialState.isHintHidden) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.guide_block_quit))
        return
    }
    when {
        isCurrentRoute(PVP_BATTLE) -> {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(R.string.quit_pvp_title),
                content = GameApp.instance.getWrapString(R.string.quit_pvp_content),
                onConfirm = ::quitPvpBattle
            )
        }

        // Needs both a tower stage and the tower battle screen; a tower stage on any other screen
        // falls through to the later cases.
        BattleRules.isTowerStage(SettingsHolder.instance.optionsState.value.stageId) && isCurrentRoute(TOWER_BATTLE_SCREEN) -> {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(R.string.quit_battle_title),
                content = GameApp.instance.getWrapString(R.string.quit_battle_content),
                onConfirm = ::quitTowerBattle
            )
        }

        // Checked before the event routes, so a visible game-over panel takes priority over being
        // on an event screen.
        SettingsHolder.instance.gameOverVisible.value -> {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(R.string.quit_battle_title),
                content = GameApp.instance.getWrapString(R.string.quit_battle_content),
                onConfirm = ::quitCurrentBattle
            )
        }

        isCurrentRoute(EVENT_DETAIL) -> {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(R.string.quit_event_title),
                content = GameApp.instance.getWrapString(R.string.quit_event_content),
                onConfirm = ::selectEventOption
            )
        }

        // Here confirm, labeled temp save, clears the reset flag and goes to login, while cancel
        // runs checkSession.
        isCurrentRoute(EVENT_SELECT) -> {
            GameUiState.dialogState.value = CommonAlert(
                title = GameApp.instance.getWrapString(R.string.quit_life_title),
                content = GameApp.instance.getWrapString(R.string.quit_life_content),
                cancelText = GameApp.instance.getWrapString(R.string.quit_life_title),
                confirmText = GameApp.instance.getWrapString(R.string.temp_save),
                onConfirm = ::logoutToLogin,
                onCancel = ::checkSession
            )
        }

        else -> handleBackToLogin()
    }
}

/**
 * Each quit stops the battle held in settings and hides game over before reporting. PVP reports a
 * loss with no allies against the stored enemies.
 */
fun quitPvpBattle() {
    val battle = SettingsHolder.instance.battleHolderState.value
    battle.terminate()
    SettingsHolder.instance.gameOverVisible.value = false
    PvpManager.onBattleFailed(emptyList(), SettingsHolder.instance.enemies)
}

/**
 * Reports empty lists to the tower, then returns to the tower screen.
 */
fun quitTowerBattle() {
    val battle = SettingsHolder.instance.battleHolderState.value
    battle.terminate()
    SettingsHolder.instance.gameOverVisible.value = false
    TowerBattle.onBattleExit(emptyList(), emptyList())
    navigate(TOWER_SCREEN)
}

/**
 * Passes false to runEventFlow for the currently selected event, which may be null.
 */
fun quitCurrentBattle() {
    val battle = SettingsHolder.instance.battleHolderState.value
    battle.terminate()
    SettingsHolder.instance.gameOverVisible.value = false
    val selector = EventSelector
    selector.runEventFlow(selector.selectedEvent.value, false)
}

/**
 * Resolves the selected event, passing whether its result is already shown. Does nothing when no
 * event is selected.
 */
fun selectEventOption() {
    val selector = EventSelector
    val selectedEvent = selector.selectedEvent.value
    if (selectedEvent != null) {
        val isEnd = selector.getStateFor(selectedEvent).resultShown.value
        selector.resolveEvent(selectedEvent, isEnd)
    }
}

}

const val DEBUG_GAME: String = "debug_game"
const val DEBUG_BATTLE: String = "debug_battle"
const val EVENT_SELECT: String = "event_select"
const val EVENT_DETAIL: String = "event_detail"
const val PVP: String = "pvp"
const val PVP_SELL: String = "pvp_sell"
const val PVP_RANK: String = "pvp_rank"
const val PVP_CHOOSE_ENEMY: String = "pvp_choose_enemy"
const val PVP_QUEST: String = "pvp_quest"
const val PVP_BATTLE: String = "pvp_battle"
const val DRAW: String = "draw"
const val MONTHLY_DRAW_SCREEN: String = "monthly_draw_screen"
const val HOLIDAY: String = "holiday"
const val TOWER_SCREEN: String = "tower_screen"
const val TOWER_BATTLE_SCREEN: String = "tower_battle_screen"
/**
 * This is a key name rather than a route, and it matches the placeholder in SELL_INIT_TAB.
 */
const val INIT_TAB_INDEX_KEY: String = "initTabIndex"
const val LOGIN: String = "login"
const val MORE: String = "more"
const val CREATE_COUNTRY: String = "create_country"
const val STORY: String = "story"
const val FORTUNE: String = "fortune"
const val LIFE: String = "life"
const val SELL: String = "sell"
const val QUEST: String = "quest"
const val SETTING: String = "setting"
const val SIGN: String = "sign"
const val SEVEN_DAY: String = "seven_day"
/**
 * navigate and normalizeRoute treat any route starting with this prefix as a sell route.
 */
const val SELL_PREFIX: String = "sell/"
const val SELL_INIT_TAB: String = "sell/initTabIndex"
const val VIP_SCREEN: String = "vip_screen"
const val LUNTAN_SCREEN: String = "luntan_screen"
const val RANK: String = "rank"
const val CHALLENGE: String = "challenge"
const val ABOUT: String = "about"
const val SHARE_REWARDS: String = "share_rewards"
const val USER_SHARE_GAME: String = "user_share_game"
const val FAMOUS_SCREEN: String = "famous_screen"
const val WARPASS_SCREEN: String = "warpass_screen"
const val WARPASS2_SCREEN: String = "warpass2_screen"
const val LOTTERY_SCREEN1: String = "lottery_screen1"
const val LOTTERY_SCREEN2: String = "lottery_screen2"
