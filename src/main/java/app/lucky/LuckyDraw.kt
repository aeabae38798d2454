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
    val instance get() = this

    val luckyPool=SettingsHolder.instance.gameConfig().luckyPool

    fun getLuckyPool2()=luckyPool

    /**
     * Codes are indexed by id minus one, so ids start at 1 and must not exceed the number of
     * codes.
     */
    fun isClaimed(lucky: Lucky)=KeyValueStore.getBoolean(CodeCatalog.getCodes()[lucky.id-1])

    fun canAfford(lucky: Lucky)=RewardManager.instance.adMoney.value>=lucky.price

    fun claim(lucky: Lucky){
        val award=SettingsHolder.instance.gameConfig().getPoolById(lucky.reward).toAward()
        // The claimed flag is stored first, and the award is granted later on the main thread.
        KeyValueStore.setBoolean(CodeCatalog.getCodes()[lucky.id-1],true)
        GameApp.appScope().launch(Dispatchers.Main) {
            RewardManager.instance.grantAward(award)
            GameUiState.instance.rewardAward.value=award
        }
    }

    // Weighted pick between the three configured outputs
    fun rollOutput(): Int {
        val weights=SettingsHolder.instance.gameConfig().luckyWeights
        val total=weights.sum()
        val roll=RANDOM.nextIntClosure(0,total)
        // With weights 5, 3, 2, a roll up to 5 gives the first output, 6 to 8 the second, and
        // anything higher the third.
        return if (roll<=weights[0]) {
            SettingsHolder.instance.gameConfig().luckyOutputs[0]
        } else if (roll<=weights[0]+weights[1]) {
            SettingsHolder.instance.gameConfig().luckyOutputs[1]
        } else {
            SettingsHolder.instance.gameConfig().luckyOutputs[2]
        }
    }

    // On a new day, clears the ad money and all claimed flags
    fun resetIfExpired(){
        // Zero means no time has been stored yet, so the first call only records the time and
        // clears nothing.
        if (KeyValueStore.getLong("aodx15m")==0L){
            KeyValueStore.setLong("aodx15m",TimeUtils.now())
        }else{
            val now=TimeUtils.now()
            if (!TimeUtils.isSameDay(KeyValueStore.getLong("aodx15m"),now)){
                KeyValueStore.setLong("aodx15m",now)
                RewardManager.instance.adMoney.value=0
                CodeCatalog.getCodes().forEach {
                    KeyValueStore.setBoolean(it,false)
                }
            }
        }
    }
}
