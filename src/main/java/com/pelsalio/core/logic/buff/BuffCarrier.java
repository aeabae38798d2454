/*
 * Describes an object that holds a role's buffs and answers questions about them. Adding and
 * applying buffs are Kotlin suspending calls that take the battle field and the owning role, while
 * removal, dispelling and condition checks return at once. Boolean queries report states such as
 * control effects, immunities and shields, and the shield methods read, update and remove shield
 * amounts per damage type or for all types together.
 */
package com.pelsalio.core.logic.buff;

import com.pelsalio.core.logic.battle.BattleField;
import com.pelsalio.core.model.buff.Buff;
import com.pelsalio.core.model.damage.DamageType;
import com.pelsalio.core.model.role.Role;
import com.pelsalio.core.model.timing.Timing;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 增益携带者
public interface BuffCarrier {

    @NotNull List<Buff> getBuffList(); // 增益列表

    @NotNull List<Buff> getDispelableGoodBuff(); // 可驱散的好处buff
    @NotNull List<Buff> getDispelableBadBuff(); // 可驱散的坏处buff
    @NotNull List<Buff> getDispelableAllBuff(); // 可驱散的buff

    @NotNull List<Buff> getShowGoodBuff(); // 显示好处buff
    @NotNull List<Buff> getShowBadBuff(); // 显示坏处buff
    @NotNull List<Buff> getShowBothBuff(); // 显示全部buff

    /**
     * Suspends until the buff is added; the Continuation carries completion back to the caller,
     * and the returned Object is either the Unit result or Kotlin's suspension marker.
     */
    @Nullable Object addBuff(@NotNull BattleField battleField, @NotNull Role selfRole, @NotNull Buff gameBuff, @NotNull Continuation<? super Unit> $completion); // 增益
    void removeBuff(@NotNull BattleField battleField, @NotNull Buff gameBuff); // 移除增益
    @Nullable Object effect(@NotNull BattleField battleField, @NotNull Role selfRole, @NotNull Timing timing, @NotNull Buff gameBuff, @NotNull Continuation<? super Unit> $completion); // 作用增益
    /**
     * Applies every held buff for the given timing, whereas effect applies a single buff; both
     * suspend in the same way as addBuff.
     */
    @Nullable Object effectAll(@NotNull BattleField battleField, @NotNull Role selfRole, @NotNull Timing timing, @NotNull Continuation<? super Unit> $completion); // 作用所有增益
    void unEffect(@NotNull BattleField battleField, @NotNull Role selfRole, @NotNull Buff gameBuff); // 解除增益
    void checkBuffCondition(@NotNull BattleField battleField, @NotNull Role selfRole); // 检查增益条件
    void checkBuffContinue(@NotNull BattleField battleField, @NotNull Role selfRole); // 检查增益是否持续
    /**
     * Advances buff turns by one; the caller supplies a function from String to Boolean that the
     * implementation may query during this step.
     */
    void turnPlusOne(@NotNull Function1<? super String, Boolean> requestifConsume); // 回合数加一
    void clear(@NotNull BattleField battleField, @NotNull Role hostRole); // 清除增益

    void clearAnyBuff(@NotNull BattleField battleField, @NotNull Role hostRole, @NotNull Buff gameBuff); // 清除指定增益
    /**
     * Dispels good buffs from the host role and returns an int; clearDebuff is its counterpart for
     * bad buffs, and clearAnyBuff targets one given buff instead.
     */
    int clearBuff(@NotNull BattleField battleField, @NotNull Role hostRole); // 驱散增益
    int clearDebuff(@NotNull BattleField battleField, @NotNull Role hostRole); // 驱散减益

    boolean isThisTurnImmune();
    boolean hasDot(); // 有dot
    boolean hasHot(); // 有hot
    boolean hasShield(@NotNull DamageType dType); // 有某一类型的护盾
    boolean hasAllShield();
    boolean hasHolyShield();
    boolean isDisarm(); // 缴械
    boolean isTaunt(); // 嘲讽
    int allShield(); // 全部伤害护盾数值
    boolean isShieldIgnore(); // 护盾无视
    boolean isFrozen(); // 冻结
    boolean isControlImmune(); // 控制免疫
    boolean isFrenzy(); // 狂化
    int singleDamageLimit(); // 单次扣血限制的值
    boolean isHealForbidden(); // 禁疗
    boolean isPoisonHeal(); // 毒疗
    boolean isDivideAttack(); // 分担
    boolean isNormalAttackDivideAttack();
    boolean isAvoidDeathImmune();
    boolean isSuckBloodImmune();
    boolean isDodgeImmune();
    boolean isTauntImmune();
    boolean isDeathAvoid(); // 是否触发死亡豁免
    boolean isFrozenImmune();
    boolean isHealForbiddenImmune();
    boolean isFrenzyImmune();
    boolean isPalsyImmune();
    boolean isDisarmImmune();
    boolean cantBeDispelBuff();
    boolean cantBeDispelDebuff();
    boolean isPalsy(); // 是否麻痹
    boolean isDamageImmune(@NotNull DamageType damageType); // 是否免疫此伤害
    void setBuffList(@NotNull List<Buff> buffList); // 设置增益列表
    /**
     * Per-type shield amount; allShield reports the separate amount that covers all damage types,
     * and updateShield and updateAllShield write these two kinds respectively.
     */
    int shield(@NotNull DamageType dType); // 护盾数值
    void updateAllShield(int val); // 更新全部护盾数值
    void updateShield(int val, @NotNull DamageType dType); // 更新护盾数值
    void removeShield(@NotNull DamageType dType); // 移除护盾
    void removeAllShield(); // 移除全部护盾
    void reduceHolyShield(); // 减少圣盾

    /**
     * May return null, so callers must check for null before using the changed damage type.
     */
    @Nullable DamageType getDamageTypeChange(); // 改变伤害类型
    boolean isBanSkill(int skillKey); // 是否禁用此技能
    int getBuffLayer(int identifier); // 获取buff层数
}
