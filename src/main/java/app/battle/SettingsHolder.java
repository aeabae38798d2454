package app.battle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.init.Initializer;
import com.pelsalio.core.GameCore;
import com.pelsalio.core.logic.battle.BattleHolder;
import com.pelsalio.core.model.role.Role;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SettingsHolder {
    /**
     * One shared instance, created when this class is first loaded and never replaced.
     */
    @NotNull
    public static final BattleViewModel instance = new BattleViewModel();

    @NotNull
    public static BattleViewModel instance() {
        return instance;
    }

    @NotNull
    public static BattleViewModel getInstance() {
        return instance;
    }

    /** The config pools (allyPool, sellPool...), as SettingsHolder.allyData and gameConfig(). */
    @NotNull
    public static final GameCore allyData = instance.getGameCore();

    /** The player's allies outside a game. */
    @NotNull
    public static final Initializer teamData = instance.getInitializer();

    /** The two sides of the fight, as SettingsHolder.allyRoles and enemyRoles. */
    @NotNull
    public static final SnapshotStateList<Role> allyRoles = instance.getAllies();

    @NotNull
    public static final SnapshotStateList<Role> enemyRoles = instance.getEnemies();

    /** The running battle and whether it runs (startBattle raises it). */
    @NotNull
    public static final MutableState<BattleHolder> battleHolderLife = instance.getBattleHolderState();

    @NotNull
    public static final MutableState<Boolean> battleLife = instance.getGameOverVisible();

    public static void startBattle() {
        instance.startBattle();
    }

    public static void initAllyRoles(@NotNull List<Role> roles) {
        instance.setAllies(roles);
    }

    /** The config pools, as the guide and debug tools read them. */
    @NotNull
    public static final GameCore game = instance.getGameCore();

    /** The guide's switches and the debug tools' lists, reset when the guide starts over. */
    @NotNull
    public static final MutableState<Boolean> guideEnabled = instance.getGuideEnabled();

    @NotNull
    public static final MutableState<Boolean> skipIntro = instance.getSkipIntro();

    @NotNull
    public static final MutableState<Boolean> autoBattle = instance.getAutoBattle();

    @NotNull
    public static final SnapshotStateList<com.pelsalio.core.model.sell.Award> rewardList = instance.getRewardList();

    @NotNull
    public static final SnapshotStateList<com.pelsalio.core.model.event.Event> eventList = instance.getEventList();

    @NotNull
    public static final SnapshotStateList<com.pelsalio.core.model.ally.Ally> allyList = instance.getAllyList();

    @NotNull
    public static final SnapshotStateList<com.pelsalio.core.model.skill.Skill> skillList = instance.getSkillList();

    @NotNull
    public static BattleViewModel get() {
        return instance;
    }

    @NotNull
    public static BattleViewModel config() {
        return instance;
    }

    @NotNull
    public static BattleViewModel repository() {
        return instance;
    }

    @NotNull
    public static GameCore gameConfig() {
        return instance.getGameCore();
    }
}
