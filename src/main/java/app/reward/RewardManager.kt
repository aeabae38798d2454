/*
 * Holds the player's claim records and currency balances as observable keyed state, and applies
 * awards to the team and to these balances. loadState fills the claim maps, season states and
 * claimed id list from storage and game data, so it needs to run before those are read. redeemCode
 * and claimAward both end in grantAward, which switches to the main dispatcher and sends each part
 * of an Award to TeamManager, the currency helpers and the card and unlock collections.
 * canAffordAward treats an Award as a cost against current holdings and can deduct elements and
 * badges. The add helpers each change one balance and, for some of them, post a battle message or
 * play a sound.
 */
package app.reward

import app.skill2.fameLevelDown
import app.skill2.fameLevelUp
import app.skill2.fameDown
import app.skill2.fameUp
import R.HolidayManager
import app.monthcard.MonthCardManager
import analytics.StatsReporter
import app.award.KeyedBooleanState
import app.award.KeyedIntState
import app.award.RewardDefaults
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.battle.trigger.triggerSkills
import app.battle2.TowerBattle
import app.lorvidor.MelmeZo
import app.datastore.KeyValueStore
import app.game.TeamManager
import app.gift.GiftPoolManager
import app.model.RosterValidator
import app.navigation.TextCipher
import app.navigation.TimeUtils
import app.navigation.VersionInfo
import app.pvp.PvpManager
import app.skill2.SpecialSkills
import app.tasks.TaskSellManager
import app.tcg.TcgCardCollection
import app.upload.SyncRepository
import request.UnlockManager
import sound.SoundPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.GameCore
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.tcg.TcgAward
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.perBiggerI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** The name VipManager reads the balances and grants under. */
typealias AwardManager = RewardManager

/** 奖励及货币领取：记录已领取、发放奖励、凭证校验与货币变动。 */
object RewardManager {

    /** 已领取奖励 ID 列表。 */
    val claimedIds = mutableStateListOf<Int>()

    /** 领取状态（键 cc10001~cc10010）。 */
    val stateMap1 = mutableMapOf<Int, MutableState<Boolean>>()

    /** 领取状态（键 cc10011~cc10020）。 */
    val stateMap2 = mutableMapOf<Int, MutableState<Boolean>>()

    /** 各赛季通行证解锁状态。 */
    val seasonStates = mutableMapOf<Int, MutableState<Boolean>>()

    /** 钻石。 */
    val diamond = KeyedIntState("an")

    /** 钥匙。 */
    val keys = KeyedIntState("ka")

    /** 已消耗钥匙。 */
    val keysUsed = KeyedIntState("kan8")

    /** Pvp 钻石。 */
    val pvpDiamond = KeyedIntState("nkx9")

    /** 能量。 */
    val energy = KeyedIntState("k2")

    /** 实体货币。 */
    val realMoney = KeyedIntState("kxj2")

    /** 战令值。 */
    val warPass = KeyedIntState("w8l")

    /** 战令 II 值。 */
    val warPass2 = KeyedIntState("w8xxl")

    /** 迷你战令值。 */
    val miniLorviDorExp = KeyedIntState("w8mini")

    /** 额外货币。 */
    val extraMoney = KeyedIntState("aodnm")

    /** 抽奖积分。 */
    val lotteryMoney = KeyedIntState("a0byx1")

    /** 广告货币。 */
    val adMoney = KeyedIntState("aod15m")

    /** 假日积分。 */
    val holidayMoney = KeyedIntState("xjlk32")

    /**
     * Rebuilds the claim states and reloads the claimed id list. The maps are reassigned on each
     * call, but claimedIds is appended to without being cleared, so a repeat call adds the stored
     * ids a second time.
     */
    fun loadState() {

        for (i in 1..10) {

            // Worked keys: i = 1 gives cc10001 and i = 3 gives cc10003.
            stateMap1[i] = KeyedBooleanState("cc" + (10000 + i))
        }

        for (i in 1..10) {

            // Same scheme offset by 10: i = 1 gives cc10011 and i = 10 gives cc10020.
            stateMap2[i] = KeyedBooleanState("cc" + (10010 + i))
        }

        val lorviDor3Pool = SettingsHolder.instance.gameCore.lorviDor3Pool

        val grouped = lorviDor3Pool.groupBy { it.season }

        for ((season, passes) in grouped) {

            // groupBy keeps pool order, so this is the unlockId of the season's first entry in
            // lorviDor3Pool. A season whose first entry has unlockId 0 gets no state.
            val firstTaskId = passes.firstOrNull()?.unlockId ?: 0

            if (firstTaskId != 0) {

                // The key is cc followed by the unlock id, so unlock id 205 gives cc205. This is
                // the same prefix the fixed claim keys above use.
                seasonStates[season] = KeyedBooleanState("cc$firstTaskId")
            }
        }

        // This is the entry claimAward writes, as encrypted text, under the same key.
        val ss = KeyValueStore.getAll()["ca"]

        // A missing, empty or undecryptable "ca" entry gives null here and so an empty claim list; otherwise the
        // decrypted text has its wrapped key stripped before it is decoded as a JSON list of ints.
        val decryptedList = ss?.takeIf { it.isNotEmpty() }?.let { testSS -> TextCipher.decryptText(testSS)?.replace(KeyValueStore.keyTag("ca"), "") }

        // A JSON null also becomes an empty list. Text that is not valid JSON is not caught here,
        // so it throws out of loadState.
        val claimedList = if (decryptedList != null) KeyValueStore.json.decodeFromString<List<Int>?>(decryptedList) ?: emptyList() else emptyList()

        claimedIds.addAll(claimedList)
    }

    /**
     * Returns false at the first category the team cannot cover, and true only when every check
     * passes. Elements, extra elements, reputations and badges are checked only when the award has
     * a nonzero entry there, so an all-zero list such as elements [0, 0, 0] never blocks. The
     * property check always runs, and every listed skill must match an item in skillInventory by
     * id.
     */
    fun canAffordAward(award: Award, notify: Boolean = false): Boolean {

        if (

            award.elements.any({ it != 0 }) && !TeamManager.initResources.perBiggerI(award.elements)
        ) {

            return false
        }

        if (

            award.extraElements.any({ it != 0 }) && !TeamManager.extraResources.perBiggerI(award.extraElements)
        ) {

            return false
        }

        if (

            award.reputations.any({ it != 0 }) && !TeamManager.reputations.perBiggerI(award.reputations)
        ) {

            return false
        }

        if (

            award.badges.any({ it != 0 }) && !TeamManager.badges.perBiggerI(award.badges)
        ) {

            return false
        }

        if (

            !TeamManager.advPropsState.value.perBiggerI(award.property)
        ) {

            return false
        }

        award.skills.forEach { skill2 ->

            if (TeamManager.skillInventory.none({ it.id == skill2.id })) {

                return false
            }
        }

        // With notify, elements and badges are deducted by dispatching their negated values on the
        // main dispatcher. The launch is not awaited, so true is returned before the deduction
        // runs. Extra elements, reputations, property and skills are not deducted here.
        if (notify) {

            GameApp.globalScope.launch(Dispatchers.Main) {

                award.elements.forEachIndexed { index, value ->

                    TeamManager.dispatchMainThird(index, -value)
                }

                award.badges.forEachIndexed { index, value ->

                    TeamManager.dispatchMainSecond(index, -value)
                }
            }
        }

        return true
    }

    /**
     * Runs entirely in a global-scope coroutine and reports every outcome through a snack message,
     * so the caller gets no result. Codes that do not decrypt to text starting with u_ are handled
     * locally; the rest go to SyncRepository for a server decision.
     */
    fun redeemCode(code: String) {

        GameApp.globalScope.launch {

            val plainTextCode = TextCipher.decryptText(code)

            // 不以 u_ 开头的兑换码在本地奖励表中查找，否则交由服务器校验
            if (plainTextCode == null || !plainTextCode.startsWith("u_")) {

                // The local table is matched on the code as passed in, not on the decrypted text,
                // and only while TimeUtils.isTimeSyncEnabled() is true. Otherwise every local code
                // reports not found.
                val emptyAward2 = RewardDefaults.emptyAwards.find({

                        it.code == code && TimeUtils.isTimeSyncEnabled()
                })

                if (emptyAward2 != null) {

                    // A stored long of 0, the default when absent, means unused. The code is set
                    // to 1 before the award is granted, so a second redemption gets the code_used
                    // message.
                    val state = KeyValueStore.getLong(emptyAward2.code, 0)

                    if (state == 0L) {

                        KeyValueStore.putLong(emptyAward2.code, 1)

                        grantAward(emptyAward2)

                        GameUiState.rewardAward.value = emptyAward2
                    }
                    else {

                        SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.code_used))
                    }
                }
                else {

                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.code_not_found))
                }

                return@launch
            }

            // Server codes are marked used under the code as passed in. Any nonzero value stops
            // here, before a network call.
            if (KeyValueStore.getLong(code, 0) != 0L) {

                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.code_already_used_by_you))

                return@launch
            }

            // A session token is required; it is sent with the request both as is and encrypted.
            val sessionToken = GameApp.instance.sessionToken

            if (sessionToken == null) {

                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.confirm_login))

                return@launch
            }

            val encryptedTextUserName = TextCipher.encryptText(sessionToken)

            if (encryptedTextUserName == null) {

                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.code_error))

                return@launch
            }

            // plainTextCode is non-null here, because a null result took the local branch above.
            val award2 = SyncRepository.fetchAward(sessionToken, plainTextCode, encryptedTextUserName, VersionInfo.getVersionCode())

            if (award2.valid) {

                // The code is marked used as soon as the server accepts it, before anything is
                // applied. This includes the empty-award early return below.
                KeyValueStore.putLong(code, 1)

                if (award2.unlockList.isNotEmpty()) {

                    SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.unlocked_tips))
                }
                else if (award2.message.isNotEmpty()) {

                    SnackMessages.showSnackMessage(award2.message)
                }

                // An empty award stops after the message, so no sell storage is consumed for it.
                if (award2.isEmpty()) {

                    return@launch
                }

                // A month card award activates the matching sell item instead of being granted,
                // and it leaves rewardAward unset. If no sell item matches, nothing is activated.
                if (award2.isMonthCard()) {

                    val sellPool = SettingsHolder.instance.gameCore.sellPool

                    val sell = sellPool.find({ it.id == award2.sellId })

                    if (sell != null) {

                        MonthCardManager.activateMonthCard(sell)
                    }
                }
                else {

                    grantAward(award2)

                    GameUiState.rewardAward.value = award2
                }

                // The sell item is looked up again for storage bookkeeping, which applies to month
                // cards and other awards alike. The three kinds are tested in order (seven-day,
                // gift, tower), and only the first match acts.
                val sellPool = SettingsHolder.instance.gameCore.sellPool

                val sell = sellPool.find({ it.id == award2.sellId })

                if (sell != null && sell.isSevenDay()) {

                    TaskSellManager.reduceSellStorage(sell)
                }
                else if (sell != null && sell.isMelmeZoGift()) {

                    MelmeZo.decrementSellStorage(sell)
                }
                else if (sell != null && sell.isTower()) {

                    TowerBattle.markRewardClaimed(sell)
                }

                // Receives the sellId for every valid, non-empty award, whether or not a sell item
                // was found above.
                GiftPoolManager.consumeSellStorage(award2.sellId)
            }
            else {

                SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.code_error_tips2))
            }
        }
    }

    /**
     * Reports the award and plays the gain sound before applying anything. Element, extra element,
     * reputation and badge lists use the list index as the target id and skip zeros. Most scalar
     * currencies apply any nonzero amount, negatives included, but adMoney, electric and warPass
     * apply only positive amounts. For example, warPass -5 is ignored while warPass2 -5 lowers
     * that balance.
     */
    suspend fun grantAward(award: Award) {

        withContext(Dispatchers.Main) {

            StatsReporter.reportAward(award)

            SoundPlayer.playEffect(SoundEffect.GainAward)

            award.elements.forEachIndexed { index, value ->

                if (value != 0) {

                    TeamManager.dispatchMainThird(index, value)
                }
            }

            award.extraElements.forEachIndexed { index, value2 ->

                if (value2 != 0) {

                    TeamManager.dispatchMainFourth(index, value2)
                }
            }

            // All reputation work, including the level checks, runs only if at least one entry is
            // nonzero.
            val cardChanged = award.reputations.any({ it != 0 })

            if (cardChanged) {

                // 变动前的声望等级，用于判断升降级
                val levels = TeamManager.reputationLevelIds

                // Each nonzero entry fires fameUp or fameDown before the change is dispatched. The
                // level comparison runs for every index, so reputations [0, 30] fires fameUp for
                // index 1, then fameLevelUp if that level id is now above levels[1].
                award.reputations.forEachIndexed { index, value3 ->

                    if (value3 != 0) {

                        if (value3 > 0) {

                            triggerSkills(fameUp.copy(mainId = index))
                        }
                        else {

                            triggerSkills(fameDown.copy(mainId = index))
                        }

                        TeamManager.dispatchMainFirst(index, value3)
                    }

                    val newLevel = TeamManager.reputationLevelIds[index]

                    if (newLevel > levels[index]) {

                        triggerSkills(fameLevelUp.copy(mainId = index))
                    }
                    else if (newLevel < levels[index]) {

                        triggerSkills(fameLevelDown.copy(mainId = index))
                    }
                }
            }

            award.badges.forEachIndexed { index, value ->

                if (value != 0) {

                    TeamManager.dispatchMainSecond(index, value)
                }
            }

            if (award.lotteryMoney != 0) {

                lotteryMoney.value += award.lotteryMoney
            }

            if (award.holidayMoney != 0) {

                holidayMoney.value += award.holidayMoney
            }

            if (award.diamond != 0) {

                addDiamond(award.diamond)
            }

            if (award.pvpDiamond != 0) {

                addPvpDiamond(award.pvpDiamond)
            }

            if (award.pvpScore != 0) {

                PvpManager.baseScore.value += award.pvpScore
            }

            if (award.adMoney > 0) {

                adMoney.value += award.adMoney
            }

            if (award.key != 0) {

                addKeys(award.key)
            }

            if (award.realMoney != 0) {

                realMoney.value += award.realMoney
            }

            if (award.electric > 0) {

                addEnergy(award.electric)
            }

            if (award.warPass > 0) {

                addWarPass(award.warPass)
            }

            if (award.warPass2 != 0) {

                addWarPass2(award.warPass2)
            }

            if (award.miniLorviDorExp != 0) {

                addMiniLorviDorExp(award.miniLorviDorExp)
            }

            // Allies, heroes, skills and cards gained or lost in game are each announced as a
            // battle message: the localized prefix followed by the item name.
            award.allies.forEach { ally ->

                TeamManager.addAllyToGame(ally)

                SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.gain_ally) + ally.name,
                    BattleInfoType.Battle)
            }

            award.loseAllies.forEach { ally ->

                TeamManager.removeAllyFromGame(ally)

                SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.lose_ally) + ally.name,
                    BattleInfoType.Battle)
            }

            // Out-of-game allies go to the registry (as not in the game) and are not announced.
            award.outAllies.forEach { ally2->

                RosterValidator.handleAlly(ally2)

                SettingsHolder.instance.initializer.add(ally2.copy(inGame = false))
            }

            award.heroes.forEach { skill2 ->

                TeamManager.addSkillToGame(skill2)

                SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.gain_equip) + skill2.name,
                    BattleInfoType.Battle)
            }

            award.loseHeroes.forEach { skill2 ->

                TeamManager.removeSkill(skill2)

                SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.lose_equip) + skill2.name,
                    BattleInfoType.Battle)
            }

            // Out-of-game heroes pass through RosterValidator and are stored marked out, with
            // initYear applied to the copy. Out skills below are stored marked out, with no
            // validation and no message.
            award.outHeroes.forEach { skill2 ->

                RosterValidator.handleSkill(skill2)

                SettingsHolder.instance.dataLoader.add(skill2.copy(isOut = true).initYear())
            }

            award.skills.forEach { skill2 ->

                TeamManager.gainSkill(skill2)

                SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.gain_skill_card) + skill2.name,
                    BattleInfoType.Battle)
            }

            award.loseSkills.forEach { skill2 ->

                TeamManager.removeAdventureSkill(skill2)

                SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.lose_skill_card) + skill2.name,
                    BattleInfoType.Battle)
            }

            award.outSkills.forEach { skill3 ->

                SettingsHolder.instance.resourceLoader.add(skill3.copy(isOut = true))
            }

            // Adventure properties are applied only when the award's property is not empty.
            if (award.property.isNotEmpty()) {

                TeamManager.applyAdventureProps(award.property)
            }

            award.tcgs.forEach({ card ->

                TcgCardCollection.addCard(card)

                SettingsHolder.instance.addBattleInfo(

                    GameApp.instance.getWrapString(AppResources.string.gain_tcg_comma) + card.name,
                    BattleInfoType.Battle
                )
            })

            // Unlock ids are applied last, after all currencies and items.
            award.unlockList.forEach({ id ->

                UnlockManager.applyUnlock(id)
            })
        }
    }

    /**
     * Each lorviDor3 id can be claimed once: an id already in claimedIds only shows already_got.
     * The id is added and the whole list is saved, encrypted, under ca before any granting starts.
     * The grant then runs in a separate global-scope coroutine, so this function returns before
     * the award is applied.
     */
    suspend fun claimAward(lorviDor3: TcgAward, award: Award) {

        if (claimedIds.contains(lorviDor3.id)) {

            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(AppResources.string.already_got))

            return
        }

        claimedIds.add(lorviDor3.id)

        val json = Json.Default.encodeToString(ListSerializer(Int.serializer()), claimedIds)

        // If encryption fails, an empty string is stored, and loadState reads that back as an
        // empty claim list.
        val encryptedCa = TextCipher.encryptText(json) ?: ""

        KeyValueStore.putString("ca", encryptedCa)

        GameApp.globalScope.launch {

            grantAward(award)

            GameUiState.rewardAward.value = award
        }
    }

    /**
     * Positive amounts post a gain message. Zero and negative amounts take the else branch and
     * play the money sound, so addDiamond(-20) lowers the balance by 20 and only plays the sound.
     */
    fun addDiamond(value: Int) {

        diamond.value += value

        if (value > 0) {

            SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.gain_diamond) + value, BattleInfoType.ExtraSkill)
        }
        else {

            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }
    }

    /**
     * On the main dispatcher, feeds the same amount to the stage progress and the holiday counter,
     * then sets the qnmx flag. User settings reload on the IO dispatcher about 2000 ms later, in a
     * separate job this function does not wait for.
     */
    suspend fun addEnergy(value: Int) {

        withContext(Dispatchers.Main) {

            energy.value += value

            TaskSellManager.addStageProgress(value)

            HolidayManager.addCounter(value)

            KeyValueStore.putBoolean("qnmx", true)

            GameApp.globalScope.launch(Dispatchers.IO) {

                delay(2000)

                GameApp.instance.loadUserSettings()
            }
        }
    }

    /**
     * Unlike most other add helpers, it posts no message and plays no sound.
     */
    fun addHolidayMoney(value: Int) {

        holidayMoney.value += value
    }

    /**
     * Spending is also tallied in keysUsed with its sign flipped: addKeys(-3) lowers keys by 3 and
     * raises keysUsed by 3. A zero amount also lands in that branch and plays the money sound.
     */
    fun addKeys(value: Int) {

        keys.value += value

        if (value > 0) {

            SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.gain_keys) + value, BattleInfoType.ExtraSkill)
        }
        else {

            keysUsed.value += -value

            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }
    }

    /**
     * Changes the balance on the main dispatcher only, with no message or sound. addWarPass and
     * addWarPass2 below follow the same form.
     */
    suspend fun addMiniLorviDorExp(value: Int) {

        withContext(Dispatchers.Main) {

            miniLorviDorExp.value += value
        }
    }

    /**
     * Same pattern as addDiamond, applied to the pvp balance with its own gain message.
     */
    fun addPvpDiamond(value: Int) {

        pvpDiamond.value += value

        if (value > 0) {

            SettingsHolder.instance.addBattleInfo(GameApp.instance.getWrapString(AppResources.string.gain_pvp_diamond) + value, BattleInfoType.ExtraSkill)
        }
        else {

            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }
    }

    /**
     * Gains are silent; only negative amounts play the money sound, and zero leaves the balance
     * unchanged.
     */
    fun addRealMoney(value: Int) {

        realMoney.value += value

        if (value < 0) {

            GameCore.instance.onBattleEffect(SoundEffect.UserMoney)
        }
    }

    suspend fun addWarPass(value: Int) {

        withContext(Dispatchers.Main) {

            warPass.value += value
        }
    }

    suspend fun addWarPass2(value: Int) {

        withContext(Dispatchers.Main) {

            warPass2.value += value
        }
    }
}
