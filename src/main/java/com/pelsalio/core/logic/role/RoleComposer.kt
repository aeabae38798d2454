/*
 * Answers combat questions about one role by combining three sources: the current property
 * snapshot from propertyHolder, boolean states from buffCarrier, and the enhancements attached to
 * the skill being used. Most methods first swap a dot skill for the skill of the buff that carries
 * it. They then either return early on a matching enhancement id or sum the values of the increase
 * enhancements minus the decrease enhancements and add that to a property value. The class holds
 * no state of its own and reads currentProperty on every call, so each result follows the latest
 * property values. Random outcomes go through chance and chance100.
 */
package com.pelsalio.core.logic.role

import com.pelsalio.core.logic.buff.BuffCarrier
import com.pelsalio.core.logic.property.PropertyHolder
import com.pelsalio.core.logic.skill.TriggerType
import com.pelsalio.core.logic.skill.isDot
import com.pelsalio.core.logic.skill.isNormalAttackType
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.enhancement1Fatal
import com.pelsalio.core.model.skill.enhancement2DoubleSkill
import com.pelsalio.core.model.skill.enhancement3ImmuneDodge
import com.pelsalio.core.model.skill.enhancement4IgnoreShield
import com.pelsalio.core.model.skill.enhancement5IgnoreImmune
import com.pelsalio.core.model.skill.enhancement6IgnoreTaunt
import com.pelsalio.core.model.skill.enhancement7DispelImmune
import com.pelsalio.core.model.skill.enhancement8SkillBoost
import com.pelsalio.core.model.skill.enhancement9SkillWeaken
import com.pelsalio.core.model.skill.enhancement10CDInc
import com.pelsalio.core.model.skill.enhancement11CDDec
import com.pelsalio.core.model.skill.enhancement12SkillBuffInc
import com.pelsalio.core.model.skill.enhancement13SkillBuffDec
import com.pelsalio.core.model.skill.enhancement14SkillRateInc
import com.pelsalio.core.model.skill.enhancement15SkillRateDec
import com.pelsalio.core.model.skill.enhancement20SuckBlood
import com.pelsalio.core.model.skill.enhancement61Divide
import com.pelsalio.core.model.skill.isRaceDamageDecEnhancement
import com.pelsalio.core.model.skill.isRaceDamageIncEnhancement
import com.pelsalio.core.model.skill.matchDamage
import com.pelsalio.core.util.chance
import com.pelsalio.core.util.chance100
import kotlin.math.roundToInt

/**
 * Only the two constructor dependencies are read, so calls need no particular order.
 */
class RoleComposer(
    private val propertyHolder: PropertyHolder,
    private val buffCarrier: BuffCarrier,
) : BattlePower {

    // A dot skill is resolved to the skill of the buff that carries it
    override fun cantBeDispelBuff(skill: Skill): Boolean = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        // The return exits cantBeDispelBuff itself, because the let lambda is inline. A
        // DispelImmune enhancement on the resolved skill therefore forces false before buffCarrier
        // is consulted.
        if (it.allEnhancements.any { enhance -> enhance.enhancementId == enhancement7DispelImmune }) return false
        buffCarrier.cantBeDispelBuff()
    }

    override fun cantBeDispelDebuff(skill: Skill): Boolean = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        // This mirrors cantBeDispelBuff for debuffs. The same DispelImmune enhancement makes the
        // answer false regardless of the debuff flag in buffCarrier.
        if (it.allEnhancements.any { enhance -> enhance.enhancementId == enhancement7DispelImmune }) return false
        buffCarrier.cantBeDispelDebuff()
    }

    /**
     * The buff's skill is not dot-resolved here, and a buff without a skill contributes 0 from
     * enhancements through the null-safe chain.
     */
    override fun getBuffContinueIncrease(buff: Buff): Int {
        val increase = buff.skill?.allEnhancements?.filter {
            it.enhancementId == enhancement12SkillBuffInc
        }?.sumOf { it.enhancementValue }?.toInt() ?: 0
        val decrease = buff.skill?.allEnhancements?.filter {
            it.enhancementId == enhancement13SkillBuffDec
        }?.sumOf { it.enhancementValue }?.toInt() ?: 0
        // Buff ids 4001 to 4005 map to controlEffects indexes 0 to 4, so id 4003 reads index 2.
        // The sum also adds buffEffect when buffType is 1, otherwise debuffEffect, plus the
        // enhancement net. For example, a control effect of 1, debuffEffect of 0 and a net of +2
        // gives 3.
        return (
                if (buff.id in 4001..4005) propertyHolder.currentProperty.controlEffects[buff.id - 4001] else 0
                ) + (if (buff.buffType == 1) {
            propertyHolder.currentProperty.buffEffect
        } else {
            propertyHolder.currentProperty.debuffEffect
        }) + (increase - decrease)
    }

    /**
     * The skill is used as given, without dot resolution.
     */
    override fun getChance(skill: Skill, triggerType: Int, baseRate: Double): Double {
        val increase =
            skill.allEnhancements.filter { it.enhancementId == enhancement14SkillRateInc }
                .sumOf { it.enhancementValue }
        val decrease =
            skill.allEnhancements.filter { it.enhancementId == enhancement15SkillRateDec }
                .sumOf { it.enhancementValue }
        val sumEnhance = increase - decrease
        var finalRate = baseRate
        // Only ACTIVE and TRIGGER get a property bonus; any other trigger type gets base plus
        // enhancements. For example, base 30, activeSkillRate 10 and a net enhancement of 5 minus
        // 2 give 43.
        if (triggerType == TriggerType.ACTIVE.value) {
            finalRate += propertyHolder.currentProperty.activeSkillRate
        } else if (triggerType == TriggerType.TRIGGER.value) {
            finalRate += propertyHolder.currentProperty.triggerSkillRate
        }
        return finalRate + sumEnhance
    }

    /**
     * The heal effect property is scaled down by 100.
     */
    override fun getHealRate() = propertyHolder.currentProperty.healEffect / 100

    override fun getPierceByType(
        skill: Skill,
        damageType: DamageType,
    ): Double = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        // Every enhancement whose id matches the damage type adds to the pierce. Property pierce
        // 20 plus enhancements 10 gives (20 + 10) / 100 = 0.3.
        val pierceSum = it.allEnhancements.filter { enhance -> enhance.enhancementId.matchDamage(damageType) }.sumOf { enhance -> enhance.enhancementValue }
        (propertyHolder.currentProperty.getPierceByType(damageType) + pierceSum) / 100
    }

    /**
     * The cooldown adds the skill's base value, the property's coolDownEffect and the enhancement
     * net. The net is truncated by toInt after subtraction.
     */
    override fun getRealCoolDown(skill: Skill): Int = with(skill) {
        val baseCoolDown = coolDown
        val increase =
            allEnhancements.filter { it.enhancementId == enhancement10CDInc }
                .sumOf { it.enhancementValue }
        val decrease =
            allEnhancements.filter { it.enhancementId == enhancement11CDDec }
                .sumOf { it.enhancementValue }
        val enhance = increase - decrease
        // With coolDown 3, coolDownEffect -1 and one CDDec enhancement of 1, the result is 3 - 1 -
        // 1 = 1.
        baseCoolDown + propertyHolder.currentProperty.coolDownEffect + enhance.toInt()
    }


    /**
     * The skill is checked as given, without dot resolution, and a Divide enhancement wins
     * immediately.
     */
    override fun isDivideAttack(skill: Skill): Boolean {
        if (skill.allEnhancements.any { it.enhancementId == enhancement61Divide }) return true
        // Otherwise a general divide state applies to any skill, while the normal-attack divide
        // state applies only when the skill is a normal attack type.
        return buffCarrier.isDivideAttack() || (skill.isNormalAttackType() && buffCarrier.isNormalAttackDivideAttack())
    }

    override fun isDodge(): Boolean {
        val dodge = propertyHolder.currentProperty.realDodgeRate
        // Each call makes a fresh random roll on realDodgeRate, so two calls in one hit can
        // disagree.
        return chance100(dodge)
    }

    override fun isDodgeImmune(skill: Skill): Boolean = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        // An ImmuneDodge enhancement on the resolved skill returns true without asking
        // buffCarrier.
        if (it.allEnhancements.any { enhance -> enhance.enhancementId == enhancement3ImmuneDodge }) return true
        buffCarrier.isDodgeImmune()
    }

    override fun isFatal(skill: Skill): Boolean {
        val increase =
            skill.let {
                if (it.isDot()) it.buffInfo!!.skill!! else it
            }.let {
                it.allEnhancements.filter { enhance -> enhance.enhancementId == enhancement1Fatal }
                    .sumOf { enhance -> enhance.enhancementValue }
            }
        // The fatal rate is the property rate plus the summed Fatal enhancement values from the
        // resolved skill, rolled with chance rather than chance100.
        return chance(propertyHolder.currentProperty.fatalRate + increase)
    }

    override fun isImmuneAvoid(skill: Skill): Boolean = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        // An IgnoreImmune enhancement returns true before buffCarrier's avoid-death immune state
        // is checked.
        if (it.allEnhancements.any { enhance -> enhance.enhancementId == enhancement5IgnoreImmune }) return true
        buffCarrier.isAvoidDeathImmune()
    }

    override fun isShieldIgnore(skill: Skill): Boolean = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        if (it.allEnhancements.any { enhance -> enhance.enhancementId == enhancement4IgnoreShield }) return true
        buffCarrier.isShieldIgnore()
    }

    override fun isTauntImmune(skill: Skill): Boolean = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        if (it.allEnhancements.any { enhance -> enhance.enhancementId == enhancement6IgnoreTaunt }) return true
        buffCarrier.isTauntImmune()
    }


    /**
     * Race enhancements are selected by their id's type matched against the race's raceType,
     * separately for increase and decrease.
     */
    override fun raceDamageInc(skill: Skill, race: Race): Double = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        val baseRate =
            propertyHolder.currentProperty.getDamageIncreaseByRaceType(race.raceType)
        val increase =
            it.allEnhancements.filter { enhance ->
                enhance.enhancementId.type.isRaceDamageIncEnhancement(race.raceType)
            }.sumOf { enhance -> enhance.enhancementValue }
        val decrease =
            it.allEnhancements.filter { enhance ->
                enhance.enhancementId.type.isRaceDamageDecEnhancement(race.raceType)
            }.sumOf { enhance -> enhance.enhancementValue }
        // Only the enhancement net is divided by 100, and the property base is added as read. An
        // increase of 20 and a decrease of 5 add 0.15.
        baseRate + (increase - decrease) / 100
    }


    /**
     * The damageType parameter is not read. The result depends only on the SkillBoost and
     * SkillWeaken enhancements of the resolved skill.
     */
    override fun skillDamageInc(skill: Skill, damageType: DamageType): Double =
        skill.let { if (it.isDot()) it.buffInfo!!.skill!! else it }.let {
            val increase =
                it.allEnhancements.filter { enhance -> enhance.enhancementId == enhancement8SkillBoost }
                    .sumOf { enhance -> enhance.enhancementValue }
            val decrease =
                it.allEnhancements.filter { enhance -> enhance.enhancementId == enhancement9SkillWeaken }
                    .sumOf { enhance -> enhance.enhancementValue }
            // The net is divided by 100 after let returns, so a boost of 30 and a weaken of 10
            // give 0.2.
            increase - decrease
        } / 100

    /**
     * Extra times come from DoubleSkill enhancements on the skill as given, without dot
     * resolution.
     */
    override fun skillTimes(skill: Skill): Int {
        val extraTimes = skill.allEnhancements.filter { it.enhancementId == enhancement2DoubleSkill }
            .sumOf { it.enhancementValue }
        // A normal attack uses normalAttackTimes, and any other skill uses activeSkillTimes. With
        // 1.0 times and one extra, the result is 2, and a negative total is clamped to 0.
        return maxOf(
            0,
            ((if (skill.isNormalAttackType()) propertyHolder.currentProperty.normalAttackTimes else propertyHolder.currentProperty.activeSkillTimes) + extraTimes).roundToInt()
        )
    }

    /**
     * SuckBlood enhancement values are added unscaled to realSuckBloodRate, unlike the pierce and
     * skill damage sums, which are divided by 100.
     */
    override fun suckBloodRate(skill: Skill): Double = skill.let {
        if (it.isDot()) it.buffInfo!!.skill!! else it
    }.let {
        it.allEnhancements.filter { enhance -> enhance.enhancementId == enhancement20SuckBlood }
            .sumOf { enhance -> enhance.enhancementValue }
    } + propertyHolder.currentProperty.realSuckBloodRate

}
