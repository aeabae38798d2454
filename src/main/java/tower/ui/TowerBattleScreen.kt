/*
 * Shows the tower-mode battle screen for TowerBattle.currentTower and sets up the fight for it.
 * When the tower id changes, a launched effect builds the enemy roles from the tower's pool. It
 * also puts the saved allies back into the battle team with their saved skills, and starts the
 * battle at once if TowerBattle.battleStarting was set. Otherwise the player starts the battle
 * from prepareBattleLayout, whose callback runs prepareBattle. prepareBattle checks the team,
 * writes the chosen allies and their battle skills to TowerBattle and KeyValueStore, then hands
 * the roles to SettingsHolder and starts the fight.
 */
package tower.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle2.createEnemyRole
import app.battle2.TowerBattle
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.navigation.NavRouter
import app.navigation.TextCipher
import app.screen.background.battleSettings
import app.screen.background.GameBackground
import app.screen.background.SettingColumn
import app.theme.ColorPalette
import theme.Dimens
import analytics.StatsReporter
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.model.skill.isSolidSkill
import dialog.CommonAlert
import stage.StageFour
import ui.arena.BattleFieldLayout
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * 爬塔模式战斗界面
 */
@Composable
fun TowerBattleScreen() {
    // 当前塔信息
    val tower = TowerBattle.currentTower.value
    // 根据塔id重新组合
    val battleTriggered = remember(tower.id) { mutableStateOf(false) }
    // The filter depends on the current tower and is shared by the team setup layout and
    // prepareBattle, which refuses to start if any battle ally fails it.
    val allyFilter = TowerBattle.allyFilterFor(tower)

    // 副作用，设置敌方角色，并准备启动战斗
    LaunchedEffect(tower.id) {
        // 标记进入战斗
        SettingsHolder.instance.battleStarting.value = true
        // 设置阶段
        SettingsHolder.instance.optionsState.value = StageFour()
        // 加载队伍
        TeamManager.reloadFromData()
        // One enemy is built per race id, in the pool's order, so the first role is the one that
        // gets the extra skill on type 2 towers.
        val enemyRoles = ArrayList<Role>()
        // 敌人数据
        val pool = SettingsHolder.instance.gameCore.getPoolById(tower.playPara2)
        // 种族数据，根据种族创建敌人
        val races = pool.pool.map { SettingsHolder.instance.gameCore.getRaceById(it) }
        // 根据塔创建角色
        races.forEach { enemyRoles.add(createEnemyRole(it, tower)) }
        // 设置敌人
        SettingsHolder.instance.setEnemies(enemyRoles)
        // 类型为2的塔，敌人额外学习技能
        if (tower.type.first() == 2) {
            // 获取技能数据
            val skill = SettingsHolder.instance.gameCore.getSkillById(tower.playPara1.first())
            // 敌人学习技能
            enemyRoles.firstOrNull()?.learnSkill(skill, enemyRoles.first())
        }
        // 恢复上次出战的盟友及其技能
        TowerBattle.fightTowerIds.forEach { allyId ->
            TeamManager.carriedAllies.find { it.id == allyId }?.let { ally ->
                // 添加到出战数据
                TeamManager.toggleBattleMember(ally)
                // The ally just toggled is read back from battleAllies, so a missing saved ally does not
                // shift the others. The saved slot id then picks which towerIdGroups entry
                // supplies that ally's skills.
                TeamManager.battleAllies.find { it.uuid == ally.uuid }?.let { BattleAlly ->
                    TowerBattle.slotCounters.forEachIndexed { slotIndex, slotState ->
                        // 如果等于这个槽
                        if (slotState.value == BattleAlly.id) {
                            // slotCounters and towerIdGroups are read by the same index. If the
                            // saved slot ids are 7 and 12 and this ally's id is 12, the skill ids
                            // in towerIdGroups[1] are equipped. Ids not found in skillInventory
                            // are skipped.
                            TowerBattle.towerIdGroups[slotIndex].forEach {
                                // 将技能装备到盟友上
                                TeamManager.skillInventory.find { skill -> skill.id == it }?.let { skill ->
                                    TeamManager.equipSkill(skill, BattleAlly)
                                }
                            }
                        }
                    }
                }
            }
        }
        // 如有待开始的战斗，直接开始
        val pendingBattle = TowerBattle.battleStarting.value
        // The flag is cleared before prepareBattle runs, so a pending start is used only once,
        // even when prepareBattle returns without starting.
        TowerBattle.battleStarting.value = false
        if (pendingBattle) {
            prepareBattle(battleTriggered, allyFilter)
        }
    }

    GameBackground(
        backgroundRes = R.drawable.tower_battle_bg,
        title = stringResource(R.string.tower_mode),
        color = ColorPalette.backgroundMask()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While gameOverVisible is true, the battlefield with SettingsHolder's allies and
            // enemies is drawn; otherwise the team setup layout is shown.
            if (SettingsHolder.instance.gameOverVisible.value) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.graphicsLayer {
                        // Moves the battlefield up by the top bar offset, converted to pixels
                        // inside the graphics layer.
                        translationY = -Dimens.topBarOffset().toPx()
                    }
                ) {
                    BattleFieldLayout(
                        roleMinions = SettingsHolder.instance.allies,
                        enemyMinions = SettingsHolder.instance.enemies
                    )
                }
            } else {
                prepareBattleLayout(
                    filter = allyFilter
                ) {
                    prepareBattle(battleTriggered, allyFilter)
                }
            }
        }
        SettingColumn(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = Dimens.startPadding).graphicsLayer {
                    translationY = Dimens.bottomBarOffset().toPx()
                },
            settings = battleSettings
        )
    }
}

/**
 * Returns false when the battle was already triggered for this tower or a check fails. Returns
 * true after showing the no-team dialog or after starting the battle. The checks run in this
 * order: already triggered, empty team, filter mismatch, a role copy that is over, then
 * areEnemiesDefeated.
 */
private fun prepareBattle(battleTriggered: MutableState<Boolean>, allyFilter: (Ally) -> Boolean): Boolean {
    // battleTriggered is remembered per tower id, so a second call for the same tower does
    // nothing, for example the launched effect followed by the layout callback.
    if (battleTriggered.value){
        return false
    }
    if (TeamManager.battleAllies.isEmpty()) {
        // Confirming the alert leaves the battle through exitBattle.
        GameUiState.dialogState.value = CommonAlert(
            content = GameApp.instance.getWrapString(R.string.no_role_to_battle_tips),
            onConfirm = { exitBattle() }
        )
        return true
    }
    TeamManager.battleAllies.forEach {
        // Stops at the first ally that fails the tower filter and shows one message; nothing is
        // saved in that case.
        if (!allyFilter.invoke(it)) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(R.string.tower_ally_not_match)
            )
            return false
        }
    }
    // The checks and the saved data below use these copies, and SettingsHolder receives the same
    // copies as its allies.
    val allyRoles = TeamManager.toBattleRoleCopies()
    allyRoles.forEach {
        if (it.isOver()) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_error_ally))
            return false
        }
    }
    // The order of allyRoles sets the slots. For allies with ids 7, 12 and 3 the list becomes [7,
    // 12, 3], and slots 1, 2 and 3 get 7, 12 and 3.
    TowerBattle.fightTowerIds.clear()
    TowerBattle.fightTowerIds.addAll(allyRoles.map { it.ally.id })
    // The id list is written as JSON text and passed through TextCipher.encryptText; an empty
    // string is stored when that returns null.
    val safeFightTowerIds = TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), TowerBattle.fightTowerIds)) ?: ""
    KeyValueStore.putString("nxtosj22", safeFightTowerIds)

    // 格子1
    TowerBattle.bossTowerIds.clear()
    // Each slot is reset first, so with fewer than three allies the unused slots are stored as id
    // 0 with an empty skill list.
    TowerBattle.slotCount1.value = 0
    allyRoles.getOrNull(0)?.let {
        // Only equipped battle skills are saved for the slot: the race's own skills come with the
        // role, and other equipped skills are not restored.
        TowerBattle.bossTowerIds.addAll(it.skills.filter { skill -> skill.isBattle() && !skill.isSolidSkill }.map { skill -> skill.id })
        TowerBattle.slotCount1.value = it.ally.id
    }
    // The slot's ally id is stored with putInt and its skill list as cipher text under a separate
    // key. Slots 2 and 3 follow the same pattern.
    KeyValueStore.putInt("nxtosj26", TowerBattle.slotCount1.value)
    val safeBossTowerIds = TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), TowerBattle.bossTowerIds)) ?: ""
    KeyValueStore.putString("nxtosj23", safeBossTowerIds)
    // 格子2
    TowerBattle.eliteTowerIds.clear()
    TowerBattle.slotCount2.value = 0
    allyRoles.getOrNull(1)?.let {
        TowerBattle.eliteTowerIds.addAll(it.skills.filter { skill -> skill.isBattle() && !skill.isSolidSkill }.map { skill -> skill.id })
        TowerBattle.slotCount2.value = it.ally.id
    }
    KeyValueStore.putInt("nxtosj27", TowerBattle.slotCount2.value)
    val safeEliteTowerIds = TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), TowerBattle.eliteTowerIds)) ?: ""
    KeyValueStore.putString("nxtosj24", safeEliteTowerIds)
    // 格子3
    TowerBattle.specialTowerIds.clear()
    TowerBattle.slotCount3.value = 0
    allyRoles.getOrNull(2)?.let {
        TowerBattle.specialTowerIds.addAll(it.skills.filter { skill -> skill.isBattle() && !skill.isSolidSkill }.map { skill -> skill.id })
        TowerBattle.slotCount3.value = it.ally.id
    }
    KeyValueStore.putInt("nxtosj28", TowerBattle.slotCount3.value)
    val safeSpecialTowerIds = TextCipher.encryptText(Json.encodeToString(ListSerializer(Int.serializer()), TowerBattle.specialTowerIds)) ?: ""
    KeyValueStore.putString("nxtosj25", safeSpecialTowerIds)

    // Allies are set before areEnemiesDefeated is checked, so SettingsHolder already holds the new
    // roles even when that check stops the start.
    SettingsHolder.instance.setAllies(allyRoles)
    val hasInvalid = SettingsHolder.instance.areEnemiesDefeated()
    if (hasInvalid) {
        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_error_ally))
        return false
    }
    // Set only after every check passes, so a failed attempt can be retried from the layout.
    battleTriggered.value = true
    StatsReporter.reportTowerBattle()
    SettingsHolder.instance.startBattle()
    return true
}

/**
 * Ends the current battle holder and hides the battlefield so the setup layout would show again.
 * It then calls TowerBattle.onBattleExit with two empty lists and navigates to "tower_screen".
 */
private fun exitBattle() {
    SettingsHolder.instance.battleHolderState.value.terminate()
    SettingsHolder.instance.gameOverVisible.value = false
    TowerBattle.onBattleExit(emptyList(), emptyList())
    NavRouter.navigate("tower_screen")
}
