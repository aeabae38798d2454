/*
 * Keeps one BattleViewModel, created when the class loads, and returns that same object from
 * getInstance.
 */
package app.battle;

import org.jetbrains.annotations.NotNull;

public final class SettingsHolder {
    @NotNull
    public static final BattleViewModel instance = new BattleViewModel();

    @NotNull
    public static BattleViewModel getInstance() {
        return instance;
    }
}
