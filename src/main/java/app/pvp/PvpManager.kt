/*
 * Runs the PVP flow as one singleton that holds the saved team ID lists and slot counts, a pool of
 * candidate opponents, the up to five opponents on display, and the daily and lifetime battle
 * counters. startBattle checks the daily limits and the chosen opponent's lineup, then fills the
 * enemy list and navigates to the battle screen. onBattleWon or onBattleFailed later reads
 * selectedOpponent to pick a reward row from pvpPool, then calls reloadOpponents.
 * resetDailyIfNeeded runs first in both result callbacks and in loadSavedData: it either clears
 * the day's state or restores the challenged IDs and opponents from encrypted JSON strings in
 * KeyValueStore.
 */
package app.pvp

import analytics.EventType
import app.award.KeyedIntState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle.trigger.EventSelector
import app.battle.trigger.createPvpRole
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.gift.GiftPoolManager
import app.navigation.NavRouter
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.reward.RewardManager
import app.reward.VipManager
import dialog.CommonAlert
import app.screen.effect.dialogUpgradeEffect
import app.screen.effect.effect10
import app.screen.effect.effect11
import app.screen.effect.flashEffect
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.skill.isBattle
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import stage.StageThree
import game.pvp.AllRankData
import game.pvp.PvpData
import talent.TalentUpgradeManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * PvpManager —— PVP 对战模块统一管理器。
 *
 * 职责：
 * - 队伍角色 ID 列表与槽位计数的加载
 * - 对手生成、刷新与持久化
 * - 发起对战、胜负后奖励发放
 * - 每日重置挑战次数、胜负统计、挑战记录
 */
object PvpManager {

    /**
     * Score that splits opponents into stronger and weaker groups in refreshOpponents and sets the
     * score ranges in generateOpponents. It starts at 1000, and resetDailyIfNeeded sets it back to
     * 1000 on each new day.
     */
    val baseScore = KeyedIntState("nkxx9", mutableStateOf(1000))
    /**
     * Filled by loadSavedData from its own storage key. It is not part of teamSlots, which holds
     * only the other three lists.
     */
    val teamOneIds = mutableListOf<Int>()
    val teamTwoIds = mutableListOf<Int>()
    val teamThreeIds = mutableListOf<Int>()
    val teamFourIds = mutableListOf<Int>()
    /**
     * The three slot counts are read from storage in loadSavedData and are grouped in slotCounts
     * in the same order.
     */
    val slotOneCount = mutableStateOf(0)
    val slotTwoCount = mutableStateOf(0)
    val slotThreeCount = mutableStateOf(0)
    // 三个队伍槽位对应的角色 ID 列表
    val teamSlots = listOf(teamTwoIds, teamThreeIds, teamFourIds)
    // 三个队伍槽位对应的计数
    val slotCounts = listOf(slotOneCount, slotTwoCount, slotThreeCount)

    // 今日已挑战次数
    val challengeCount = KeyedIntState("xxea")
    // 累计胜场
    val winCount = KeyedIntState("xdx0")
    // 累计败场
    val lossCount = KeyedIntState("xc")
    // 今日胜场（每日重置）
    val dailyWinCount = KeyedIntState("xr1o")
    // 今日败场（每日重置）
    val dailyLossCount = KeyedIntState("xssp")
    /**
     * User IDs of opponents already beaten today. refreshOpponents leaves them out, and
     * onBattleWon uses them to stop a second reward against the same opponent. They are persisted
     * under "xpph" and cleared on a new day.
     */
    val challengedKeys = mutableStateListOf<String>()
    /**
     * Opponent of the battle in progress. The result callbacks read its userId to find the reward
     * rank. startBattle does nothing more once this userId is non-empty.
     */
    val selectedOpponent = mutableStateOf(AllRankData(System.currentTimeMillis()))
    /**
     * Source list that refreshOpponents draws from. Every filter reads this list but never changes
     * it.
     */
    val opponentPool = mutableStateOf(emptyList<AllRankData>())
    /**
     * The opponents on display, at most five and sorted by pvpScore from high to low.
     * saveOpponents persists them under "pvpcts", and the result callbacks rank the selected
     * opponent within this list.
     */
    val currentOpponents = mutableStateOf(emptyList<AllRankData>())

    /**
     * 发起 PVP 对战。
     *
     * 完整流程：
     * 1. 检查次数限制（基础次数 + VIP 加成）
     * 2. 检查对手队伍是否为空
     * 3. 持久化挑战状态（次数 +1，记录选中对手）
     * 4. 构建对手角色列表，导航至 pvp_battle
     *
     * @param rankData 选中的对手数据
     */
    fun startBattle(rankData: AllRankData) {
        // ① 挑战次数前置校验（基础次数 + VIP 加成）
        if (!DebugFlagsImpl.instance.skipBattle) {
            // Battles already fought today. This is checked on its own, beside the separate
            // challengeCount that startBattle raises.
            val dailyPlayed = dailyWinCount.value + dailyLossCount.value
            val battlesLeft = challengeCount.value
            // The daily cap is vipCostBonus + 10. Hitting it on either counter blocks the battle.
            // For example, with a bonus of 3 the cap is 13, so 13 battles played today or 13
            // challenges started both block.
            if (dailyPlayed >= VipManager.vipCostBonus + 10 || battlesLeft >= VipManager.vipCostBonus + 10) {
                // VIP等级可以提升免费挑战总次数
                if (VipManager.vipCostBonus + 10 < 20) {
                    // Shown only while the cap is below 20, for example with a bonus of 5 (cap
                    // 15). Confirming opens shop tab 3. With a bonus of 10 or more, only the snack
                    // message at the next step appears.
                    GameUiState.dialogState.value = CommonAlert(
                        content = GameApp.instance.getWrapString(R.string.pvp_num_limit2),
                        onConfirm = {
                            // 跳转到商店页签 3
                            NavRouter.openSellTab(3)
                        },
                    )
                } else {
                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_num_limit))
                }
                // Returns before any state changes, so a blocked attempt leaves the counters and
                // selectedOpponent unchanged.
                return
            }
        }
        // ② 对手队伍校验
        if (rankData.pvpData.allyIds.isEmpty()) {
            // An empty lineup cannot produce any enemy Role, so the battle is refused here.
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_error_ally))
            return
        }
        // ③ 防重复最小保护（如果已有对手在等待对战，则不再生效）
        if (selectedOpponent.value.userId.isNotEmpty()) return
        // 校验所有对手角色是否存在于当前版本角色池中
        val selectedAllyIds = rankData.pvpData.allyIds.take(3)
        selectedAllyIds.forEach { allyId ->
            val found = SettingsHolder.instance.gameCore.allyPool.find { it.id == allyId }
            // Any ID missing from allyPool aborts the whole start, and this happens before
            // selectedOpponent or challengeCount change. Lineups from generateOpponents always
            // come from allyPool, so they pass this check.
            if (found == null) {
                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_upgrade))
                return
            }
        }
        // ④ 持久化挑战状态
        selectedOpponent.value = rankData
        SettingsHolder.instance.optionsState.value = StageThree()
        // Per-event counter key built from the event code. Each battle start adds to it once.
        val eventKey = "az" + EventType.PVP_BATTLE.code
        KeyValueStore.addValue(eventKey)
        // This raises the count checked at the cap test above and in isBattleAvailable. With cap
        // 10, a start allowed at count 9 leaves it at 10, which isBattleAvailable still accepts.
        challengeCount.value = challengeCount.value + 1
        // ⑤ 构建对手角色列表
        val roleList = mutableListOf<Role>()
        for (i in 0 until selectedAllyIds.size) {
            roleList.add(
                createPvpRole(
                    SettingsHolder.instance.gameCore.getAllyById(selectedAllyIds[i]).race,
                    when (i) {
                        0 -> rankData.pvpData.skill1Ids
                        1 -> rankData.pvpData.skill2Ids
                        else -> rankData.pvpData.skill3Ids
                    },
                    rankData.pvpData.talentIds
                )
            )
        }
        // Replaces the whole enemy list, so no roles from an earlier battle remain when pvp_battle
        // opens.
        SettingsHolder.instance.enemies.clear()
        SettingsHolder.instance.enemies.addAll(roleList)
        // ⑥ 导航至战斗页面
        NavRouter.navigate("pvp_battle")
    }

    // ══════════════════════════════════════════
    // 胜负回调
    // ══════════════════════════════════════════

    /**
     * 胜利回调。
     *
     * 处理流程：
     * 1. 胜场统计 +1
     * 2. 检查是否已挑战过该对手 → 已挑战则提示并返回
     * 3. 排序对手列表 → 找出对手排名对应的奖励配置
     * 4. 次数未超上限时：保存挑战记录，发放奖励，上报角色事件
     * 5. 胜利音效 → 展示双方角色 → 刷新对手列表 → 特效
     *
     * @param allies 我方角色列表
     * @param enemies 敌方角色列表
     */
    fun onBattleWon(allies: List<Role>, enemies: List<Role>) {
        // Runs before the counters change, so that a win after midnight lands in the new day's
        // totals.
        resetDailyIfNeeded()
        winCount.value = winCount.value + 1
        dailyWinCount.value = dailyWinCount.value + 1

        // 已挑战防重入校验
        if (challengedKeys.contains(selectedOpponent.value.userId)) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.pvp_error_ally))
            SettingsHolder.instance.gameOverVisible.value = false
            return
        }
        challengedKeys += selectedOpponent.value.userId

        // 按战力降序排列对手列表 → 找出对手排名对应的奖励配置（找不到用最后一个）
        val rewardIndex = currentOpponents.value.sortedByDescending { it.pvpScore }.indexOfFirst { it.userId == selectedOpponent.value.userId }
        val rewardPvp = if (rewardIndex != -1 && rewardIndex < SettingsHolder.instance.gameCore.pvpPool.size) {
            SettingsHolder.instance.gameCore.pvpPool[rewardIndex]
        } else {
            SettingsHolder.instance.gameCore.pvpPool.last()
        }

        // 次数未超上限才发放奖励
        if (isBattleAvailable()) {
            // Saving challengedKeys, granting the reward and reporting run in a coroutine on
            // globalScope. The sound, effects and refresh below do not wait for it. When
            // isBattleAvailable is false, the opponent stays in challengedKeys only in memory.
            GameApp.globalScope.launch(Dispatchers.Main) {
                // 保存挑战记录
                KeyValueStore.putString(
                    "xpph",
                    TextCipher.encryptText(Json.encodeToString(ListSerializer(String.serializer()), challengedKeys)) ?: ""
                )
                val rewardDialogState = GameUiState.rewardAward

                // Win rewards map winToken to pvpDiamond and winPoint to pvpScore.
                val reward = Award(pvpDiamond = rewardPvp.winToken, pvpScore = rewardPvp.winPoint)
                RewardManager.grantAward(reward)
                rewardDialogState.value = reward
                EventSelector.reportAllies(allies)
            }
        }
        SettingsHolder.instance.gameOverVisible.value = false

        // 胜利音效 + 特效
        GameCore.instance.onBattleEffect(SoundEffect.BattleWin)
        // Both sides are shown together, with the player's roles first.
        GameUiState.availableRoles.value = allies + enemies

        // 刷新对手列表（排除当前已展示的对手）
        reloadOpponents()

        // This reuses reloadOpponents, so the beaten opponent, now in challengedKeys, cannot
        // return, and the other shown opponents are replaced when enough remain.
        flashEffect(dialogUpgradeEffect, effect10)
    }

    /**
     * 失败回调。
     *
     * 处理流程：
     * 1. 败场统计 +1
     * 2. 查找对应奖励配置 → 次数未超上限时发放奖励并上报角色事件
     * 3. 失败音效 → 展示双方角色 → 刷新对手列表 → 特效
     * 4. 展示第一个未展示过的礼包弹窗
     *
     * @param allies 我方角色列表
     * @param enemies 敌方角色列表
     */
    fun onBattleFailed(allies: List<Role>, enemies: List<Role>) {
        // Same day check as in onBattleWon, done before the loss counters change.
        resetDailyIfNeeded()
        lossCount.value = lossCount.value + 1
        // A loss does not add the opponent to challengedKeys, so it can appear again in later
        // refreshes.
        dailyLossCount.value = dailyLossCount.value + 1

        // 找到对应奖励配置
        val rewardIndex = currentOpponents.value.sortedByDescending { it.pvpScore }
            .indexOfFirst { it.userId == selectedOpponent.value.userId }
        // Same rank rule as in onBattleWon. It reads the lose columns (loseToken and losePoint) of
        // the chosen row instead of the win ones.
        val rewardPvp = if (rewardIndex != -1 && rewardIndex < SettingsHolder.instance.gameCore.pvpPool.size) {
            SettingsHolder.instance.gameCore.pvpPool[rewardIndex]
        } else {
            SettingsHolder.instance.gameCore.pvpPool.last()
        }

        // 奖励发放
        if (isBattleAvailable()) {
            // Unlike the win path, this coroutine does not save challengedKeys, because a loss
            // leaves them unchanged.
            GameApp.globalScope.launch {
                val rewardDialogState = GameUiState.rewardAward
                val reward = Award(pvpDiamond = rewardPvp.loseToken, pvpScore = rewardPvp.losePoint)
                RewardManager.grantAward(reward)
                rewardDialogState.value = reward
                EventSelector.reportAllies(allies)
            }
        }
        SettingsHolder.instance.gameOverVisible.value = false
        // 失败音效
        GameCore.instance.onBattleEffect(SoundEffect.BattleFailed)
        GameUiState.selectedRoles.value = allies + enemies
        // 刷新对手列表
        reloadOpponents()

        flashEffect(dialogUpgradeEffect, effect11)

        // Counter raised on every loss, whether or not a reward was granted.
        KeyValueStore.addValue("lo52ip")
        // 礼包弹窗（优先未展示）
        val giveGift =
            GiftPoolManager.getAvailableGifts(true).firstOrNull { it.dialogShowed == false }
        if (giveGift != null) {
            GameUiState.gift.value = giveGift
        }
    }

    // ══════════════════════════════════════════
    // 对手管理
    // ══════════════════════════════════════════

    /**
     * 刷新对手列表。
     *
     * 逻辑：
     * 1. 以基础战力为界，把对手池分为「更强/更弱」两组，随机打乱
     * 2. 排除已挑战的对手和（可选的）当前已展示的对手
     * 3. 合并：优先保证 2 个更强 + 3 个更弱，不足时依次补齐
     * 4. 若不足 5 个且排除了当前对手，则不再排除当前对手重新选取
     * 5. 持久化保存
     *
     * @param showTip 是否需要先通过刷新校验
     * @param refreshAll 是否排除当前已展示的对手
     */
    fun refreshOpponents(showTip: Boolean = true, refreshAll: Boolean = false) {
        // 刷新校验不通过则不刷新
        if (showTip && !RefreshLimiter.tryRefresh()) return
        // With refreshAll, the opponents on display now are excluded, so the new list replaces
        // them wherever possible.
        val selectedId = if (refreshAll) currentOpponents.value.map { it.userId }.toSet() else emptySet()

        // 对手分组：战力高于基础战力为更强，否则为更弱
        val puffieComparator: (AllRankData) -> Boolean = { it.pvpScore > baseScore.value }
        // Scores strictly above baseScore count as stronger. A score equal to baseScore falls in
        // the weaker group. Both groups drop challenged IDs and are shuffled, so mergeOpponents'
        // take() picks at random.
        val isAbovePlayer = opponentPool.value.filter { puffieComparator(it) &&
                !challengedKeys.contains(it.userId) &&
                !selectedId.contains(it.userId) }.shuffled()
        val isPlayerLow = opponentPool.value.filter { !puffieComparator(it) &&
                !challengedKeys.contains(it.userId) &&
                !selectedId.contains(it.userId) }.shuffled()
        // 优先 2 强 + 3 弱
        var majorPlayers = mergeOpponents(isAbovePlayer, isPlayerLow)
        // Fewer than five means the pool, minus challenged and displayed IDs, ran short. The
        // fallback below applies only when displayed IDs were excluded, and it lets them back in.
        // Without refreshAll the short list is kept as it is.
        if (majorPlayers.size < 5) {
            // 不足则不再排除当前已展示的对手，重新选取
            if (refreshAll) {
                val isAbovePlayer = opponentPool.value
                    .filter { puffieComparator(it) && !challengedKeys.contains(it.userId) }.shuffled()
                // Despite its name, this list holds the weaker group, with scores at or below
                // baseScore.
                val aboveCount = opponentPool.value
                    .filter { !puffieComparator(it) && !challengedKeys.contains(it.userId) }.shuffled()
                majorPlayers = mergeOpponents(isAbovePlayer, aboveCount)
            }
        }
        currentOpponents.value = majorPlayers

        // Saved on every refresh, including a list shorter than five, so a restart restores
        // exactly this list through resetDailyIfNeeded.
        saveOpponents()
    }

    /** 刷新对手列表（排除当前已展示的对手） */
    fun reloadOpponents() {
        // Called after each battle result. It skips the RefreshLimiter gate and excludes the
        // current display.
        refreshOpponents(false, true)
    }

    /** 如果当前对手列表为空，则重新加载一次 */
    fun loadOpponentsIfEmpty() {
        // Runs the refresh without the RefreshLimiter gate, only when the list is empty, for
        // example after a new-day reset.
        if (currentOpponents.value.isNotEmpty()) return
        refreshOpponents(false)
    }

    /** 保存当前对手列表到持久化存储 */
    fun saveOpponents() {
        // Encrypted with TextCipher. resetDailyIfNeeded reads the same key back, strips
        // keyTag("pvpcts") and decodes it. When encryptText returns null, an empty string is
        // stored.
        KeyValueStore.putString(
            "pvpcts",
            TextCipher.encryptText(Json.encodeToString(ListSerializer(AllRankData.serializer()), currentOpponents.value)) ?: ""
        )
    }

    /**
     * 合并两路对手列表
     * @param isAboveSort 更强对手（战力 > 基础战力）
     * @param isBelowSort 更弱对手（战力 <= 基础战力）
     * @return 优先取 2 强 + 3 弱，不足时按顺序依次补齐，最终按战力降序排列
     */
    fun mergeOpponents(isAboveSort: List<AllRankData>, isBelowSort: List<AllRankData>): List<AllRankData> {
        // The aim is 2 stronger plus 3 weaker, with the other group filling any gap. For example,
        // 1 stronger and 10 weaker gives 1 + 4. 6 stronger and 1 weaker gives 4 + 1. 1 stronger
        // and 2 weaker gives only 3, because the first branch cannot fill further.
        return if (isAboveSort.size < 2) {
            (isAboveSort + isBelowSort.take(5 - isAboveSort.size)).sortedByDescending { it.pvpScore }
        } else if (isBelowSort.size < 3) {
            (isAboveSort.take(5 - isBelowSort.size) + isBelowSort).sortedByDescending { it.pvpScore }
        } else {
            (isAboveSort.take(2) + isBelowSort.take(3)).sortedByDescending { it.pvpScore }
        }
    }

    // ══════════════════════════════════════════
    // 数据构建
    // ══════════════════════════════════════════

    /**
     * 构建 PvpData 队伍数据。
     * 从当前 Role 列表提取角色 ID、天赋等级、战斗技能 ID 以及今日胜负场次。
     *
     * @param allies 当前选中的角色列表（取前 3 个的技能）
     * @return 封装好的 PvpData
     */
    fun buildTeamData(allies: List<Role>): PvpData {
        // Every ally ID is kept, while battle skills are taken from only the first three roles.
        val allyIds = allies.map { it.getAlly().id }
        // Talent levels come from TalentUpgradeManager, not from the roles, so the whole team
        // shares them.
        val talentIds = TalentUpgradeManager.getEffectiveLevels()
        // 提取各角色的战斗技能 ID
        val skill1Ids = allies.getOrNull(0)?.skills?.filter { it.isBattle }?.map { it.id } ?: emptyList()
        val skill2Ids = allies.getOrNull(1)?.skills?.filter { it.isBattle }?.map { it.id } ?: emptyList()
        val skill3Ids = allies.getOrNull(2)?.skills?.filter { it.isBattle }?.map { it.id } ?: emptyList()

        // 返回封装好的队伍数据（包含今日胜负场次）
        return PvpData(
            allyIds = allyIds,
            talentIds = talentIds,
            skill1Ids = skill1Ids,
            skill2Ids = skill2Ids,
            skill3Ids = skill3Ids,
            win = dailyWinCount.value,
            lose = dailyLossCount.value
        )
    }

    // ══════════════════════════════════════════
    // 对手生成
    // ══════════════════════════════════════════

    /**
     * 生成 50 个模拟对手。
     *
     * 生成规则：
     * - 从角色池随机抽取星级为 0、品质为 3 的角色（最多 6 个）作为对手阵容
     * - 前 20 个：战力随机在 [基础战力, 基础战力 × 1.1] 之间
     * - 后 30 个：战力随机在 [基础战力 × 0.9, 基础战力] 之间
     *
     * @return 50 个模拟对手列表
     */
    fun generateOpponents(): List<AllRankData> {
        // 从角色池随机抽取，最多 6 个
        val initialCount = SettingsHolder.instance.gameCore.allyPool
            .filter { it.star == 0 && it.quality == 3 }
            .shuffled(RANDOM).take(6)
        // 较强对手：战力为基础战力 ~ 1.1 倍
        val baseOpponents = (0 until 20).map {
            // The first five characters of a random UUID serve as both the userId and the name
            // suffix of this generated opponent.
            val randomPrefixKey = UUID.randomUUID().toString().take(5)
            // Every generated opponent shares the lineup chosen above, which is up to six allies
            // with star 0 and quality 3. If allyPool has none, allyIds is empty and startBattle
            // rejects the opponent.
            AllRankData(
                time = TimeUtils.now(),
                userName = GameApp.instance.getWrapString(R.string.pvp_mock) + randomPrefixKey,
                userId = randomPrefixKey,
                userPic = GameApp.instance.avatarName ?: "",
                // 战力区间：基础战力 ~ 1.1 倍
                pvpScore = RANDOM.nextIntClosure(baseScore.value, (baseScore.value * 1.1f).toInt()),
                pvpData = PvpData(
                    allyIds = initialCount.map { it.id }
                    // 天赋和技能 ID 列表默认为空
                ),
            )
        }
        // 较弱对手：战力为基础战力的 0.9 ~ 1 倍
        val advancedOpponents = (0 until 30).map {
            // Same ID scheme as the stronger group.
            val randomPrefixKey = UUID.randomUUID().toString()
                .take(5)
            AllRankData(
                time = TimeUtils.now(),
                userName =  GameApp.instance.getWrapString(R.string.pvp_mock) + randomPrefixKey,
                userId = randomPrefixKey,
                userPic = GameApp.instance.avatarName ?: "",
                // 战力区间：0.9 倍 ~ 基础战力
                pvpScore = RANDOM.nextIntClosure((baseScore.value * 0.9f).toInt(), baseScore.value),
                pvpData = PvpData(
                    allyIds = initialCount.map { it.id }
                ),
            )
        }
        // The 20 stronger opponents come first, then the 30 weaker ones.
        return baseOpponents + advancedOpponents
    }

    // ══════════════════════════════════════════
    // 队伍数据管理
    // ══════════════════════════════════════════

    /**
     * 从持久化存储加载 PVP 相关数据。
     * 读取内容包括：
     * - 4 组队伍角色 ID 列表
     * - 3 个槽位计数
     */
    suspend fun loadSavedData() {
        // 每日重置检查
        resetDailyIfNeeded()

        // Each of the four blocks clears its list, reads its key, decrypts it, strips that key's
        // keyTag, and decodes a nullable list of Ints. An absent or empty entry, or a null decode,
        // gives an empty list.
        teamOneIds.clear()
        val saveIdsStr = KeyValueStore.getAll()["xp0oh"] as String?
        val saveIds = if (saveIdsStr != null && saveIdsStr.isNotEmpty()) {
            KeyValueStore.json.decodeFromString(
                ListSerializer(Int.serializer()).nullable,
                TextCipher.decryptText(saveIdsStr)?.replace(KeyValueStore.keyTag("xp0oh"), "") ?: ""
            ) ?: emptyList()
        } else emptyList()
        teamOneIds.addAll(saveIds)

        teamTwoIds.clear()
        val saveIdsStr1 = KeyValueStore.getAll()["xp0o22h"] as String?
        val saveIds1 = if (saveIdsStr1 != null && saveIdsStr1.isNotEmpty()) {
            KeyValueStore.json.decodeFromString(
                ListSerializer(Int.serializer()).nullable,
                TextCipher.decryptText(saveIdsStr1)?.replace(KeyValueStore.keyTag("xp0o22h"), "") ?: ""
            ) ?: emptyList()
        } else emptyList()
        teamTwoIds.addAll(saveIds1)

        teamThreeIds.clear()
        val saveIdsStr2 = KeyValueStore.getAll()["xp0o12h"] as String?
        val saveIds2 = if (saveIdsStr2 != null && saveIdsStr2.isNotEmpty()) {
            KeyValueStore.json.decodeFromString(
                ListSerializer(Int.serializer()).nullable,
                TextCipher.decryptText(saveIdsStr2)?.replace(KeyValueStore.keyTag("xp0o12h"), "") ?: ""
            ) ?: emptyList()
        } else emptyList()
        teamThreeIds.addAll(saveIds2)

        teamFourIds.clear()
        val saveIdsStr3 = KeyValueStore.getAll()["xp0o62h"] as String?
        val saveIds3 = if (saveIdsStr3 != null && saveIdsStr3.isNotEmpty()) {
            KeyValueStore.json.decodeFromString(
                ListSerializer(Int.serializer()).nullable,
                TextCipher.decryptText(saveIdsStr3)?.replace(KeyValueStore.keyTag("xp0o62h"), "") ?: ""
            ) ?: emptyList()
        } else emptyList()
        teamFourIds.addAll(saveIds3)

        // Slot counts are stored as plain ints, not as encrypted JSON.
        slotOneCount.value = KeyValueStore.getInt("x2p0o22h")
        slotTwoCount.value = KeyValueStore.getInt("x2p0o12h")
        slotThreeCount.value = KeyValueStore.getInt("x1p0o62h")
    }

    /** 今日对战次数与挑战次数是否都未超过上限 */
    fun isBattleAvailable(): Boolean {
        // Uses <= while startBattle blocks at >=. After a start that the cap allowed, counts equal
        // to the cap (for example 10 and 10 with no VIP bonus) still earn a reward.
        return (dailyLossCount.value + dailyWinCount.value) <= VipManager.vipCostBonus + 10 &&
                challengeCount.value <= VipManager.vipCostBonus + 10
    }

    /**
     * 检查是否需要每日重置（对手列表、挑战记录、今日次数等）。
     *
     * 逻辑：
     * - 时间未同步时不处理
     * - 从存储读取上次重置时间，与当前时间比对
     * - 如果日期变更 → 执行每日清零：
     *   - 基础战力恢复为 1000
     *   - 清空已挑战对手列表 / 今日挑战次数 / 今日胜负统计
     *   - 重置对手列表为空并保存
     * - 如果未变更 → 恢复已保存的挑战记录和对手列表
     */
    fun resetDailyIfNeeded() {
        // Without time sync it returns before anything else, so the day is neither reset nor
        // restored from storage.
        if (!TimeUtils.isTimeSyncEnabled()) return
        RefreshLimiter.resetIfNewDay()
        // Time of the last daily reset, compared with now by calendar day.
        val timeReward = KeyValueStore.getLong("fjxf")
        val currentTime = TimeUtils.now()
        if (!TimeUtils.isSameDay(timeReward, currentTime)) {
            // 跨天 → 执行每日重置
            baseScore.value = 1000
            challengeCount.value = 0
            dailyWinCount.value = 0
            dailyLossCount.value = 0

            challengedKeys.clear()
            currentOpponents.value = emptyList()
            // The reset time is stored first, so a second call on the same day takes the restore
            // branch.
            KeyValueStore.putLong("fjxf", TimeUtils.now())
            // Both stored lists are overwritten with empty lists. A restart later that day then
            // restores nothing.
            KeyValueStore.putString(
                "xpph",
                TextCipher.encryptText(Json.encodeToString(ListSerializer(String.serializer()), emptyList<String>())) ?: ""
            )
            KeyValueStore.putString(
                "pvpcts",
                TextCipher.encryptText(Json.encodeToString(ListSerializer(AllRankData.serializer()), emptyList<AllRankData>())) ?: ""
            )
        } else {
            // 同一天 → 恢复挑战记录和对手列表
            if (challengedKeys.isEmpty()) {
                val saveIdsStr = KeyValueStore.getAll()["xpph"] as String?
                val saveIds = if (saveIdsStr != null && saveIdsStr.isNotEmpty()) {
                    KeyValueStore.json.decodeFromString(
                        ListSerializer(String.serializer()).nullable,
                        TextCipher.decryptText(saveIdsStr)?.replace(KeyValueStore.keyTag("xpph"), "") ?: ""
                    ) ?: emptyList()
                } else emptyList()
                challengedKeys.addAll(saveIds)
            }
            // Restores only when nothing is on display. loadOpponentsIfEmpty then generates a list
            // if storage held none.
            if (currentOpponents.value.isEmpty()) {
                val saveIdsStr = KeyValueStore.getAll()["pvpcts"] as String?
                val saveIds = if (saveIdsStr != null && saveIdsStr.isNotEmpty()) {
                    KeyValueStore.json.decodeFromString(
                        ListSerializer(AllRankData.serializer()).nullable,
                        TextCipher.decryptText(saveIdsStr)?.replace(KeyValueStore.keyTag("pvpcts"), "") ?: ""
                    ) ?: emptyList()
                } else emptyList()
                currentOpponents.value = saveIds
            }
        }
    }
}
