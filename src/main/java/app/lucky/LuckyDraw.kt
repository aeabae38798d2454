/*
 * Manages daily lucky rewards paid for with ad money. Each entry's claimed flag is a boolean in
 * KeyValueStore, keyed by the CodeCatalog code at index id-1. resetIfExpired clears every flag and
 * the ad money once the stored timestamp falls on an earlier day. Until it runs, claim state keeps
 * the previous day's values.
 */
package app.lucky

import app.battle.GameUiState
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import app.reward.RewardManager
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.Lucky
import com.pelsalio.core.model.sell.toAward
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LuckyDraw {

    /**
     * Read once, when the object is first accessed.
     */
    val luckyPool=SettingsHolder.instance.gameCore.luckyPool

    fun getLuckyPool2()=luckyPool

    /**
     * Ids are 1-based: id 1 maps to code index 0, and an id past the code count throws.
     */
    fun isClaimed(lucky: Lucky)=KeyValueStore.getBoolean(CodeCatalog.getCodes()[lucky.id-1])

    fun canAfford(lucky: Lucky)=RewardManager.adMoney.value>=lucky.price

    fun claim(lucky: Lucky){
        val award=SettingsHolder.instance.gameCore.getPoolById(lucky.reward).toAward()
        // The flag is written before the coroutine starts, so isClaimed is true even before the
        // award is granted.
        KeyValueStore.putBoolean(CodeCatalog.getCodes()[lucky.id-1],true)
        // The grant runs in the application-wide scope on the main thread, not tied to the
        // caller's lifecycle.
        GameApp.globalScope.launch(Dispatchers.Main) {
            RewardManager.grantAward(award)
            GameUiState.rewardAward.value=award
        }
    }

    // Weighted pick between the three configured outputs
    fun rollOutput(): Int {
        val weights=SettingsHolder.instance.gameCore.luckyWeights
        val total=weights.sum()
        val roll=RANDOM.nextIntClosure(1,total)
        // Only the first two weights are compared. With weights [5,3,2], roll 4 gives output 0, 7
        // gives output 1 and 9 gives output 2.
        return if (roll<=weights[0]) {
            SettingsHolder.instance.gameCore.luckyOutputs[0]
        } else if (roll<=weights[0]+weights[1]) {
            SettingsHolder.instance.gameCore.luckyOutputs[1]
        } else {
            SettingsHolder.instance.gameCore.luckyOutputs[2]
        }
    }

    // On a new day, clears the ad money and all claimed flags
    fun resetIfExpired(){
        // A stored 0 counts as first use: the time is recorded and nothing is cleared.
        if (KeyValueStore.getLong("aodx15m")==0L){
            KeyValueStore.putLong("aodx15m",TimeUtils.now())
        }else{
            val now=TimeUtils.now()
            // The timestamp changes only on a new day, so it keeps the first check of the current
            // day.
            if (!TimeUtils.isSameDay(KeyValueStore.getLong("aodx15m"),now)){
                KeyValueStore.putLong("aodx15m",now)
                RewardManager.adMoney.value=0
                CodeCatalog.getCodes().forEach {
                    KeyValueStore.putBoolean(it,false)
                }
            }
        }
    }
}
