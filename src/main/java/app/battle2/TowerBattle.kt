/*
 * Keeps the tower-climbing mode's progress and drives entering, winning and leaving tower fights.
 * Progress lives in observable Compose state on one shared object: the highest cleared tower id,
 * the ids whose reward box was claimed, and several id lists and three counters restored from the
 * key-value store. Winning past the cleared id raises it, grants the layer award and posts rank
 * data in the background. Claimed box ids are saved back encrypted so later restores and the box
 * list see them. restoreState must run before the id lists and counters hold saved values, since
 * they start as empty lists and zeros.
 */
package app.battle2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.award.KeyedIntState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.debug.DebugFlagsImpl
import app.navigation.NavRouter
import app.navigation.TextCipher
import app.navigation.VersionInfo
import app.navigation.TimeUtils.now
import app.reward.RewardManager
import app.shop.SellUtils
import app.upload.ServerApi
import analytics2.Analytics
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.Sell
import com.pelsalio.core.model.sell.toAward
import game.pvp.AllRankData
import request.UnlockManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

object TowerBattle {
    /**
     * Starts at the first tower in the pool; first() throws if the pool is empty when the object
     * initialises.
     */
    @JvmField val currentTower = mutableStateOf(SettingsHolder.instance.gameCore.towerPool.first())
    private val battleActive = mutableStateOf(false)
    @JvmField val battleStarting = mutableStateOf(false)
    /**
     * Persisted through KeyedIntState under its key. Every unlock, gift and reward check compares
     * against this id, and findNextTower uses id + 1, so tower ids are treated as consecutive.
     */
    private val maxClearedTowerId = KeyedIntState("nxtows1")

    /**
     * A snapshot list, so composables reading it recompose when a claim is added.
     */
    private val rewardedTowerIds = mutableStateListOf<Int>()

    /**
     * Plain ArrayLists, not observed by Compose; in this object only restoreState fills them.
     */
    @JvmField val fightTowerIds = ArrayList<Int>()
    @JvmField val bossTowerIds = ArrayList<Int>()
    @JvmField val eliteTowerIds = ArrayList<Int>()
    @JvmField val specialTowerIds = ArrayList<Int>()

    @JvmField val slotCount1 = mutableStateOf(0)
    @JvmField val slotCount2 = mutableStateOf(0)
    @JvmField val slotCount3 = mutableStateOf(0)

    /**
     * Built at init from the same list and state instances, so refills done in place by
     * restoreState show through these groups. Index i of towerIdGroups pairs with index i of
     * slotCounters.
     */
    @JvmField val towerIdGroups = listOf(bossTowerIds, eliteTowerIds, specialTowerIds)
    @JvmField val slotCounters = listOf(slotCount1, slotCount2, slotCount3)

    // Stored lists are encrypted JSON; the key's tag is stripped after decrypting.
    fun restoreState() {
        // Each list is cleared, then refilled. A missing or empty stored string leaves the list
        // empty, and the same decrypt, strip and decode path repeats for the four lists below.
        rewardedTowerIds.clear()
        rewardedTowerIds.addAll(KeyValueStore.getAll().get("nxtowsx3")?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<List<Int>?>(TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("nxtowsx3"), "") ?: "")
        } ?: emptyList())

        fightTowerIds.clear()
        fightTowerIds.addAll(KeyValueStore.getAll().get("nxtosj22")?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<List<Int>?>(TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("nxtosj22"), "") ?: "")
        } ?: emptyList())

        bossTowerIds.clear()
        bossTowerIds.addAll(KeyValueStore.getAll().get("nxtosj23")?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<List<Int>?>(TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("nxtosj23"), "") ?: "")
        } ?: emptyList())

        eliteTowerIds.clear()
        eliteTowerIds.addAll(KeyValueStore.getAll().get("nxtosj24")?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<List<Int>?>(TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("nxtosj24"), "") ?: "")
        } ?: emptyList())

        specialTowerIds.clear()
        specialTowerIds.addAll(KeyValueStore.getAll().get("nxtosj25")?.takeIf { it.isNotEmpty() }?.let {
            KeyValueStore.json.decodeFromString<List<Int>?>(TextCipher.decryptText(it)?.replace(KeyValueStore.keyTag("nxtosj25"), "") ?: "")
        } ?: emptyList())

        // Counters are read as plain ints; the value for an absent key is whatever
        // KeyValueStore.getInt returns.
        slotCount1.value = KeyValueStore.getInt("nxtosj26")
        slotCount2.value = KeyValueStore.getInt("nxtosj27")
        slotCount3.value = KeyValueStore.getInt("nxtosj28")
    }

    /**
     * Finds the tower whose reward is this sell, and first() throws if none matches. It appends
     * that tower's id, then rewrites the whole list encrypted under the key restoreState reads, so
     * the claim survives restarts.
     */
    fun markRewardClaimed(sell: Sell) {
        val tower = SettingsHolder.instance.gameCore.towerPool.first { it.reward == sell.id }
        rewardedTowerIds.add(tower.id)
        val encoded = Json.encodeToString<List<Int>>(rewardedTowerIds)
        KeyValueStore.putString("nxtowsx3", TextCipher.encryptText(encoded) ?: "")
    }

    /** Each cleared floor's box (its reward sell), sold out once claimed. */
    fun clearedFloorSells(): List<Sell> = SettingsHolder.instance.gameCore.towerPool
        .filter { it.id <= maxClearedTowerId.value }
        .map { tower ->
            val sell = SettingsHolder.instance.gameCore.sellPool.first { it.id == tower.reward }
            // Setting storage = 0 on a copy marks the box sold out without changing the sell held
            // in the pool.
            if (tower.id in rewardedTowerIds) sell.copy(storage = 0) else sell
        }

    /**
     * Only every fifth tower up to the cleared id is a candidate. For example, with 12 cleared the
     * candidates are 5 and 10; each is kept if its reward sell isFreeGift, and the result is true
     * if a kept id is unclaimed. Below 5 the range is empty, so the result is false.
     */
    fun hasUnclaimedFreeGift(): Boolean {
        val freeGiftTowerIds = (5..maxClearedTowerId.value)
            .filter { it % 5 == 0 }
            .filter { tid ->
                val tower = SettingsHolder.instance.gameCore.towerPool.first { it.id == tid }
                SettingsHolder.instance.gameCore.sellPool.first { it.id == tower.reward }.isFreeGift()
            }
        return freeGiftTowerIds.any { it !in rewardedTowerIds }
    }

    /**
     * Three flags; only the middle one can be true, taken from hasUnclaimedFreeGift.
     */
    fun buildFlagList(): List<Boolean> {
        val hasFreeGift = hasUnclaimedFreeGift()
        return listOf(false, hasFreeGift, false)
    }

    /**
     * Key-money sells first subtract their price through addKeys with a negative amount, then
     * SellUtils.tryPurchase must succeed or nothing more happens. An already claimed tower returns
     * before marking, tracking or granting, so the award is granted at most once per tower. After
     * granting, the award is published for display and a per-sell boolean is stored.
     */
    suspend fun claimSellReward(sell: Sell) {
        if (sell.isKeyMoney()) RewardManager.addKeys(-sell.price)
        if (!SellUtils.tryPurchase(sell)) return
        SettingsHolder.instance.gameCore.towerPool.first { it.reward == sell.id }.let { tower ->
            if (tower.id in rewardedTowerIds) return
            markRewardClaimed(sell)
            Analytics.trackBattleResult(sell.id, sell.price, sell.priceType)
            val award = sell.toAward()
            RewardManager.grantAward(award)
            GameUiState.rewardAward.value = award
            KeyValueStore.putBoolean("s_)${sell.id}", true)
        }
    }

    /**
     * State is set before navigating so the screen reads the chosen tower when shown; the route
     * check avoids pushing the screen again when already on it.
     */
    fun enterTower(tower: Tower, starting: Boolean = false) {
        battleStarting.value = starting
        currentTower.value = tower
        if (!NavRouter.isCurrentRoute("tower_battle_screen")) {
            NavRouter.navigate("tower_battle_screen")
        }
    }

    fun isTowerUnlocked(): Boolean {
        val unlock = SettingsHolder.instance.gameCore.getUnlockById(22)
        return UnlockManager.isUnlockConditionMet(unlock)
    }

    /**
     * Returns null at the last tower or when the next id is absent from the pool.
     */
    fun findNextTower() = SettingsHolder.instance.gameCore.towerPool.find { it.id == currentTower.value.id + 1 }

    /**
     * Returns false and changes no state when there is no next tower, leaving the caller to decide
     * what to show.
     */
    fun enterNextTower(starting: Boolean): Boolean {
        findNextTower()?.let {
            enterTower(it, starting)
            return true
        }
        return false
    }

    /**
     * Only clears the flags; currentTower keeps its value.
     */
    fun hideBattle() {
        battleActive.value = false
        battleStarting.value = false
    }

    fun reportPlayerInfo() {
        if (!DebugFlagsImpl.skipBattle && "hykbProductChina".contains("Lite")) return
        // Runs in the app-wide scope on the IO dispatcher so the network post does not block the
        // caller; any exception is logged with Timber and dropped.
        GameApp.globalScope.launch(Dispatchers.IO) {
            try {
                val currentTime = now()
                val versionCode = VersionInfo.getVersionCode()
                // When the "dda" flag is set, fixed values replace the account name and picture.
                // Otherwise a null account falls back to the not-logged-in text and a null avatar
                // to "0".
                val playerAccountId = if (KeyValueStore.getBoolean("dda")) "????" else GameApp.instance.accountId ?: GameApp.instance.getWrapString(R.string.not_login)
                val sessionToken = GameApp.instance.sessionToken ?: "0"
                val avatarName = if (KeyValueStore.getBoolean("dda")) "skill_7019" else GameApp.instance.avatarName ?: "0"
                val channel = GameApp.instance.resources.getString(R.string.platform_channel)
                // The rank score is the highest cleared tower id read at send time.
                val towerLevel = maxClearedTowerId.value
                val report = AllRankData(
                    time = currentTime,
                    versionCode = versionCode,
                    userName = playerAccountId,
                    userId = sessionToken,
                    userPic = avatarName,
                    platformChannel = channel,
                    towerLevel = towerLevel
                )
                ServerApi.postTowerRankData(report)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * A tower more than one past the cleared id shows a tip, the next uncleared tower is entered,
     * and cleared towers do nothing. Example: with 7 cleared, tower 9 shows the tip, tower 8
     * enters and tower 5 is ignored.
     */
    fun tryEnterTower(tower: Tower) {
        if (tower.id > maxClearedTowerId.value + 1) {
            SnackMessages.showSnackMessage(GameApp.instance.getWrapString(R.string.tower_fight_tips))
        } else if (tower.id > maxClearedTowerId.value) {
            enterTower(tower)
        }
    }

    /**
     * Each getter returns the live instance, so writes through it change this object's state.
     */
    fun getCurrentTower(): MutableState<Tower> = currentTower
    fun getBattleActive(): MutableState<Boolean> = battleActive
    fun getBattleStarting(): MutableState<Boolean> = battleStarting
    fun getMaxClearedTowerId(): KeyedIntState = maxClearedTowerId
    fun getRewardedTowerIds(): SnapshotStateList<Int> = rewardedTowerIds

    fun getFightTowerIds(): List<Int> = fightTowerIds
    fun getBossTowerIds(): List<Int> = bossTowerIds
    fun getEliteTowerIds(): List<Int> = eliteTowerIds
    fun getSpecialTowerIds(): List<Int> = specialTowerIds

    fun getSlotCount1(): MutableState<Int> = slotCount1
    fun getSlotCount2(): MutableState<Int> = slotCount2
    fun getSlotCount3(): MutableState<Int> = slotCount3

    fun getTowerIdGroups(): List<List<Int>> = towerIdGroups
    fun getSlotCounters(): List<MutableState<Int>> = slotCounters

    /**
     * A type list whose first element is 3 marks an elite tower; a null tower or an empty type
     * list gives false.
     */
    fun isEliteTower(tower: Tower?) = tower?.type?.firstOrNull() == 3
    /**
     * playPara1.first() throws on an empty list; the value is converted with toInt before
     * comparing.
     */
    private fun matchesTowerRace(tower: Tower, ally: Ally) = ally.race.raceType == tower.playPara1.first().toInt()
    private fun alwaysTrue(ally: Ally) = true

    /**
     * Type-3 towers admit only allies whose race type equals the tower's first play parameter;
     * other towers admit every ally. Unlike isEliteTower, type.first() throws on an empty type
     * list.
     */
    fun allyFilterFor(tower: Tower): (Ally) -> Boolean {
        return when {
            tower.type.first() == 3 -> { ally -> matchesTowerRace(tower, ally) }
            else -> { ally -> alwaysTrue(ally) }
        }
    }

    /**
     * Only a first clear raises the max id, shows and grants the layer award, and posts rank data;
     * replays of cleared towers just reset flags. The award is set for display at once while the
     * grant is launched on Main, so the display can come before the grant finishes.
     */
    fun onBattleWon(allies: List<Role>, enemies: List<Role>) {
        if (currentTower.value.id > maxClearedTowerId.value) {
            maxClearedTowerId.value = currentTower.value.id
            val award = Award(key = SettingsHolder.instance.gameCore.getTowerAwardKey(currentTower.value.layer))
            GameUiState.rewardAward.value = award
            GameApp.globalScope.launch(Dispatchers.Main) {
                RewardManager.grantAward(award)
            }
            reportPlayerInfo()
        }
        battleStarting.value = false
        SettingsHolder.instance.gameOverVisible.value = false
    }

    /**
     * Unlike onBattleWon, this also clears battleActive and records no progress.
     */
    fun onBattleExit(allies: List<Role>, enemies: List<Role>) {
        battleStarting.value = false
        battleActive.value = false
        SettingsHolder.instance.gameOverVisible.value = false
    }
}
