/*
 * Caps how many refreshes can be made in one day. A persisted counter is cleared when the synced
 * clock reaches a new day and is checked against a limit of 10; each allowed refresh raises it by
 * one.
 */
package app.pvp;

import app.award.KeyedIntState;
import app.datastore.KeyValueStore;
import app.battle.SnackMessages;
import app.navigation.TimeUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RefreshLimiter {
    public static final int $stable = 0;

    @NotNull
    public static final RefreshLimiter INSTANCE = new RefreshLimiter();

    @NotNull
    public static final KeyedIntState refreshCount$delegate = new KeyedIntState("wf3x", null, 2, null);
    /**
     * Refreshes are allowed while the count is below this, so counts 0 to 9 pass and 10 refreshes
     * fit in one day.
     */
    private static final int MAX_REFRESH = 10;

    @NotNull
    public final KeyedIntState getRefreshCount() {
        return refreshCount$delegate;
    }

    // Resets the refresh count once the synced time has moved to a new day.
    public final void resetIfNewDay() {
        // Without time sync no reset happens, so the count carries over until sync is turned on.
        if (TimeUtils.isTimeSyncEnabled()) {
            long lastResetTime = KeyValueStore.getLong("wjkw", 0L);
            boolean newDay = !TimeUtils.isSameDay(lastResetTime, TimeUtils.now());
            if (newDay) {
                getRefreshCount().setValue(0);
                // Storing the reset time makes later calls on the same day skip the reset.
                KeyValueStore.putLong("wjkw", TimeUtils.now());
            }
        }
    }

    public final boolean canRefresh() {
        resetIfNewDay();
        return getRefreshCount().getValue().intValue() < MAX_REFRESH;
    }

    /**
     * Returns the check result. For example, at count 9 it returns true and the count becomes 10;
     * the next call returns false, shows the limit in a snack message and leaves the count at 10.
     */
    public final boolean tryRefresh() {
        boolean canRefresh = canRefresh();
        if (!canRefresh) {
            SnackMessages.showSnackMessage(
                    GameApp.Companion.getInstance().getWrapString(AppResources.string.reach_max_refresh)
                            + MAX_REFRESH
                            + GameApp.Companion.getInstance().getWrapString(AppResources.string.reach_max_refresh2)
            );
        } else {
            KeyedIntState keyedIntState = RefreshLimiter.INSTANCE.getRefreshCount();
            keyedIntState.setValue(keyedIntState.getValue().intValue() + 1);
        }
        return canRefresh;
    }
}
