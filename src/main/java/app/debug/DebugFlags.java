/*
 * Declares read and write accessors for eleven boolean debug switches on top of those inherited
 * from CoreDebugConfig. DebugFlagsImpl implements them with static fields, so all of its objects
 * share one set of values.
 */
package app.debug;

import com.pelsalio.core.debug.CoreDebugConfig;

public interface DebugFlags extends CoreDebugConfig {
    boolean getLogEnabled();
    boolean getShowFps();
    boolean getSkipBattle();
    boolean getShowDamage();
    boolean getShowGrid();
    boolean getUnlockAll();
    boolean getFreeShop();
    boolean getAutoPlay();
    boolean getInvincible();
    boolean getInfiniteEnergy();
    boolean getFastForward();
    void setLogEnabled(boolean value);
    void setShowFps(boolean value);
    void setSkipBattle(boolean value);
    void setShowDamage(boolean value);
    void setShowGrid(boolean value);
    void setUnlockAll(boolean value);
    void setFreeShop(boolean value);
    void setAutoPlay(boolean value);
    void setInvincible(boolean value);
    void setInfiniteEnergy(boolean value);
    void setFastForward(boolean value);
}
