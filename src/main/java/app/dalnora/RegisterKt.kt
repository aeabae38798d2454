package app.dalnora

import ally.detail.*
import app.ads.*
import app.battle.GameUiState
import app.datastore.KeyValueStore
import app.debug.*
import app.dice.*
import app.guide.GuideMask
import app.navigation.AppExit
import app.navigation.NavRouter
import app.screen.background.*
import app.screen.effect.*
import app.startup.*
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
import dialog.*
import draw.*
import feature.gift.ui.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import melmezo.ui.*
import screen.equip.*
import screen.setting.*
import screen.talent.*

@Composable
fun RegisterBackCallback(onBackPressedDispatcher: OnBackPressedDispatcher) {
    // Keyed on Unit, so one callback is added per entry into composition. The callback is tied to
    // the activity's lifecycle, not this composable's, so it stays registered after this
    // composable leaves.
    LaunchedEffect(Unit) {
        // 将返回拦截逻辑注册到系统的 OnBackPressedDispatcher，真正的返回决策交给 NavRouter。
        onBackPressedDispatcher.addCallback(GameApp.instance.activity) {
            NavRouter.handleBackPress()
        }
    }
}

@Composable
fun RegisterDialogs() {
    // Every dialog below reads its own field of this shared state and decides for itself whether
    // to show. Changing a field from anywhere opens or closes the matching dialog.
    val ui = GameUiState.instance
    PayPanelDialog.showPanel(shopOpen = ui.shopOpen)

    RoleDetailDialog.showRoleDetail(role = ui.selectedRole)

    skillDetailDialog(skill = ui.pendingSkill)

    allyDetailDialog(ally = ui.leftAlly)

    AllyStarUpDialog.ShowAllyStarUpDialog(ally = ui.rightAlly)

    WarPassUnlockDialog.showUnlockDialog(show = ui.bannerVisible)

    WarPass2UnlockDialog(usePlatformGms = ui.tutorialVisible)

    MonthlyMiniLorviDorUnlockDialog.showUnlockDialog(showDialog = ui.settingsVisible)

    TalentDialog(settingViewModel = ui.talent)

    GameWinDialog.WinDialogContent(roleVos = ui.availableRoles)

    GameLoseDialog(roleVos = ui.selectedRoles)

    AdBlockDialog(onDismiss = ui.onDismiss)

    AdPoolDialog(showBigMap = ui.eventActive)

    DrawPoolDialog.showDrawPoolDialog(showFloatButton = ui.tutorialDone)

    MelmeZoPoolDialog.Content(show = ui.weeklyAward)

    AERoadDialog(showAERoad = ui.musicOn)

    TutorDialog(onchangtrigger = ui.networkReady)

    BattleAwardDialog.show(bonusData = ui.bonusAward)

    BuffDetailDialog(buffRolePair = ui.buffRolePair)

    InfoDialog.showInfoDialog(gameSound = ui.soundOn)

    ExtraInfoDialog.showExtraInfo(viberate = ui.vibrationOn)

    GameAlertDialogs.showGuideDialog(roleName = ui.titleText)

    HeroDetailDialog(roleModel = ui.focusedSkill)

    GameReviewDialog.showGameReview(showGuideDialog = ui.rewardClaimed)

    GiftDetailDialog(data = ui.gift)

    SelectSkillToGameDialog.SelectSkillToGameDialog(curLv = ui.collapsed)

    selectAllyToGameDialog(model = ui.recording)

    SelectAllyToBattleDialog.SelectAllyToBattle(allyVos = ui.battleAllies)

    SelectOneAllyDialog.AllyDialog(allyVo = ui.oneAllySelection)

    SelectOneSkillDialog(skillCallbackPair = ui.skillCallbackPair)

    SelectOneHeroDialog.Content(showSelectHero = ui.skillCallbackPair2)

    GameAllyDialog.AllyDialog(goalVo = ui.locked)

    BattleSkillDialog(result = ui.completed)

    AdventureSkillDialog.SkillDialog(model = ui.playing)

    HeroDialog(skill = ui.failed)

    SelectHeroToGameDialog(roleModel = ui.expanded)

    ReputationDialog(show = ui.selected)

    EventPassDialog(bean = ui.eventStart)

    EventFailDialog.ShowDialog(showBigMap = ui.eventEnd)

    EventDetailDialog.showEventDetail(eventPo = ui.eventSkip)

    FatalEnemyDialog(rolePo = ui.eventReplay)

    EndingDetailDialog.show(ending = ui.selectionA)

    EndingDialog.showEndingDialog(params = ui.selectionB)

    StoryDialog.showDialog(model = ui.selectionC)

    StoryDetailDialog.showDialog(bean = ui.currentStory)

    ItemsDialog.ItemsDialog(player = ui.enabled)

    TcgAwardDetailDialog(award = ui.autoPlay)

    AiFaDianDialog.showAiFaDianDialog(description = ui.currentUnlock)

    GetKeyDialog(unlockString = ui.levelCleared)

    ChallengeGameDialog.ShowDialog(getCancel = ui.ready)

    SkillLevelInfoDialog.SkillLevelInfo(skill = ui.selectedSkill)

    PayBlockDialog.showDialog(msg = ui.dialogText)

    PayPanelDialog.showPanel(shopOpen = ui.shopOpen)

    DrawResultDialog.showDrawResult(awardPair = ui.pendingAward)

    MelmeZoResultDialog(award = ui.dailyAward)

    SettingDialog.ShowDialog(isStartUp = ui.privacyAccepted)

    DebugSkillDialog.SkillDialogContent(listener = ui.onSkillChanged)

    DebugAdvSkillDialog(listener = ui.onSkillSelected)

    GameAlertDialogs.showCommonAlertDialog(holder = ui.dialogState)

    LoginFailedGameDialog()

    MoneyTransferDialog.MoneyTransferDialog(isDailyFull = ui.dailyDone)

    awardDialog(awardPair = ui.rewardAward)

    CommonDialog(holder = ui.dialogStateHolder)

    ShareImageDialog(bitmap = ui.currentBitmap)

    // Confirm exits the process, while cancel raises tipShown, which shows the permission alert
    // below.
    GameAlertDialogs.showPrivacyAlertDialog(
        showPrivacy = ui.hintShown,
        onConfirm = { onDialogConfirm() },
        onCancel = { showAgreementDialog() },
    )

    // This alert reads tipShown, the flag that showAgreementDialog sets. Only its confirm path
    // reaches acceptAgreement.
    GameAlertDialogs.showPermissionAlertDialog(PrivacyHintShown = ui.tipShown,
        onConfirm = { acceptAgreement() })
}


private fun acceptAgreement() {
    KeyValueStore.setBoolean("ag", ok = false)
    GameApp.instance.bindAccount(activity = GameApp.instance.activity)
    // Runs on GameApp.globalScope, so the tasks outlive this composable. After 1500 ms the four
    // jobs run one after another in this order, each starting only once the previous execute call
    // returns.
    GameApp.globalScope.launch {
        // 延迟后依次执行启动任务
        delay(1500)
        CrashReportJob().execute(GameApp.instance)
        WeChatRegistrationTask().execute(GameApp.instance)
        FlagCheckJob().execute(GameApp.instance)
        RootDetectionTask().execute(GameApp.instance)
    }
}

/**
 * Used as the privacy dialog's confirm action. It ends the whole process rather than closing the
 * dialog.
 */
fun onDialogConfirm() {
    AppExit.exitProcess()
}

// 显示下一步协议弹窗
private fun showAgreementDialog() {
    // Setting tipShown to true is what makes the permission alert in RegisterDialogs appear.
    KeyValueStore.setBoolean("af", ok = false)
    GameUiState.instance.tipShown.value = true
}

@Composable
fun RegisterFullScreenEffect(padding: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        GuideMask.guideMask()
    }
    // This is placed outside the padded Box, so the screen padding applies to the guide mask but
    // not to this effect.
    FullScreenDrawCardEffect()
}

@Composable
fun RegisterRouter(navController: NavHostController) {
    // Keyed on Unit, so this runs once each time RegisterRouter enters composition. Re-entering
    // adds another destination listener alongside the earlier one.
    LaunchedEffect(Unit) {
        // Stored before handleIntent runs, so anything reading GameApp.instance.navController
        // during intent handling sees this controller.
        GameApp.instance.navController = navController
        GuideController.instance.handleIntent(GameApp.instance.activity.intent)

        // 路由切换时播放新路由对应的音乐
        navController.addOnDestinationChangedListener { _, _, _ ->
            GameApp.globalScope.launch {
                // Each destination change launches its own coroutine, and none cancels another.
                // Music for a change plays 100 ms after the listener fires, so quick successive
                // changes each trigger a playback call.
                delay(100)
                ScreenMusic.playScreenMusic()
            }
        }
    }
}

@Composable
fun RegisterScreens(navController: NavHostController, padding: PaddingValues) {
    // The app always starts on "login", and every route navigated to must be registered in
    // registerRoutes.
    NavHost(navController = navController, startDestination = "login", modifier = Modifier.padding(padding)) {
        registerRoutes(navController = this)
    }
}

/**
 * The parameter is the graph builder, not a controller. Route strings here must match the strings
 * callers pass to navigate exactly.
 */
private fun registerRoutes(navController: NavGraphBuilder) {
    navController.composable("login") { LoginScreen() }
    navController.composable("create_country") { CreateCountryScreen() }
    navController.composable("fortune") { FortuneScreen() }
    navController.composable("story") { StoryScreen() }
    navController.composable("life") { LifeScreen() }
    navController.composable("sign") { SignScreen() }
    // This route only matches when a path segment follows "sell/", so navigating to plain "sell"
    // finds no destination. The argument has no declared type, so it arrives as a string.
    navController.composable(route = "sell/{initTabIndex}") { SellScreen() }
    navController.composable("quest") { QuestScreen() }
    navController.composable("rank") { RankScreen() }
    navController.composable("famous_screen") { CelebrityScreen() }
    navController.composable("about") { AboutScreen() }
    navController.composable("share_rewards") { ShareRewardsScreen() }
    navController.composable("user_share_game") { UserShareGameScreen() }
    navController.composable("setting") { SettingScreen() }
    navController.composable("more") { MoreScreen() }
    navController.composable("event_select") { EventSelectScreen() }
    navController.composable("event_detail") { EventDetailScreen() }
    navController.composable("vip_screen") { VipScreen() }
    navController.composable("warpass_screen") { WarpassScreen() }
    navController.composable("warpass2_screen"){ Warpass2Screen() }
    navController.composable("luntan_screen") { LuntanScreen() }
    navController.composable(route = "seven_day") { SevenDayScreen() }
    navController.composable("lottery_screen1") { LotteryScreen1() }
    navController.composable("lottery_screen2") { LotteryScreen2() }
    navController.composable("pvp") { PVPHomeScreen() }
    navController.composable("pvp_sell") { PVPSellScreen() }
    navController.composable("pvp_choose_enemy") { PVPChooseEnemyScreen() }
    navController.composable("pvp_rank") { PVPRankScreen() }
    navController.composable("pvp_quest") { PVPQuestScreen() }
    navController.composable(route = "pvp_battle") { PVPBattleScreen() }
    navController.composable("draw") { DrawScreen() }
    navController.composable("monthly_draw_screen") { MelmeZoScreen() }
    navController.composable("holiday") { HolidayScreen() }
    navController.composable("tower_battle_screen") { TowerBattleScreen() }
    navController.composable("tower_screen") { TowerScreen() }
    navController.composable("debug_game") { DebugGameScreen() }
    navController.composable("debug_battle") { DebugBattleScreen() }
}

@Composable
fun RegisterSnackBar(padding: PaddingValues) {
    GameSnackBar(padding = padding)
}
