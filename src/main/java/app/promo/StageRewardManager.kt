/*
 * Handles a one-time stage reward. Reaching stage 25 exactly raises GameUiState.rewardClaimed
 * unless shown is set, and claimReward clears it again and opens the main page.
 */
package app.promo

import androidx.compose.runtime.mutableStateOf

import analytics2.Analytics
import app.battle.GameUiState
import app.datastore.KeyValueStore

object StageRewardManager {

    private const val REWARD_CLAIMED_KEY = "rsiks2"
    val shown = mutableStateOf(false)

    fun onStageReached(stage: Int) {
        if (!shown.value && stage == 25) {
            GameUiState.rewardClaimed.value = true
            KeyValueStore.putBoolean(REWARD_CLAIMED_KEY, true)
        }
    }

    fun claimReward(stage: Int) {
        shown.value = true
        KeyValueStore.putBoolean(REWARD_CLAIMED_KEY, true)
        Analytics.trackItemUsed(stage)
        MainPageOpener.openMainPage()
        GameUiState.rewardClaimed.value = false
    }

    /**
     * Call this before onStageReached. Both methods store the key as true, so after a reload the
     * prompt cannot fire again.
     */
    fun loadState() {
        shown.value = KeyValueStore.getBoolean(REWARD_CLAIMED_KEY)
    }
}
