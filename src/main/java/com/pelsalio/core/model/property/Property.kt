/*
 * Holds a role's combat stats and the arithmetic that combines them. Per-type and per-race lists
 * are read by index with a zero default, so a short list reads as zeros. plus and minus combine
 * two values field by field through the per* list helpers. times scales only the flat stats, and
 * ensureNotNegative clamps them. The companion turns a numbered stat target, or an attribute buff
 * id, into a Property that differs from empty in just that one field.
 */
package com.pelsalio.core.model.property

import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.util.perMinusD
import com.pelsalio.core.util.perMinusI
import com.pelsalio.core.util.perMultiD
import com.pelsalio.core.util.perPlusD
import com.pelsalio.core.util.perPlusI
import kotlinx.serialization.Serializable
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Eleven zeros, the same length as emptyIntList.
 */
val emptyDoubleList: List<Double> = listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

/**
 * Default for defenses. getPropertyByEnum copies it and replaces one slot, so targets 9 to 14
 * write slots 0 to 5.
 */
val emptyIntList: List<Int> = listOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

/**
 * Six zeros, shorter than the other two lists.
 */
val emptyControlList: List<Int> = listOf(0, 0, 0, 0, 0, 0)

/**
 * Every field keeps the constructor's default value; one shared instance.
 */
val EMPTY_PROPERTY = Property()

/**
 * 角色属性。百分比类数值按百分数保存（fatalRate 30.0 即 30%），real* 给出对应的小数；
 * 按伤害类型的列表以 DamageType.value - 1 为下标，按种族的列表以 raceType - 1 为下标。
 */
@Serializable
data class Property(
    val attack: Int = 0,
    val defenses: List<Int> = emptyIntList,
    val hp: Int = 0,
    val fatalRate: Double = 0.0,
    val fatalDamage: Double = 0.0,
    val dodgeRate: Double = 0.0,
    val suckBloodRate: Double = 0.0,
    val speed: Int = 0,
    val damageIncreases: List<Double> = emptyDoubleList,
    val reduceDamageIncreases: List<Double> = emptyDoubleList,
    val raceDamageIncreases: List<Double> = emptyDoubleList,
    val raceReduceDamageIncreases: List<Double> = emptyDoubleList,
    val pierces: List<Double> = emptyDoubleList,
    val normalAttackRate: Double = 0.0,
    val allDamageRate: Double = 0.0,
    val allReduceDamageRate: Double = 0.0,
    val normalAttackTimes: Double = 0.0,
    val activeSkillTimes: Double = 0.0,
    val activeSkillRate: Double = 0.0,
    val triggerSkillRate: Double = 0.0,
    val healEffect: Double = 0.0,
    val buffEffect: Int = 0,
    val debuffEffect: Int = 0,
    val coolDownEffect: Int = 0,
    val controlEffects: List<Int> = emptyControlList,
) {
    // These divide by 100 on every read: a dodgeRate of 12.5 gives 0.125.
    val realFatalRate: Double get() = fatalRate / 100
    val realFatalDamage: Double get() = fatalDamage / 100
    val realDodgeRate: Double get() = dodgeRate / 100
    val realSuckBloodRate: Double get() = suckBloodRate / 100

    // Physical damage (value 1) reads index 0. An index past the end of the list gives 0 instead
    // of throwing.
    fun getDefenseByType(damageType: DamageType): Int = defenses.getOrElse(damageType.value - 1) { 0 }

    fun getPierceByType(damageType: DamageType): Double = pierces.getOrElse(damageType.value - 1) { 0.0 }

    // Unlike defenses and pierces, the increase and reduction lookups return fractions: a stored
    // 20.0 gives 0.2.
    fun getDamageIncreaseByType(damageType: DamageType): Double =
        damageIncreases.getOrElse(damageType.value - 1) { 0.0 } / 100

    fun getReduceDamageIncreaseByType(damageType: DamageType): Double =
        reduceDamageIncreases.getOrElse(damageType.value - 1) { 0.0 } / 100

    // Race lists use raceType - 1. A raceType of 0 or below gives a negative index, which
    // getOrElse treats as missing and answers with 0.
    fun getDamageIncreaseByRaceType(raceType: Int): Double =
        raceDamageIncreases.getOrElse(raceType - 1) { 0.0 } / 100

    fun getReduceDamageIncreaseByRaceType(raceType: Int): Double =
        raceReduceDamageIncreases.getOrElse(raceType - 1) { 0.0 } / 100

    /**
     * 按目标编号取属性：1 攻击，2 防御，3 生命，4 暴击率，5 暴击伤害，6 闪避，7 吸血，8 速度，
     * 9 到 14 为各伤害类型的抗性（防御）。其他编号没有对应属性。
     */
    fun getPropertyByTargetOrNull(target: Int): Double? = when (target) {
        1 -> attack.toDouble()
        // Target 2 and target 9 both read defenses[0], the physical defense.
        2 -> defenses.getOrElse(0) { 0 }.toDouble()
        3 -> hp.toDouble()
        4 -> fatalRate
        5 -> fatalDamage
        6 -> dodgeRate
        7 -> suckBloodRate
        8 -> speed.toDouble()
        in 9..14 -> defenses.getOrElse(target - 9) { 0 }.toDouble()
        else -> null
    }

    // An unknown target comes back as 0.0 here, so it cannot be told apart from a stat that is
    // really zero.
    fun getPropertyByTarget(target: Int): Double = getPropertyByTargetOrNull(target) ?: 0.0

    // Sums every field, rate fields included, and pairs list elements through the per* helpers.
    operator fun plus(other: Property): Property = Property(
        attack = attack + other.attack,
        defenses = defenses.perPlusI(other.defenses),
        hp = hp + other.hp,
        fatalRate = fatalRate + other.fatalRate,
        fatalDamage = fatalDamage + other.fatalDamage,
        dodgeRate = dodgeRate + other.dodgeRate,
        suckBloodRate = suckBloodRate + other.suckBloodRate,
        speed = speed + other.speed,
        damageIncreases = damageIncreases.perPlusD(other.damageIncreases),
        reduceDamageIncreases = reduceDamageIncreases.perPlusD(other.reduceDamageIncreases),
        raceDamageIncreases = raceDamageIncreases.perPlusD(other.raceDamageIncreases),
        raceReduceDamageIncreases = raceReduceDamageIncreases.perPlusD(other.raceReduceDamageIncreases),
        pierces = pierces.perPlusD(other.pierces),
        normalAttackRate = normalAttackRate + other.normalAttackRate,
        allDamageRate = allDamageRate + other.allDamageRate,
        allReduceDamageRate = allReduceDamageRate + other.allReduceDamageRate,
        normalAttackTimes = normalAttackTimes + other.normalAttackTimes,
        activeSkillTimes = activeSkillTimes + other.activeSkillTimes,
        activeSkillRate = activeSkillRate + other.activeSkillRate,
        triggerSkillRate = triggerSkillRate + other.triggerSkillRate,
        healEffect = healEffect + other.healEffect,
        buffEffect = buffEffect + other.buffEffect,
        debuffEffect = debuffEffect + other.debuffEffect,
        coolDownEffect = coolDownEffect + other.coolDownEffect,
        controlEffects = controlEffects.perPlusI(other.controlEffects),
    )

    // Mirror of plus. Results can go negative, and ensureNotNegative clamps only the flat stats,
    // defenses and the four basic rates.
    operator fun minus(other: Property): Property = Property(
        attack = attack - other.attack,
        defenses = defenses.perMinusI(other.defenses),
        hp = hp - other.hp,
        fatalRate = fatalRate - other.fatalRate,
        fatalDamage = fatalDamage - other.fatalDamage,
        dodgeRate = dodgeRate - other.dodgeRate,
        suckBloodRate = suckBloodRate - other.suckBloodRate,
        speed = speed - other.speed,
        damageIncreases = damageIncreases.perMinusD(other.damageIncreases),
        reduceDamageIncreases = reduceDamageIncreases.perMinusD(other.reduceDamageIncreases),
        raceDamageIncreases = raceDamageIncreases.perMinusD(other.raceDamageIncreases),
        raceReduceDamageIncreases = raceReduceDamageIncreases.perMinusD(other.raceReduceDamageIncreases),
        pierces = pierces.perMinusD(other.pierces),
        normalAttackRate = normalAttackRate - other.normalAttackRate,
        allDamageRate = allDamageRate - other.allDamageRate,
        allReduceDamageRate = allReduceDamageRate - other.allReduceDamageRate,
        normalAttackTimes = normalAttackTimes - other.normalAttackTimes,
        activeSkillTimes = activeSkillTimes - other.activeSkillTimes,
        activeSkillRate = activeSkillRate - other.activeSkillRate,
        triggerSkillRate = triggerSkillRate - other.triggerSkillRate,
        healEffect = healEffect - other.healEffect,
        buffEffect = buffEffect - other.buffEffect,
        debuffEffect = debuffEffect - other.debuffEffect,
        coolDownEffect = coolDownEffect - other.coolDownEffect,
        controlEffects = controlEffects.perMinusI(other.controlEffects),
    )

    /**
     * 按比例缩放数值类属性（攻击、防御、生命、速度），比率类属性不变。
     */
    operator fun times(rate: Double): Property = copy(
        attack = (attack * rate).roundToInt(),
        defenses = defenses.perMultiD(rate),
        hp = (hp * rate).roundToInt(),
        speed = (speed * rate).roundToInt(),
    )

    /**
     * 数值类属性不低于 0。
     */
    fun ensureNotNegative(): Property = copy(
        attack = max(0, attack),
        defenses = defenses.map { max(0, it) },
        hp = max(0, hp),
        fatalRate = max(0.0, fatalRate),
        fatalDamage = max(0.0, fatalDamage),
        dodgeRate = max(0.0, dodgeRate),
        suckBloodRate = max(0.0, suckBloodRate),
        speed = max(0, speed),
    )

    // Shares its target numbering with getPropertyByTargetOrNull, so writing and reading agree:
    // target 12 writes defenses[3], the lightning resistance, and reads the same slot.
    companion object {
        /**
         * 只含一项属性的差值，编号同 getPropertyByTargetOrNull；没有对应属性的编号得到空属性。
         */
        fun getPropertyByEnum(target: Int, value: Double): Property = when (target) {
            // Integer stats are rounded, with halves going up: 12.5 becomes 13 and -12.5 becomes
            // -12.
            1 -> Property(attack = value.roundToInt())
            // Builds an eleven-slot list with only slot 0 set; every other slot stays 0.
            2 -> Property(defenses = emptyIntList.mapIndexed { i, d -> if (i == 0) value.roundToInt() else d })
            3 -> Property(hp = value.roundToInt())
            4 -> Property(fatalRate = value)
            5 -> Property(fatalDamage = value)
            6 -> Property(dodgeRate = value)
            7 -> Property(suckBloodRate = value)
            8 -> Property(speed = value.roundToInt())
            in 9..14 -> Property(defenses = emptyIntList.mapIndexed { i, d -> if (i == target - 9) value.roundToInt() else d })
            else -> EMPTY_PROPERTY
        }

        /**
         * 属性类 buff 的差值：20xx 提升、21xx 降低编号为 xx 的属性，数值为 buffValue。
         * 其余 buff 不改属性。
         */
        fun getDiffPropertyByBuffId(buffId: Int, buffValue: Double): Property = when (buffId / 100) {
            // buffId 2003 raises target 3, hp, by buffValue, and 2103 lowers it by the same
            // amount. 1905, 2250 and 2015 change nothing; 2015 does so because target 15 has no
            // stat.
            20 -> getPropertyByEnum(buffId % 100, buffValue)
            21 -> getPropertyByEnum(buffId % 100, -buffValue)
            else -> EMPTY_PROPERTY
        }
    }
}
