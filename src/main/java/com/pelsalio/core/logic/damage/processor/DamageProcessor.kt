/*
 * Works out the damage of one hit from an attacker to a victim and returns it as a DamageResult
 * with a readable breakdown. Each implementation first sets the fatal, dodge, immune and holy
 * shield flags in process(), then calls innerProcess with them. innerProcess multiplies the
 * initial damage by the attacker's increase rates, cuts it by the victim's defense after pierce
 * and by the reduction rates, then applies the per-hit limit. Every factor it uses is also written
 * into the log string, so that log stays in step with the arithmetic.
 */
package com.pelsalio.core.logic.damage.processor

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.R.string
import com.pelsalio.core.logic.skill.getNameInfo
import com.pelsalio.core.logic.skill.isNormalAttackType
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageStatus
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.percentValueToDotWithNoDigits
import com.pelsalio.core.util.realValueToDotWithNoDigits
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Turns a flag into the yes or no string resource for display.
 */
internal fun display(value: Boolean): String =
    if (value) AppWrapper.getString(string.yes) else AppWrapper.getString(string.no)

interface DamageProcessor {

    val damageType: DamageType
    val attacker: Role
    val victim: Role
    val initDamage: Int
    val skill: Skill
    val initDamageStatus: DamageStatus

    // Implementations build the DamageStatus for this hit and hand it to innerProcess, which does
    // all the arithmetic.
    fun process(): DamageResult

    // DamageType1 uses constA and every other type uses constB, scaled by rate; innerProcess
    // passes rate 1 to get the constant term of the defense curve.
    fun getCommonValue(damageType: DamageType, rate: Int): Double {
        val constValue = if (damageType == DamageType.DamageType1) GameCore.instance.constA else GameCore.instance.constB
        return constValue * rate
    }

    fun innerProcess(damageStatus: DamageStatus): DamageResult {
        // A non-fatal hit uses 1.0, so this factor leaves the product unchanged.
        val fatalRate = if (damageStatus.isFatal) {
            attacker.currentProperty.realFatalDamage
        } else {
            1.0
        }
        //增伤
        val specialSkillInc: Double = attacker.skillDamageInc(skill, damageType)
        val action: Double = attacker.currentProperty.getDamageIncreaseByType(damageType)
        val targetRaceInc: Double = attacker.raceDamageInc(skill, victim.race)
        // The normal attack bonus only counts for skills of normal attack type; otherwise it adds
        // 0.
        val normalSkillInc: Double = if (skill.isNormalAttackType()) attacker.currentProperty.normalAttackRate else 0.0

        val allDamageInc = attacker.currentProperty.allDamageRate

        // Each rate is added to 1 and the results multiplied, e.g. initDamage 100, skill 0.2,
        // normal 0.1, action 0.5, race 0, all 0, not fatal gives 100 * 1.3 * 1.5 = 195.
        val realValue =
            initDamage * (specialSkillInc + 1 + normalSkillInc) * (action + 1) * ((targetRaceInc + 1)) * (allDamageInc + 1) * fatalRate
        //穿透
        val pierce = attacker.getPierceByType(skill, damageType)

        //防御
        val def = victim.currentProperty.getDefenseByType(damageType)
        // Pierce removes that share of defense, e.g. def 200 with pierce 0.25 leaves 150; the max
        // keeps pierce above 1 from giving negative defense.
        val realDef = max(0.0, def - (def * pierce))
        // Defense turns into a reduction share realDef / (realDef + K), e.g. realDef 150 and K 150
        // give 0.5; higher defense moves the share towards 1.
        val standMinus = realDef / (realDef + getCommonValue(damageType, 1)) * 1

        //减伤
        val minus = victim.currentProperty.getReduceDamageIncreaseByType(damageType)
        val minusByRace = victim.currentProperty.getReduceDamageIncreaseByRaceType(attacker.race.raceType)
        val allMinus = victim.currentProperty.allReduceDamageRate

        //回避
        val dodge = damageStatus.isDodge
        val immune = damageStatus.isImmune
        val holyShield = damageStatus.isHolyShield

        // Immunity, dodge or holy shield each zero the hit; otherwise the result is rounded and
        // held at least 1, e.g. 195 * 0.5 = 97.5, then a 0.1 type reduction gives 87.75, rounded
        // to 88.
        val damage = if (!immune && !dodge && !holyShield) {
            val oneLevel = realValue * (1 - standMinus)
            max(1, (oneLevel * (1 - minus) * (1 - minusByRace) * (1 - allMinus)).roundToInt())
        } else {
            0
        }
        // A limit of -1 means no per-hit cap.
        val single = victim.singleDamageLimit()

        // With the debug unbreakable switch on, a player victim takes 0 and any other victim takes
        // 999999999, skipping both the computed damage and the limit.
        val finalDamage = if (GameCore.instance.debugConfig.unbreakable) {
            if (victim.isPlayer()) {
                0
            } else {
                999999999
            }
        } else if (single == -1) {
            damage
        } else {
            min(single, damage)
        }


        val logInfo =
            damageType.display + AppWrapper.getString(string.damage_record) + skill.getNameInfo()
        // The single damage protect line is appended whenever finalDamage differs from damage,
        // which covers both the cap and the debug override.
        val realInfo = StringBuilder("\n" + logInfo)
            .append("\n" + AppWrapper.getString(string.attacker_with_comma))
            .append(attacker.sideName)
            .append("\n" + AppWrapper.getString(string.defender_with_comma))
            .append(victim.sideName)
            .append("\n" + AppWrapper.getString(string.initial_damage_with_comma))
            .append(initDamage)
            .append("\n" + AppWrapper.getString(string.fatal_with_comma))
            .append(display(damageStatus.isFatal))
            .append(if (damageStatus.isFatal) ("\n" + AppWrapper.getString(string.fatal_damage_with_comma) + fatalRate.percentValueToDotWithNoDigits()) else "")
            .append("\n" + AppWrapper.getString(string.race_damage_with_comma))
            .append(targetRaceInc.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.normal_attack_with_comma))
            .append(normalSkillInc.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.skill_damage_with_comma))
            .append(specialSkillInc.percentValueToDotWithNoDigits())
            .append("\n" + damageType.display + AppWrapper.getString(string.attacker_damage_inc))
            .append(action.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.attacker_damage_inc_all))
            .append(allDamageInc.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.damage_value))
            .append(realValue.realValueToDotWithNoDigits())
            .append("\n=========================================")
            .append("\n" + AppWrapper.getString(string.defender_init_defense) + ":")
            .append(def)
            .append("\n" + damageType.display + AppWrapper.getString(string.pierce_attacker) + pierce.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.defender_real_defense) + ":")
            .append(realDef)
            .append("\n" + AppWrapper.getString(string.defender_reduce_damage))
            .append(standMinus.percentValueToDotWithNoDigits())
            .append("\n" + damageType.display + AppWrapper.getString(string.defender_reduce_value))
            .append(minus.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.defender_race_reduce))
            .append(minusByRace.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.defender_all_reduce))
            .append(allMinus.percentValueToDotWithNoDigits())
            .append("\n" + AppWrapper.getString(string.defender_immune))
            .append(display(damageStatus.isImmune))
            .append("\n" + AppWrapper.getString(string.defender_holy_shield))
            .append(display(damageStatus.isHolyShield))
            .append("\n" + AppWrapper.getString(string.defender_dodge))
            .append(display(damageStatus.isDodge))
            .append(if (single != -1) "\n" + AppWrapper.getString(string.single_damage) + single else "")
            .append("\n" + AppWrapper.getString(string.final_damage))
            .append(finalDamage)
            .append("\n=========================================")
            .append(if (finalDamage != damage) "\n" + AppWrapper.getString(string.single_damage_protect) + single else "")
            .toString()

        // isSameRole is set by comparing the two role identifiers, and rawDamage holds the value
        // after the cap.
        return DamageResult(
            type = damageType,
            damageStatus = damageStatus.copy(
                isSameRole = attacker.roleIdentifier == victim.roleIdentifier
            ),
            rawDamage = finalDamage,
            battleInfo = realInfo,
            damageSkill = skill,
            attacker = attacker.roleIdentifier,
            victim = victim.roleIdentifier
        )
    }
}
