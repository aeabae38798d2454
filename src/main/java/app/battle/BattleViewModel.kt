/*
 * Holds the state of a battle screen as Compose state objects and drives battles, new games and
 * the return to the menu. syncBattleField copies a BattleField's roles and turn into the allies,
 * enemies and turnState lists on the main thread. startBattle clears buffs, builds a BattleField
 * from allies followed by enemies, and starts it on a background dispatcher. Game-over and pause
 * flags come from the delegated GameOverCallbacks. loadGameData must finish before the managers it
 * loads are used; the reset and leave paths share SettingsHolder.instance's resetPending and
 * keepProgress flags.
 */
package app.battle

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.battle.trigger.EventSelector
import app.battle3.BattleStateController
import app.battle3.GameOverCallbacks
import app.lorvidor.LorviDorUnlockManager
import app.lorvidor.MelmeZo
import delay.DelayConfig
import app.dispatch.BackgroundDispatchers
import app.game.TeamManager
import app.gift.GiftPoolManager
import R.HolidayManager
import app.init.Initializer
import app.model.AutoSyncManager
import app.model.RosterValidator
import app.navigation.NavRouter
import app.promo.StageRewardManager
import app.reward.RewardManager
import app.reward.VipManager
import app.save.SaveManager
import app.save.SetupManager
import app.screen.effect.drawCardSkill
import app.shop.ShopManager
import app.sign.SignRewardManager
import app.skill.SkillStore
import app.skill2.SkillList
import app.skin.SkinHelper
import app.state.TutorialState
import app.story.Ending
import app.story.StoryManager
import app.tcg.TcgCardCollection
import analytics.TaskManager
import analytics2.Analytics
import lorvidor.LorviDorManager
import lorvidor.LorviDorManager2
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.BattleHolder
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.music.SoundEffect
import dialog.CommonAlert
import request.UnlockManager
import sound.ScreenMusic
import stage.Stage
import stage.StageOne
import talent.TalentUpgradeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BattleViewModel(private val judge: GameOverCallbacks = BattleStateController()) : GameOverCallbacks by judge {

    // ==================== 核心属性 ====================
    val gameCore = GameCore(BattleCallbacks.callback)

    // ==================== 持久状态 ====================
    val battleHolderState = mutableStateOf<BattleHolder>(GameCore.EMPTY)
    /**
     * Its isFour flag decides in startBattle whether each role's properties go back to their
     * defaults before the field is built.
     */
    val optionsState = mutableStateOf<Stage>(StageOne())
    /**
     * The player role; getEffectText reads its graveSkills, and bumpPlayerUpdate replaces it to
     * force a redraw.
     */
    val playerState = mutableStateOf(Role(roleIdentifier = Identifier.player()))

    // ==================== 临时状态 ====================
    val allies = mutableStateListOf<Role>()
    val enemies = mutableStateListOf<Role>()
    /**
     * Cleared at the start of every battle by startBattle.
     */
    val effectLog = mutableStateListOf<BattleInfo>()
    /**
     * Grows through addBattleInfo, which trims it. resetBattle and returnToMenu empty it.
     */
    val infoLog = mutableStateListOf<BattleInfo>()
    /**
     * leaveBattle, startNewGame and resetBattle read and write
     * SettingsHolder.instance.resetPending, not this field.
     */
    val resetPending = mutableStateOf(false)
    /**
     * Overwritten with battleField.turn on every syncBattleField.
     */
    val turnState = mutableStateOf(0)

    // ==================== 工具类实例 ====================
    val dataLoader = SkillStore()
    /**
     * dataLoader, resourceLoader and initializer are each loaded once, in that order after
     * initializer, by loadGameData.
     */
    val resourceLoader = SkillList()
    val initializer = Initializer()

    // 离开战斗或开始新游戏时传入的标记
    val keepProgress = mutableStateOf(false)

    // ==================== 同一对象的其他叫法 ====================
    // Every pool and lookup lives on gameCore; callers reach it under these names as well.

    // Whether the ally detail dialog may change equipped skills; on unless the game switches it off.
    val canEquip = mutableStateOf(true)

    // Divider look of the info dialogs: DividerLine's own defaults.
    fun dividerColor() = Color.Black
    /**
     * Paired with dividerColor; both are fixed values, not state.
     */
    fun dividerHeight() = 1.dp
    // Display switches read by the dialogs; nothing turns them on yet.
    val actionsHidden = mutableStateOf(false)
    // In a run the hero dialog hides the diamond balance, as the skill dialog does.
    val inGame = mutableStateOf(false)
    val showForever = mutableStateOf(false)
    // Whether the battle's roles are shown; the debug path hides them before leaving.
    val showRole = mutableStateOf(true)
    // Whether the buff columns beside each role on the field are shown.
    val showBuffs = mutableStateOf(true)
    // Raised while the PvP battle screen is shown.
    val pvpBattleShown = mutableStateOf(false)
    // Raised when the tower battle screen is entered.
    val battleStarting = mutableStateOf(false)
    // The guide's switches and the debug tools' picked rewards, events, allies and skills.
    val guideEnabled = mutableStateOf(true)
    val guideFinished = mutableStateOf(false)
    val skipIntro = mutableStateOf(false)
    val autoBattle = mutableStateOf(false)
    val rewardList = mutableStateListOf<com.pelsalio.core.model.sell.Award>()
    val eventList = mutableStateListOf<com.pelsalio.core.model.event.Event>()
    val allyList = mutableStateListOf<com.pelsalio.core.model.ally.Ally>()
    val skillList = mutableStateListOf<Skill>()
    val eventSkip = mutableStateOf(false)

    // Whether the life being played is a challenge; saved and restored with the game.
    var challengeState = false

    // ==================== 业务方法 ====================

    // 检查所有敌人是否已死亡
    fun areEnemiesDefeated(): Boolean {
        // An empty enemy list also counts as defeated, so a battle with no enemies is already won.
        return enemies.all { it.isDeath } || enemies.isEmpty()
    }

    // 添加战斗信息（达到 300 条时只保留最后 100 条）
    fun addBattleInfo(message: String, type: BattleInfoType) {
        // The trim runs before the add. At 300 entries the last 100 are kept, and the new message
        // makes 101, so the log never passes 300.
        if (infoLog.size >= 300) {
            val tail = infoLog.takeLast(100)
            infoLog.clear()
            infoLog.addAll(tail)
        }
        infoLog.add(BattleInfo(content = message, type = type))
    }

    // 同步 BattleField 到 UI 状态
    suspend fun syncBattleField(battleField: BattleField) =
        withContext(Dispatchers.Main) {
            // Keys by playerId. If two roles share an id, the later one replaces the earlier, so
            // each id appears once in the UI list.
            val allyMap = battleField.allPlayers.associateBy { it.playerId() }
            allies.clear()
            // Every role is stored as a copy with updateId one higher. The list then holds new
            // objects, and observers see a change even when no other field moved.
            allies.addAll(allyMap.values.map { it.copy(updateId = it.updateId + 1L) })

            val enemyMap = battleField.allEnemies.associateBy { it.playerId() }
            enemies.clear()
            enemies.addAll(enemyMap.values.map { it.copy(updateId = it.updateId + 1L) })

            // The whole body runs on Dispatchers.Main, so the snapshot lists are only changed on
            // the main thread, whoever calls this.
            turnState.value = battleField.turn
        }

    // 设置己方队伍
    fun setAllies(updated: List<Role>) {
        allies.clear()
        allies.addAll(updated)
    }

    // 设置敌方队伍
    fun setEnemies(updated: List<Role>) {
        enemies.clear()
        enemies.addAll(updated)
    }

    // 开始战斗
    fun startBattle() {
        // pauseVisible is cleared first, so the early return below fires only while
        // gameOverVisible is already up. Because that flag is raised a few lines down, a second
        // call during a running battle does nothing.
        pauseVisible.value = false
        if (pauseVisible.value || gameOverVisible.value) return
        GameCore.instance.onBattleEffect(SoundEffect.ExploreFinish)
        effectLog.clear()
        gameOverVisible.value = true
        ScreenMusic.playScreenMusic()
        // The field is built and started off the main thread. Callers return before the battle
        // actually begins.
        GameApp.globalScope.launch(BackgroundDispatchers.PrimaryDispatcher) {
            allies.forEach {
                it.buffList = listOf()
                // Buffs are emptied for every role. Properties are reset only when the current
                // Stage reports isFour.
                if (optionsState.value.isFour) it.setPropertyToDefault()
            }
            enemies.forEach {
                it.buffList = listOf()
                if (optionsState.value.isFour) it.setPropertyToDefault()
            }
            // Allies go first, then enemies; this is the order handed to createBattleField.
            val allRoles = mutableListOf<Role>().apply {
                addAll(allies)
                addAll(enemies)
            }
            // The new holder replaces the previous one in battleHolderState before startBattle is
            // called on it.
            battleHolderState.value = gameCore.createBattleField(allRoles)
            battleHolderState.value.startBattle()
        }
    }

    // 离开战斗并返回主页
    fun leaveBattle(keep: Boolean = false) {
        // Ignored while a reset is pending. Otherwise returnToMenu runs inside
        // ButtonContentHolder.runAction.
        if (!SettingsHolder.instance.resetPending.value) ButtonContentHolder.runAction { returnToMenu(keep, this) }
    }

    // 刷新玩家角色触发重组
    fun bumpPlayerUpdate() {
        // Only updateId changes. The new copy is a different value, so readers of playerState
        // recompose.
        playerState.value = playerState.value.copy(updateId = playerState.value.updateId + 1L)
    }

    // 新游戏
    fun startNewGame(keep: Boolean = false) {
        // Stored before the dialog opens, so the cancel path below reads the value passed here.
        SettingsHolder.instance.keepProgress.value = keep
        TutorialState.runStageTask()
        GameApp.globalScope.launch(Dispatchers.Main) {
            // With no save, the team is reloaded and the country creation step opens directly.
            // With a save, the player first chooses between continue and new game.
            if (SaveManager.hasSavedGame()) {
                val promptMsg = GameApp.instance.getWrapString(R.string.continue_or_not)
                val alert = CommonAlert(
                    title = promptMsg,
                    content = GameApp.instance.getWrapString(R.string.continue_contents),
                    cancelText = GameApp.instance.getWrapString(R.string.new_game),
                    confirmText = GameApp.instance.getWrapString(R.string.continue_game),
                    onConfirm = {
                        GameApp.globalScope.launch(Dispatchers.Main) {
                            // Continue restores the save and then calls resetBattle on
                            // SettingsHolder.instance, in that order, on the main thread.
                            SaveManager.restoreGame()
                            SettingsHolder.instance.resetBattle()
                        }
                    },
                    onCancel = {
                        SaveManager.resetSave()
                        TeamManager.reloadState()
                        if (SettingsHolder.instance.keepProgress.value) PresenterHolder.createCountryState.value = true else NavRouter.navigate("create_country")
                    })
                // The alert is only published to GameUiState. Its callbacks run when the player
                // picks a button.
                GameUiState.dialogState.value = alert
            } else {
                TeamManager.reloadState()
                // With keep, createCountryState is raised instead of navigating to the
                // "create_country" route.
                if (keep) PresenterHolder.createCountryState.value = true else NavRouter.navigate("create_country")
            }
        }
    }

    // 重置战局
    fun resetBattle() {
        // Marks a reset as pending. This also blocks leaveBattle until the flag is cleared
        // elsewhere.
        SettingsHolder.instance.resetPending.value = true
        infoLog.clear()
        // Sets the same delay value that returnToMenu sets.
        DelayConfig.INSTANCE.setDelay(250)
    }

    // 初始化
    suspend fun loadGameData() {
        // A suspend function whose loads run one after another. Each call finishes before the next
        // starts, so managers lower down can rely on the ones above.
        initializer.load()
        dataLoader.load()
        resourceLoader.load()
        RewardManager.loadState()
        SkinHelper.clearSkin()
        TcgCardCollection.loadCards()
        ShopManager.reload()
        TaskManager.refreshTasks()
        TalentUpgradeManager.loadLevels()

        UnlockManager.reset()
        EventSelector.noop()
        StoryManager.loadState()
        AutoSyncManager.runAutoSync()

        VipManager.initUnlockStates()

        LorviDorManager2.checkSeasonSwitch()
        RosterValidator.reset()
        ButtonContentHolder.initState()
        SignRewardManager.initStates()
        LorviDorManager2.checkSeasonSwitch()
        LorviDorManager.initStates()
        StageRewardManager.loadState()

        Analytics.trackSessionEnd()

        GiftPoolManager.restoreGifts()
        HolidayManager.refresh()
        LorviDorUnlockManager.initUnlockStates()
        MelmeZo.refreshAll()
        MelmeZo.uploadLoginRank()
    }

    // 获取技能效果文本
    fun getEffectText(skill: Skill): String {
        // Checked in order: a skill whose id is among the player's graveSkills reads as effected,
        // whatever its grave value. Otherwise, a grave other than -1 reads as effective multiple
        // times. A grave of -1 reads as not effective.
        if (playerState.value.graveSkills.any { it.id == skill.id }) {
            return GameApp.instance.getWrapString(R.string.effected)
        }
        if (skill.grave != -1) {
            return GameApp.instance.getWrapString(R.string.effect_multiple_times)
        }
        return GameApp.instance.getWrapString(R.string.not_effect)
    }

    /**
     * returnToMenu is static and takes the view model as an argument, because only its infoLog is
     * touched.
     */
    companion object {

        // 返回主页
        @JvmStatic
        fun returnToMenu(save: Boolean, viewModel: BattleViewModel) {
            // Raises resetPending first, so a further leaveBattle during this sequence is ignored.
            // keepProgress then records whether progress is kept.
            SettingsHolder.instance.resetPending.value = true
            SettingsHolder.instance.keepProgress.value = save
            MelmeZo.saveSeasonStart()
            viewModel.infoLog.clear()
            DelayConfig.INSTANCE.setDelay(250)
            drawCardSkill.value = null
            Analytics.trackLevelFail(0)
            EventSelector.reset()
            TeamManager.refreshTeam()
            SetupManager.reset()
            // Runs last, after the team, setup and event selector have been reset.
            EventSelector.startPlay(null, true)
        }
    }
}
