/*
 * Wires the app's global UI onto the activity and a single NavHostController: back-press
 * interception, the dialog layer, full-screen overlays, the route table and the snackbar. Almost
 * every dialog is driven by one field of the shared GameUiState object, so opening a dialog
 * elsewhere means changing that field. RegisterRouter must run for the controller it is given to
 * be stored on GameApp and for route changes to trigger music, while RegisterScreens builds the
 * graph on that same controller. The privacy flow chains two alert dialogs through
 * GameUiState.tipShown before acceptAgreement starts the delayed startup jobs.
 */
package app.dalnora

import ally.detail.*
import app.ads.*
import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.about.AboutScreen
import app.about.AboutShareRewardsScreen
import app.about.UserShareGameScreen
import app.debug.*
import app.dice.*
import app.guide.GuideMask
import app.navigation.AppExit
import app.navigation.NavRouter
import app.screen.background.*
import app.screen.effect.*
import app.sevenday.SevenDayScreen
import app.startup.*
import app.ui.event.EventSelectScreen
import app.ui.more.MoreScreen
import app.ui.more.VipScreen
import app.ui.skill.*
import app.ui.tutor.*
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import lorvidor.ui.*
import bill.pay.*
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.chuanqirensheng.feature.pvp.ui.PvpRankScreen
import dialog.*
import draw.*
import feature.holiday.ui.HolidayScreen
import feature.lottery.ui.CheapLotteryScreen
import feature.lottery.ui.ExpensiveLotteryScreen
import feature.sign.ui.SignScreen
import fortune.FortuneScreen
import feature.gift.ui.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import melmezo.ui.*
import pvp.ui.PvpBattleScreen
import pvp.ui.PvpChooseEnemyScreen
import pvp.ui.PvpEntryScreen
import pvp.ui.PvpQuestContent
import pvp.ui.pvpSellScreen
import screen.equip.*
import screen.life.LifeScreen
import screen.life.StoryScreen
import screen.rank.FamousScreen
import screen.rank.RankScreen
import screen.setting.*
import screen.talent.*
import tower.ui.TowerAllScreen
import ui.buff.BuffDetailDialog
import tower.ui.TowerBattleScreen
import ui.quest.QuestAllScreen
import sound.ScreenMusic

@Composable
fun RegisterBackCallback(onBackPressedDispatcher: OnBackPressedDispatcher) {
    // The Unit key makes this effect run once while the composable stays in composition, so one
    // callback is added rather than one per recomposition. Because the activity is passed as
    // lifecycle owner, the androidx extension removes the callback when that activity is
    // destroyed.
    LaunchedEffect(Unit) {
        // 将返回拦截逻辑注册到系统的 OnBackPressedDispatcher，真正的返回决策交给 NavRouter。
        onBackPressedDispatcher.addCallback(GameApp.instance.activity) {
            // The enabled callback consumes the press, so the system's default back behaviour
            // never runs while it is registered; any exit or pop must come from
            // NavRouter.handleBackPress.
            NavRouter.handleBackPress()
        }
    }
}

@Composable
fun RegisterDialogs() {
    // Every dialog below is called on each recomposition with no condition here. Which dialog
    // reads which GameUiState field is fixed by this list and not by the field names, so the field
    // passed in is the one to change.
    val ui = GameUiState
    PayPanelDialog.showPanel(shopOpen = ui.shopOpen)

    showRoleDetail(show = ui.selectedRole)

    skillDetailDialog(state = ui.pendingSkill)

    AllyDetailDialog(show = ui.leftAlly)

    AllyStarUpDialog(show = ui.rightAlly)

    showUnlockDialog(show = ui.bannerVisible)

    WarPass2UnlockDialog(show = ui.warPass2UnlockVisible)

    MonthlyMiniLorviDorUnlockDialog(show = ui.settingsVisible)

    TalentDetailDialog(show = ui.talent)

    GameWinDialog.WinDialogContent(roleVos = ui.availableRoles)

    GameLoseDialog(result = ui.selectedRoles)

    AdBlockDialog(callback = ui.onDismiss)

    AdPoolDialog(show = ui.eventActive)

    showDrawPoolDialog(show = ui.tutorialDone)

    MelmeZoPoolDialog(show = ui.weeklyAward)

    AERoadDialog(showAERoad = ui.musicOn)

    TutorDialog(tutorDialog = ui.networkReady)

    BattleAwardDialog(switch = ui.bonusAward)

    BuffDetailDialog(switch = ui.buffRolePair)

    showInfoDialog(info = ui.soundOn)

    showExtraInfo(info = ui.vibrationOn)

    GameAlertDialogs.showGuideDialog(roleName = ui.titleText)

    HeroDetailDialog(show = ui.focusedSkill)

    showGameReview(info = ui.rewardClaimed)

    GiftDetailDialog(show = ui.gift)

    SelectSkillToGameDialog(show = ui.collapsed)

    SelectAllyToGameDialog(show = ui.recording)

    SelectAllyToBattleDialog(show = ui.panelState)

    AllyDialog(showDungeon = ui.allyCallbackPair)

    SelectOneSkillDialog(skillCallbackPair = ui.skillCallbackPair)

    // This takes skillCallbackPair2, a separate field from the skillCallbackPair used just above,
    // so the two dialogs can be driven independently.
    SelectOneHeroDialog(showDungeon = ui.skillCallbackPair2)

    GameAllyDialog(showDungeon = ui.locked)

    BattleSkillDialog(showDungeon = ui.completed)

    AdventureSkillDialog(showDungeon = ui.playing)

    HeroDialog(showDungeon = ui.failed)

    SelectHeroToGameDialog(show = ui.expanded)

    ReputationDialog(showDungeon = ui.selected)

    EventPassDialog(show = ui.eventStart)

    EventFailDialog(show = ui.eventEnd)

    EventDetailDialog(eventSwitch = ui.eventSkip)

    FatalEnemyDialog(showDungeon = ui.eventReplay)

    EndingDetailDialog(show = ui.selectionA)

    showEndingDialog(show = ui.selectionB)

    StoryDialog(show = ui.selectionC)

    StoryDetailDialog(story = ui.currentStory)

    ItemsDialog(showDungeon = ui.enabled)

    TcgAwardDetailDialog(showDungeon = ui.autoPlay)

    showAiFaDianDialog(unlock = ui.currentUnlock)

    GetKeyDialog(unlock = ui.levelCleared)

    ChallengeGameDialog(show = ui.ready)

    SkillLevelInfoDialog(result = ui.selectedSkill)

    PayBlockDialog(switch = ui.dialogText)

    DrawResultDialog.showDrawResult(show = ui.pendingAward)

    MelmeZoResultDialog(award = ui.dailyAward)

    SettingDialog(show = ui.privacyAccepted)

    DebugSkillDialog(callback = ui.onSkillChanged)

    DebugAdvSkillDialog(callback = ui.onSkillSelected)

    GameAlertDialogs.showCommonAlertDialog(holder = ui.dialogState)

    LoginFailedGameDialog()

    MoneyTransferDialog(switch = ui.dailyDone)

    AwardDialog(show = ui.rewardAward)

    CommonDialog(holder = ui.dialogStateHolder)

    ShareImageDialog(state = ui.currentBitmap)

    // Confirm calls onDialogConfirm, which exits the process. Cancel calls showAgreementDialog,
    // which sets tipShown and so brings up the permission dialog just below.
    GameAlertDialogs.showPrivacyAlertDialog(
        showPrivacy = ui.hintShown,
        onConfirm = { onDialogConfirm() },
        onCancel = { showAgreementDialog() },
    )

    // Its confirm is the only path shown here that reaches acceptAgreement and the startup jobs.
    GameAlertDialogs.showPermissionAlertDialog(PrivacyHintShown = ui.tipShown,
        onConfirm = { acceptAgreement() })
}


/**
 * Stores false under "ag", binds the account on the calling thread, then schedules the startup
 * tasks.
 */
private fun acceptAgreement() {
    KeyValueStore.putBoolean("ag", value = false)
    GameApp.instance.bindAccount(GameApp.instance.activity)
    // Launched in the app-wide scope rather than a composition scope, so the tasks still run if
    // this dialog leaves composition before the delay ends.
    GameApp.globalScope.launch {
        // 延迟后依次执行启动任务
        delay(1500)
        // The tasks are called one after another in this order. If one throws, the ones after it
        // in this coroutine are skipped.
        CrashReportJob().execute(GameApp.instance)
        WeChatRegistrationTask().execute(GameApp.instance)
        FlagCheckJob().execute(GameApp.instance)
        RootDetectionTask().execute(GameApp.instance)
    }
}

fun onDialogConfirm() {
    AppExit.exitProcess()
}

// 显示下一步协议弹窗
private fun showAgreementDialog() {
    // Sets tipShown so RegisterDialogs shows the permission alert on its next recomposition.
    KeyValueStore.putBoolean("af", value = false)
    GameUiState.tipShown.value = true
}

@Composable
fun RegisterFullScreenEffect(padding: PaddingValues) {
    // Only GuideMask is inside the padded Box. FullScreenDrawCardEffect is a sibling outside it
    // and gets none of this padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        GuideMask()
    }
    FullScreenDrawCardEffect()
}

@Composable
fun RegisterRouter(navController: NavHostController) {
    LaunchedEffect(Unit) {
        // The controller is stored on GameApp before handleIntent runs on the activity's launch
        // intent, and both happen only once because of the Unit key.
        GameApp.instance.navController = navController
        GuideController.handleIntent(GameApp.instance.activity.intent)

        // 路由切换时播放新路由对应的音乐
        navController.addOnDestinationChangedListener { _, _, _ ->
            GameApp.globalScope.launch {
                // The 100 ms delay means the music call runs after the destination change rather
                // than inside the listener callback.
                delay(100)
                ScreenMusic.playScreenMusic()
            }
        }
    }
}

@Composable
fun RegisterScreens(navController: NavHostController, padding: PaddingValues) {
    // startDestination must exactly match one of the route strings registered in registerRoutes,
    // here "login".
    NavHost(navController = navController, startDestination = "login", modifier = Modifier.padding(padding)) {
        registerRoutes(navController = this)
    }
}

/**
 * The parameter is the NavGraphBuilder receiver from NavHost, not a controller. Each string below
 * is the exact route other code must navigate to.
 */
private fun registerRoutes(navController: NavGraphBuilder) {
    navController.composable("login") { LoginScreen() }
    navController.composable("create_country") { CreateCountryScreen() }
    navController.composable("fortune") { FortuneScreen() }
    navController.composable("story") { StoryScreen() }
    navController.composable("life") { LifeScreen() }
    navController.composable("sign") { SignScreen() }
    // The {initTabIndex} placeholder means this route only matches a path with one more segment,
    // for example "sell/2". Its destination gets the composable scope and the back stack entry,
    // which carries that argument.
    navController.composable(route = "sell/{initTabIndex}") { SellAllDestination.instance.render(this, it) }
    navController.composable("quest") { QuestAllScreen() }
    navController.composable("rank") { RankScreen() }
    navController.composable("famous_screen") { FamousScreen() }
    navController.composable("about") { AboutScreen() }
    navController.composable("share_rewards") { AboutShareRewardsScreen() }
    navController.composable("user_share_game") { UserShareGameScreen() }
    navController.composable("setting") { SettingScreen() }
    navController.composable("more") { MoreScreen() }
    navController.composable("event_select") { EventSelectScreen() }
    // Like the sell and luntan_screen routes, this one hands rendering to a destination object's
    // render with the scope and back stack entry, instead of calling a screen directly.
    navController.composable("event_detail") { EventDetailDestination.instance.render(this, it) }
    navController.composable("vip_screen") { VipScreen() }
    navController.composable("warpass_screen") { LorviDorScreen() }
    navController.composable("warpass2_screen"){ LorviDor2Screen() }
    navController.composable("luntan_screen") { CheckinDestination.instance.render(this, it) }
    navController.composable(route = "seven_day") { SevenDayScreen() }
    navController.composable("lottery_screen1") { CheapLotteryScreen() }
    navController.composable("lottery_screen2") { ExpensiveLotteryScreen() }
    navController.composable("pvp") { PvpEntryScreen() }
    navController.composable("pvp_sell") { pvpSellScreen() }
    navController.composable("pvp_choose_enemy") { PvpChooseEnemyScreen() }
    navController.composable("pvp_rank") { PvpRankScreen() }
    navController.composable("pvp_quest") { PvpQuestContent() }
    navController.composable(route = "pvp_battle") { PvpBattleScreen() }
    navController.composable("draw") { DrawAllScreen() }
    navController.composable("monthly_draw_screen") { melmeZoAllScreen() }
    navController.composable("holiday") { HolidayScreen() }
    navController.composable("tower_battle_screen") { TowerBattleScreen() }
    navController.composable("tower_screen") { TowerAllScreen() }
    // The debug routes are registered with no condition here, so navigating to them by name works
    // in any build that runs this code.
    navController.composable("debug_game") { DebugScreen() }
    navController.composable("debug_battle") { DebugBattleScreen() }
}

@Composable
fun RegisterSnackBar(padding: PaddingValues) {
    // Padding is passed through so the snackbar is laid out within the same insets as the screens
    // and the guide mask.
    GameSnackBar(padding = padding)
}
