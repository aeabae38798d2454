package app.pvp

import app.award.KeyedIntState
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.navigation.TimeUtils
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * The daily limit on PvP opponent refreshes, in Kotlin for its Kotlin callers:
 * RefreshLimiter.java calls Kotlin's synthetic default-argument methods and stays left out.
 */
object RefreshLimiter {
    private const val MAX_REFRESH = 10

    val refreshCount = KeyedIntState("wf3x")

    /** Resets the count once the synced time has moved to a new day; without synced time, never. */
    fun resetIfNewDay() {
        if (TimeUtils.isTimeSyncEnabled()) {
            if (!TimeUtils.isSameDay(KeyValueStore.getLong("wjkw"), TimeUtils.now())) {
                refreshCount.value = 0
                KeyValueStore.putLong("wjkw", TimeUtils.now())
            }
        }
    }

    fun canRefresh(): Boolean {
        resetIfNewDay()
        return refreshCount.value < MAX_REFRESH
    }

    /** Uses up one refresh only when allowed; otherwise shows the limit message. */
    fun tryRefresh(): Boolean {
        val canRefresh = canRefresh()
        if (!canRefresh) {
            SnackMessages.showSnackMessage(
                GameApp.instance.getWrapString(AppResources.string.reach_max_refresh) + MAX_REFRESH +
                    GameApp.instance.getWrapString(AppResources.string.reach_max_refresh2)
            )
        } else {
            refreshCount.value = refreshCount.value + 1
        }
        return canRefresh
    }
}
