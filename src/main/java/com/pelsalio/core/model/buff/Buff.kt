/*
 * Describes one buff as an immutable data record, plus the questions battle logic asks about it.
 * Classification methods read only the id ranges, buffType and combinedId. isThisControlImmune
 * chains those id checks to pick which immunity flag of a BuffCarrier applies. Turn methods
 * compare continueCurrentTurn with continueMaxTurn, adjusted by a role's increase or an extra turn
 * count. setValue fills a template buff from a skill and returns a new copy, leaving the receiver
 * unchanged.
 */
package com.pelsalio.core.model.buff

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.R
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.buff.BuffCarrier
import com.pelsalio.core.logic.buff.BuffFactory
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.identifier.noneRoleIdentifier
import com.pelsalio.core.model.ConfigData
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.enhancement7DispelImmune
import kotlin.math.roundToInt

/**
 * Every field except buffStoreProperty is val, so turn and layer changes are made through copy, as
 * setValue does.
 */
data class Buff(override val id: Int,
                val name: String,
                val desc: String,
                val buffType: Int,
                val targetEffect: String,
                val targetEffectNum: Int,
                val skill: Skill? = null,
                val continueMaxTurn: Int = 0,
                val continueCurrentTurn: Int = 0,
                val buffCurrentLayer: Int = 1,
                val buffMaxLayer: Int = 0,
                val buffValue: Double = 0.0,
                val addOnWhosTurn: RoleIdentifier = noneRoleIdentifier,
                val disposable: Boolean = true,//是否可驱散
                var buffStoreProperty: Property = EMPTY_PROPERTY,
                val combinedId: Int = 0,
                val grantedSkill: Skill? = null) : ConfigData {
    /**
     * Adds the role's per-buff extension to the base duration; only leftTurnString uses it, while
     * reachedMaxTurn takes its own extraTurn instead.
     */
    private fun getRealMaxTurn(role: Role): Int {
        return role.getBuffContinueIncrease(this) + continueMaxTurn
    }

    fun disposableBadBuff(): Boolean {
        return buffType == 2 && isDisposable()
    }

    fun disposableGoodBuff(): Boolean {
        return buffType == 1 && isDisposable()
    }

    /**
     * The layer count is shown only when the buff can stack beyond one layer.
     */
    fun getLayerString(): String {
        return if (buffMaxLayer > 1) {
            buffCurrentLayer.toString() + AppWrapper.getString(R.string.layer)
        } else {
            AppWrapper.getString(R.string.unstack)
        }
    }

    fun getNameInfo() = "【$name】"

    fun isChangeDamage(): Boolean {
        return id in 5501..5510
    }

    fun isCombined(): Boolean {
        return combinedId != 0
    }

    fun isControl(): Boolean {
        return id in 4001..4005 || id in 4100..4110
    }

    fun isDisarm(): Boolean {
        return id == 4005
    }

    /**
     * A buff with no skill or no enhancements falls back to the disposable flag alone; otherwise
     * any enhancement with the dispel-immune id makes it non-disposable even when the flag is
     * true.
     */
    fun isDisposable(): Boolean {
        val enhancements = this.skill?.allEnhancements
        return disposable && if (enhancements.isNullOrEmpty()) {
            true
        } else {
            enhancements.all { e -> e.enhancementId != enhancement7DispelImmune }
        }
    }

    /**
     * Both 99 and 0 count as unlimited; 0 is also the constructor default, so a buff built without
     * a duration is eternal.
     */
    fun isEternal(): Boolean {
        return continueMaxTurn == 99 || continueMaxTurn == 0
    }

    fun isFrenzy(): Boolean {
        return id == 4003
    }

    fun isGood(): Boolean {
        return buffType == 1
    }

    fun isHealForbidden(): Boolean {
        return id == 4002
    }

    fun isPalsy(): Boolean {
        return id == 4004
    }

    fun isSilent(): Boolean {
        return id == 4001
    }

    fun isStamp(): Boolean {
        return id in 1007..1012 || id in 7001..7004
    }

    /**
     * Each id matches at most one branch; control ids without a branch, such as the 4100..4110
     * range, return false.
     */
    fun isThisControlImmune(buffCarrier: BuffCarrier): Boolean {
        return if (isFrenzy()) {
            buffCarrier.isFrenzyImmune
        } else if (isDisarm()) {
            buffCarrier.isDisarmImmune
        } else if (isHealForbidden()) {
            buffCarrier.isHealForbiddenImmune
        } else if (isPalsy()) {
            buffCarrier.isPalsyImmune
        } else if (isSilent()) {
            buffCarrier.isFrozenImmune
        } else {
            false
        }
    }

    /**
     * Remaining turns come from the role-adjusted maximum, e.g. increase 1, continueMaxTurn 3 and
     * continueCurrentTurn 2 give "2"; eternal is decided on the unadjusted continueMaxTurn.
     */
    fun leftTurnString(role: Role): String {
        return if (isEternal()) {
            AppWrapper.getString(R.string.infinite)
        } else {
            val leftTurn = getRealMaxTurn(role) - continueCurrentTurn
            leftTurn.toString()
        }
    }

    /**
     * On the turn of the role in addOnWhosTurn, the current turn is counted one ahead: with
     * continueMaxTurn 3, extraTurn 0 and continueCurrentTurn 2, it returns true there and false on
     * any other turn.
     */
    fun reachedMaxTurn(result: BattleField, extraTurn: Int): Boolean {
        return if (result.isOnesTurn(addOnWhosTurn)) {
            continueCurrentTurn + 1 >= continueMaxTurn + extraTurn
        } else {
            continueCurrentTurn >= continueMaxTurn + extraTurn
        }
    }

    /**
     * index selects the matching entries of effectReference and effectNum, so it must be valid for
     * both lists.
     */
    fun setValue(field: BattleField,
                 roleIdentifier: RoleIdentifier,
                 skill: Skill,
                 index: Int,
                 unattachedSkill: Skill?): Buff {
        val continueMaxTurn = skill.buffContinue
        val buffMaxLayer = skill.buffLayer
        val buffValue = BuffFactory.genBuffValue(field, roleIdentifier, skill.effectReference[index], skill.effectNum[index].toDouble(), unattachedSkill)
        // The copy restarts at turn 0 and layer 1, with duration, layer cap and dispel flag taken
        // from the skill; only id 5112 has its value rounded to a whole number, e.g. 2.6 becomes
        // 3.0.
        return this.copy(skill = skill,
                continueMaxTurn = continueMaxTurn,
                continueCurrentTurn = 0,
                buffCurrentLayer = 1,
                buffMaxLayer = buffMaxLayer,
                buffValue = if (id == 5112) buffValue.roundToInt().toDouble() else buffValue,
                disposable = skill.isDispel)
    }
}
