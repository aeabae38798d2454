/*
 * Keeps one shared KeyedIntState and zeroes it when the time saved in KeyValueStore and the
 * current time fail TimeUtils.isSameDay, but only while TimeUtils.isTimeSyncEnabled() is true;
 * each reset also saves the new time.
 */
package app.settings;

import app.award.KeyedIntState;
import app.datastore.KeyValueStore;
import app.navigation.TimeUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SettingsState {
    @NotNull
    public static final KeyedIntState state;
    @NotNull
    public static final SettingsState instance;

    @NotNull
    public final KeyedIntState getState() {
        return state;
    }

    // Stores the current time and clears the state when the saved time no longer matches it.
    public final void resetState() {
        // Both conditions must hold, so with time sync off the state is never zeroed. A missing
        // saved time reads as 0L, the default passed to getLong.
        if (TimeUtils.isTimeSyncEnabled()
                && !TimeUtils.isSameDay(KeyValueStore.getLong("b8L", 0L), TimeUtils.now())) {
            // The time is saved before the state is zeroed, so the next call compares against this
            // new time rather than the old one.
            KeyValueStore.putLong("b8L", TimeUtils.now());
            getState().setValue(0);
        }
    }

    static {
        SettingsState settingsState = new SettingsState();
        // instance and state are both final and set only in this block, with instance assigned
        // before state is built.
        instance = settingsState;
        state = new KeyedIntState("opb");
    }
}
