/*
 * Describes one enhancement a skill can carry: an integer type code plus a numeric value, turned
 * into localized display text and tested against damage types and races. Codes 1–20 and 61 are
 * named constants declared below, while codes 21–60 form four blocks of ten, where the offset from
 * the block base picks a damage type or race. desc() switches on the code and joins a localized
 * prefix with the formatted value, returning an empty string for code 0 or any code above 61. The
 * top-level helpers repeat the same offset arithmetic, so they must stay in step with desc().
 */
package com.pelsalio.core.model.skill

import com.pelsalio.core.R as AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.logic.damage.processor.subTypeToDamageType
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.race.getRaceTypeName
import com.pelsalio.core.util.realValueToDotWithOneDigits
import kotlinx.serialization.Serializable

/**
 * The defaults give the empty enhancement (code 0, value 0.0), whose desc() is an empty string.
 */
@Serializable
data class SkillEnhancement(
    val enhancementId: SkillEnhancementType = enhancementTypeNull,
    val enhancementValue: Double = 0.0,
) {
    /**
     * Each branch returns at once. Codes 3–7, 31–40 and 61 ignore enhancementValue. Codes 8, 9,
     * 14, 15, 20, 21–30 and 41–60 end with a percent sign. For example, type 8 with value 12.5
     * gives the boost prefix, then the value as formatted by realValueToDotWithOneDigits, then
     * "%".
     */
    fun desc(): String {
        // This matches on the raw Int code rather than on SkillEnhancementType equality, so any
        // object with the same type number takes the same branch. The exact codes are tested
        // before the ranges.
        when (enhancementId.type) {
            // Code 0 does nothing here and falls through to the empty-string return at the end.
            enhancementTypeNull.type -> {}
            enhancement1Fatal.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skill_strike_rate_increase))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement2DoubleSkill.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increase_in_the_number_of_times_a_given_skill_can_be_cast))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement3ImmuneDodge.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.immunity_to_blocking_for_specified_skills))
                }
            }
            enhancement4IgnoreShield.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_ignore_stance))
                }
            }
            enhancement5IgnoreImmune.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_ignore_invincibility))
                }
            }
            enhancement6IgnoreTaunt.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_ignore_taunts))
                }
            }
            enhancement7DispelImmune.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.cannot_be_dispersed))
                }
            }
            enhancement8SkillBoost.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increased_damage_dealt_by_designated_skills))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            enhancement9SkillWeaken.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_deal_less_damage))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            enhancement10CDInc.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skill_cd_increase))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement11CDDec.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skill_cd_decrease))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement12SkillBuffInc.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increased_number_of_rounds))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement13SkillBuffDec.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.decreased_number_of_rounds))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement14SkillRateInc.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increased_probability_of_releasing_designated_skills))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            enhancement15SkillRateDec.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.reduced_probability_of_releasing_designated_skills))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            enhancement16SkillTurnLimitInc.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increase_in_the_number_of_times_a_given_skill_can_be_released_per_round))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement17SkillTurnLimitDec.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.reduced_limit_on_the_number_of_times_a_given_skill_can_be_released_per_round))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement18SkillAllLimitInc.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increase_in_the_number_of_restricted_releases))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement19SkillAllLimitDec.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.reduced_limit_on_number_of_releases))
                    append(enhancementValue.realValueToDotWithOneDigits())
                }
            }
            enhancement20SuckBlood.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.increased_blood_absorption_rate_of_skills))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            // Types 21..60 carry a damage or race sub-type as their offset from the range base
            in 21..30 -> {
                // Type 23 gives subType 3, which subTypeToDamageType turns into both the damage
                // name and its defense label. The same offset of 20 is used by matchDamage.
                val subType = enhancementId.type - 20
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_ignore_enemies))
                    append(subType.subTypeToDamageType().display)
                    append(subType.subTypeToDamageType().defenseDisplay)
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            in 31..40 -> {
                // Types 31–40 give subType 1–10. No value is appended because this branch only
                // names the new damage type. isDamageTypeChange and damageType use the same range
                // and offset.
                val subType = enhancementId.type - 30
                return buildString {
                    append(AppWrapper.getString(AppResources.string.skill_damage_type_changes_to))
                    append(subType.subTypeToDamageType().display)
                }
            }
            in 41..50 -> {
                // Type 45 gives race 5, passed to getRaceTypeName. This is the same offset that
                // isRaceDamageIncEnhancement tests.
                val subType = enhancementId.type - 40
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_vs_race))
                    append(getRaceTypeName(subType))
                    append(AppWrapper.getString(AppResources.string.damage_increase))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            in 51..60 -> {
                // This mirrors the 41–50 block with the decrease text. Type 53 names race 3, the
                // offset that isRaceDamageDecEnhancement tests.
                val subType = enhancementId.type - 50
                return buildString {
                    append(AppWrapper.getString(AppResources.string.designated_skills_vs_race))
                    append(getRaceTypeName(subType))
                    append(AppWrapper.getString(AppResources.string.damage_decrease))
                    append(enhancementValue.realValueToDotWithOneDigits())
                    append("%")
                }
            }
            enhancement61Divide.type -> {
                return buildString {
                    append(AppWrapper.getString(AppResources.string.gain_split_effect))
                }
            }
            else -> {}
        }
        // Reached for code 0 and for any code below 0 or above 61, since every code from 1 to 61
        // has a returning branch.
        return ""
    }

    /**
     * Check this before calling damageType(), which assumes a code in this range.
     */
    fun isDamageTypeChange(): Boolean {
        return enhancementId.type in (31..40)
    }

    /**
     * Precondition: the code is in 31–40. The offset is passed to fromTypeValue and forced
     * non-null, so a code such as 0 gives offset −30 and throws if fromTypeValue returns null for
     * it. This resolves the type through fromTypeValue, while desc() uses subTypeToDamageType for
     * the same offset.
     */
    fun damageType(): DamageType {
        val subType = enhancementId.type - 30
        return DamageType.fromTypeValue(subType)!!
    }
}

/**
 * Code 0 is the "no enhancement" value, used as the class default.
 */
val enhancementTypeNull = SkillEnhancementType(
    type = 0
)

/**
 * Codes 1–20 each have their own branch in desc(). Codes 21–60 have no named constant and are
 * recognised only by range.
 */
val enhancement1Fatal = SkillEnhancementType(
    type = 1
)

val enhancement2DoubleSkill = SkillEnhancementType(
    type = 2
)

val enhancement3ImmuneDodge = SkillEnhancementType(
    type = 3
)

val enhancement4IgnoreShield = SkillEnhancementType(
    type = 4
)

val enhancement5IgnoreImmune = SkillEnhancementType(
    type = 5
)

val enhancement6IgnoreTaunt = SkillEnhancementType(
    type = 6
)

val enhancement7DispelImmune = SkillEnhancementType(
    type = 7
)

val enhancement8SkillBoost = SkillEnhancementType(
    type = 8
)

val enhancement9SkillWeaken = SkillEnhancementType(
    type = 9
)

val enhancement10CDInc = SkillEnhancementType(
    type = 10
)

val enhancement11CDDec = SkillEnhancementType(
    type = 11
)

val enhancement12SkillBuffInc = SkillEnhancementType(
    type = 12
)

val enhancement13SkillBuffDec = SkillEnhancementType(
    type = 13
)

val enhancement14SkillRateInc = SkillEnhancementType(
    type = 14
)

val enhancement15SkillRateDec = SkillEnhancementType(
    type = 15
)

val enhancement16SkillTurnLimitInc = SkillEnhancementType(
    type = 16
)

val enhancement17SkillTurnLimitDec = SkillEnhancementType(
    type = 17
)

val enhancement18SkillAllLimitInc = SkillEnhancementType(
    type = 18
)

val enhancement19SkillAllLimitDec = SkillEnhancementType(
    type = 19
)

val enhancement20SuckBlood = SkillEnhancementType(
    type = 20
)

/**
 * Code 61 sits just past the four ranged blocks.
 */
val enhancement61Divide = SkillEnhancementType(
    type = 61
)

/**
 * This subtracts 20, as in desc()'s 21–30 block; for example, type 22 matches a damage type whose
 * value is 2. Only the offset is compared; the type is not checked against a range.
 */
fun SkillEnhancementType.matchDamage(damageType: DamageType): Boolean {
    return type - 20 == damageType.value
}

/**
 * The receiver is the raw enhancement code. 53.isRaceDamageDecEnhancement(3) is true, while 43
 * with race 3 is false because 43 is outside 51–60.
 */
fun Int.isRaceDamageDecEnhancement(raceType: Int): Boolean {
    return this in (51..60) && raceType == this - 50
}

/**
 * Same test as the decrease check but for block 41–50: 45.isRaceDamageIncEnhancement(5) is true.
 */
fun Int.isRaceDamageIncEnhancement(raceType: Int): Boolean {
    return this in (41..50) && raceType == this - 40
}
