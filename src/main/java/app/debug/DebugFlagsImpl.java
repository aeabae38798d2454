/*
 * Stores each debug switch in a static boolean field and exposes it through instance getters and
 * setters, so INSTANCE, instance and any other DebugFlagsImpl object read and write the same
 * values. Every field starts false when the class loads, and nothing here resets or persists them.
 * Accessors marked @Override satisfy DebugFlags and its supertypes. The cheat, about and god mode
 * accessors carry no @Override.
 */
package app.debug;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DebugFlagsImpl implements DebugFlags {
    public static final int $stable = 8;

    @NotNull
    public static final DebugFlagsImpl INSTANCE = new DebugFlagsImpl();

    /**
     * A second name for the same object as INSTANCE, not a new object.
     */
    @NotNull
    public static final DebugFlagsImpl instance = INSTANCE;

    /**
     * These fields are static rather than per-instance, so a setter called on any DebugFlagsImpl
     * changes the value seen through every other reference.
     */
    public static boolean logEnabled;
    public static boolean showFps;
    public static boolean skipBattle;
    public static boolean showDamage;
    public static boolean showGrid;
    public static boolean unlockAll;
    public static boolean freeShop;
    public static boolean autoPlay;
    public static boolean isGuideSkipped;
    public static boolean invincible;
    public static boolean infiniteEnergy;
    public static boolean fastForward;
    public static boolean unbreakable;
    public static boolean hp100;
    public static boolean attack100;
    public static boolean defense100;
    public static boolean dodge100;
    public static boolean fatal100;
    public static boolean easySkill;
    public static boolean singleStep;

    /**
     * Each getter returns its static field and each setter overwrites it with no checks, so
     * repeating a set changes nothing and the last write wins.
     */
    @Override public boolean getLogEnabled() {  return logEnabled;  }
    @Override public void setLogEnabled(boolean value) { logEnabled = value; }

    @Override public boolean getShowFps() {  return showFps;  }
    @Override public void setShowFps(boolean value) { showFps = value; }

    @Override public boolean getSkipBattle() {  return skipBattle;  }
    @Override public void setSkipBattle(boolean value) { skipBattle = value; }

    @Override public boolean getShowDamage() {  return showDamage;  }
    @Override public void setShowDamage(boolean value) { showDamage = value; }

    @Override public boolean getShowGrid() {  return showGrid;  }
    @Override public void setShowGrid(boolean value) { showGrid = value; }

    @Override public boolean getUnlockAll() {  return unlockAll;  }
    @Override public void setUnlockAll(boolean value) { unlockAll = value; }

    @Override public boolean getFreeShop() {  return freeShop;  }
    @Override public void setFreeShop(boolean value) { freeShop = value; }

    @Override public boolean getAutoPlay() {  return autoPlay;  }
    @Override public void setAutoPlay(boolean value) { autoPlay = value; }

    @Override public boolean getInvincible() {  return invincible;  }
    @Override public void setInvincible(boolean value) { invincible = value; }

    @Override public boolean getInfiniteEnergy() {  return infiniteEnergy;  }
    @Override public void setInfiniteEnergy(boolean value) { infiniteEnergy = value; }

    @Override public boolean getFastForward() {  return fastForward;  }
    @Override public void setFastForward(boolean value) { fastForward = value; }

    @Override public boolean getUnbreakable() {  return unbreakable;  }
    @Override public void setUnbreakable(boolean value) { unbreakable = value; }

    @Override public boolean getHp100() {  return hp100;  }
    @Override public void setHp100(boolean value) { hp100 = value; }

    @Override public boolean getAttack100() {  return attack100;  }
    @Override public void setAttack100(boolean value) { attack100 = value; }

    @Override public boolean getDefense100() {  return defense100;  }
    @Override public void setDefense100(boolean value) { defense100 = value; }

    @Override public boolean getDodge100() {  return dodge100;  }
    @Override public void setDodge100(boolean value) { dodge100 = value; }

    @Override public boolean getFatal100() {  return fatal100;  }
    @Override public void setFatal100(boolean value) { fatal100 = value; }

    @Override public boolean getEasySkill() {  return easySkill;  }
    @Override public void setEasySkill(boolean value) { easySkill = value; }

    @Override public boolean getSingleStep() {  return singleStep;  }
    @Override public void setSingleStep(boolean value) { singleStep = value; }

    /**
     * The cheat and about switches use the same static storage. Because the fields are public,
     * they can be changed through the accessors below or by writing the fields directly.
     */
    public static boolean cheatEnabled;
    public static boolean aboutEnabled;

    public boolean getGodMode() { return godMode; }
    public void setGodMode(boolean value) { godMode = value; }
    public boolean getCheatEnabled() { return cheatEnabled; }
    public void setCheatEnabled(boolean value) { cheatEnabled = value; }
    public boolean getAboutEnabled() { return aboutEnabled; }
    public void setAboutEnabled(boolean value) { aboutEnabled = value; }

    /**
     * This field is declared after the accessors that use it. Static fields can be referenced
     * anywhere in the class body, so the order has no effect.
     */
    public static boolean godMode;
}
