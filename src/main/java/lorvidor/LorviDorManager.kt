/*
 * Keeps a claim flag for each LorviDor pass in the game core's pool and a current-season counter,
 * and moves the season forward once every required pass in it is claimed. initStates must run
 * first, because it fills claimedStates and claimAward reads those entries with !!. claimAward
 * sets and stores one flag, grants the award, then repeats the same season check. The query
 * methods combine currentSeason with RewardManager.warPass2 and stateMap2 to find the reached
 * pass, pending claims and remaining experience.
 */
package lorvidor

import app.award.KeyedBooleanState
import app.award.KeyedIntState
import app.battle.GameUiState
import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.model.RosterValidator
import app.reward.RewardManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.LorviDor
import com.pelsalio.core.model.sell.toAward

object LorviDorManager {
    /**
     * Starts at 1 and is compared directly with each item's season number.
     */
    val currentSeason = KeyedIntState("ou2o_", mutableIntStateOf(1))
    /**
     * Keyed by pass id, and filled only by initStates.
     */
    val claimedStates = mutableStateMapOf<Int, MutableState<Boolean>>()

    fun initStates() {
        val pool = SettingsHolder.getInstance().gameCore.getLorviDor2Pool()
        for (item in pool) {
            claimedStates[item.id] = KeyedBooleanState("xx2p_${item.id}")
        }
        // stateMap2 must hold an entry for the current season, or the !! throws.
        val gift = RewardManager.stateMap2[currentSeason.value]!!.value
        val stateList: MutableList<MutableState<Boolean>> = ArrayList()
        if (gift) {
            for (item in pool) {
                if (item.season == currentSeason.value) stateList.add(
                    claimedStates[item.id]!!
                )
            }
        } else {
            // Without the season unlock only the free passes have to be claimed
            for (item in pool) {
                if (item.season == currentSeason.value && item.unlockType == 1) stateList.add(
                    claimedStates[item.id]!!
                )
            }
        }
        // Any unclaimed required pass stops here and the season stays. For example, if passes 3
        // and 4 are required and only 3 is claimed, this returns. An empty list falls straight
        // through.
        for (s in stateList) {
            if (!s.value) {
                return
            }
        }

        // Everything claimable is claimed: move on to the next season, if any
        val maxSeason: Int = pool.maxOf { it.season }
        // The season never goes past the highest one in the pool. maxOf throws on an empty pool.
        if (currentSeason.value >= maxSeason) {
            return
        }

        // The season moves one step per call, so a fully claimed next season advances only on a
        // later call.
        currentSeason.value = (currentSeason.value + 1)
        val app = GameApp.instance
        val tipsRes = AppResources.string.switch_session_tips
        for (item in pool) {
            // If no pass matches the new season, the throw below is reached.
            if (item.season == currentSeason.value) {
                SnackMessages.show(app.getFormattedString(tipsRes, item.seasonName))
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    suspend fun claimAward(lorviDor: LorviDor) {
        val state = claimedStates[lorviDor.id]
        val claimed = state!!
        if (claimed.value) {
            SnackMessages.show(
                GameApp.instance.getWrapString(AppResources.string.already_got))
            return
        }
        // This runs before the flag is set, so if it throws, the pass stays unclaimed and nothing
        // is granted.
        RosterValidator.handleLorviDorUpdate(lorviDor)

        claimed.value = true
        // This is the same key that initStates passes to KeyedBooleanState for this id.
        KeyValueStore.putBoolean("xx2p_${lorviDor.id}", true)

        val award = lorviDor.toAward()
        // The award is published to the UI state before RewardManager grants it.
        GameUiState.rewardAward.value = award
        RewardManager.grantAward(award)

        // This repeats the season-advance check from initStates, right after this claim.
        val rm = RewardManager
        val gift = rm.stateMap2[currentSeason.value]!!.value
        val stateList: MutableList<MutableState<Boolean>> = ArrayList()
        val pool = SettingsHolder.getInstance().gameCore.getLorviDor2Pool()
        if (gift) {
            for (item in pool) {
                if (item.season == currentSeason.value) stateList.add(
                    claimedStates[item.id]!!
                )
            }
        } else {
            // Without the season unlock only the free passes have to be claimed
            for (item in pool) {
                if (item.season == currentSeason.value && item.unlockType == 1) stateList.add(
                    claimedStates[item.id]!!
                )
            }
        }
        for (s in stateList) {
            if (!s.value) {
                return
            }
        }

        // Everything claimable is claimed: move on to the next season, if any
        val maxSeason: Int = pool.maxOf { it.season }
        if (currentSeason.value >= maxSeason) {
            return
        }

        currentSeason.value = (currentSeason.value + 1)
        val app = GameApp.instance
        val tipsRes = AppResources.string.switch_session_tips
        // first() throws NoSuchElementException when nothing matches the new season.
        SnackMessages.show(app.getFormattedString(tipsRes, pool.first { item -> item.season == currentSeason.value }.seasonName))
    }

    /**
     * The season wraps around: with a highest season of 3, season 2 becomes 3 and season 3 becomes
     * 1. Claim flags are left untouched.
     */
    fun advanceSeason() {
        val pool = SettingsHolder.getInstance().gameCore.getLorviDor2Pool()
        val maxSeason: Int = pool.maxOf { it.season }
        if (currentSeason.value >= maxSeason) {
            currentSeason.value = (1)
            return
        }

        currentSeason.value = (currentSeason.value + 1)
    }

    fun isCheatUnlocked(cheat: LorviDor): Boolean {
        // An id with no entry, such as before initStates has run, counts as not unlocked.
        return claimedStates[cheat.id]?.value ?: false
    }

    fun findCurrentPass(): LorviDor? {
        val pool = SettingsHolder.getInstance().gameCore.getLorviDor2Pool()
        // This returns the last pass in pool order within the season whose total is at or below
        // warPass2. For totals 100, 200 and 300 with warPass2 at 250, it returns the 200 pass. It
        // returns null below the first total.
        return pool.findLast { item ->
            item.expRealTotal <= RewardManager.warPass2.value && item.season == currentSeason.value
        }
    }

    /**
     * The JVM name avoids a clash with the generated getter of currentSeason, which has the same
     * name and no parameters.
     */
    @JvmName("currentSeasonValue") fun getCurrentSeason(): Int {
        return currentSeason.value
    }

    fun hasClaimable(): Boolean {
        val passes = SettingsHolder.getInstance().gameCore.getLorviDor2Pool().filter { it.season == getCurrentSeason() }
        if (passes.isEmpty()) {
            return false
        }
        for (pass in passes) {
            // Ids are compared, not experience: a pass is pending when its id is at or below the
            // reached pass's id and its flag is false. With no reached pass, the bound is 0.
            if ((findCurrentPass()?.id ?: 0) >= pass.id && !isCheatUnlocked(pass)) {
                // Passes of unlock type 2 count only once the season is unlocked
                if (pass.unlockType != 2 || RewardManager.stateMap2[getCurrentSeason()]!!.value) return true
            }
        }
        return false
    }

    fun remainingExp(): Int {
        // If no pass in the current season is reached, the last pass of the previous season is the
        // base. In season 2, with warPass2 at 300 and that base at 250, the result is 50. Season 1
        // falls back to 0.
        val season = currentSeason.value - 1
        val pool = SettingsHolder.getInstance().gameCore.getLorviDor2Pool()
        val passes = pool.filter { it.season == season }
        val p = passes.lastOrNull()
        val base = p?.expRealTotal ?: 0
        val warPass2 = RewardManager.warPass2.value
        return warPass2 - (findCurrentPass()?.expRealTotal ?: base)
    }

    fun getChannelCode(bangumiId: Int): String {
        return "10011"
    }
}
