/*
 * Keeps one role's buffs in a copy-on-write list and applies, stacks, expires and removes them.
 * addBuff is the entry point: it drops buffs blocked by an immunity, merges a matching buff
 * through layeredBuff, and then applies the result at Timing.Immediate. effect applies a buff's
 * impact at a given timing, and unEffect reverses the property and granted-skill parts.
 * checkBuffCondition and checkBuffContinue remove buffs whose trigger fails or whose turns have
 * run out, undoing each one, and then turnPlusOne advances the remaining counters. Most other
 * members read buff ids as flags, shield totals or limits.
 */
package com.pelsalio.core.logic.buff

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.damage.processor.buffEffectTypeToDamageType
import com.pelsalio.core.logic.info.addControlImmuneInfo
import com.pelsalio.core.logic.skill.DefaultSkillTrigger
import com.pelsalio.core.logic.skill.doDamage
import com.pelsalio.core.logic.skill.doHeal
import com.pelsalio.core.logic.skill.dot
import com.pelsalio.core.logic.skill.hot
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.timing.Timing
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

class DefaultBuffCarrier : BuffCarrier {

    /**
     * Iterators of CopyOnWriteArrayList work on a snapshot, so loops such as clear's forEach can
     * run while the list is changed without throwing ConcurrentModificationException.
     */
    private val buffs: MutableList<Buff> = CopyOnWriteArrayList()

    /**
     * Returns the live list, not a copy, so callers that mutate it change this carrier's state
     * directly.
     */
    override fun getBuffList(): MutableList<Buff> = buffs

    /**
     * At TurnBegin only damage-over-time and heal-over-time buffs act. At any other timing only
     * property buffs and 6002 act, and unEffect mirrors that second branch.
     */
    override suspend fun effect(field: BattleField, role: Role, timing: Timing, buff: Buff) {
        if (timing == Timing.TurnBegin) {
            when {
                buff.id in DOT -> {
                    // DOT buffs must carry a skill, because the not-null assertion throws
                    // otherwise.
                    val skill = buff.skill!!
                    val ownerId = skill.ownerIdentifier
                    val dotSkill = dot.copy(mainId = skill.mainId, name = skill.name, buffInfo = buff, ownerIdentifier = ownerId)
                    // Damage is dealt only while the skill's owner is still found on the field.
                    // Its amount is buffValue rounded, and its damage type comes from the buff id.
                    field.getRole(skill.ownerIdentifier)?.let { attacker ->
                        dotSkill.doDamage(
                            attacker,
                            listOf(role),
                            field,
                            buff.buffValue.roundToInt(),
                            buff.id.buffEffectTypeToDamageType()
                        )
                    }
                }
                // The heal uses the buffed role as both healer and target, so it does not depend
                // on the owner still being present.
                buff.id == 1101 -> {
                    val skill = buff.skill!!
                    val ownerId = skill.ownerIdentifier
                    hot.copy(name = skill.name, buffInfo = buff, ownerIdentifier = ownerId).doHeal(
                        role,
                        listOf(role),
                        field,
                        buff.buffValue.roundToInt()
                    )
                }
            }
        } else {
            when {
                buff.id in 2001..5610 -> {
                    // The computed difference is stored on the buff so that unEffect can reverse
                    // exactly the amount that was applied.
                    buff.buffStoreProperty = Property.getDiffPropertyByBuffId(buff.id, buff.buffValue)
                    // 2003 and 2103 change the default hp instead of the current property.
                    if (buff.id == 2003 || buff.id == 2103) {
                        role.changeDefaultHp(buff.buffStoreProperty.hp)
                    } else role.changeCurrentProperty(buff.buffStoreProperty)
                }
                // Teaches the granted skill; nothing happens when grantedSkill is null.
                buff.id == 6002 -> buff.grantedSkill?.also {
                    role.learnSkill(it, role)
                }
            }
        }
    }

    override suspend fun effectAll(field: BattleField, role: Role, timing: Timing) {
        buffList.forEach { effect(field, role, timing, it) }
    }

    override fun unEffect(field: BattleField, buffOwner: Role, buff: Buff) {
        when {
            buff.id in 2001..5610 -> {
                if (buff.id == 2003 || buff.id == 2103) {
                    buffOwner.recoverDefaultHp(buff.buffStoreProperty.hp)
                } else buffOwner.recoverCurrentProperty(buff.buffStoreProperty)
            }
            buff.id == 6002 -> buff.grantedSkill?.let {
                buffOwner.forgetSkill(it)
            }
        }
    }

    /**
     * Only buffs without a turn limit (continueMaxTurn 0) whose skill has triggerType 2 can be
     * removed here. triggered starts as true, so other trigger types are kept. If the owner is
     * missing, let yields null, and since null is not false the buff is also kept.
     */
    override fun checkBuffCondition(result: BattleField, buffOwner: Role) {
        buffList.filter {
            if (it.continueMaxTurn == 0) {
                val skill = it.skill
                if (skill != null) {
                    var triggered: Boolean? = true
                    if (skill.triggerType == 2) {
                        triggered = result.getRole(skill.ownerIdentifier)?.let { role ->
                            DefaultSkillTrigger.trigger(skill, result, role, skill)
                        }
                    }
                    triggered == false
                } else false
            } else false
        }
            .apply {
                forEach {
                    // Removal goes through the owning role here, while checkBuffContinue removes
                    // through this carrier directly.
                    buffOwner.removeBuff(result, it)
                    unEffect(result, buffOwner, it)
                }
            }
    }

    override fun checkBuffContinue(battleField: BattleField, buffOwner: Role) {
        // Buffs with continueMaxTurn 0, or with current turn 99, never expire here. Expiry also
        // takes the owner's per-buff turn increase into account.
        buffList.toList().filter {
            it.continueMaxTurn != 0 && it.continueCurrentTurn != 99 && it.reachedMaxTurn(
                battleField,
                buffOwner.getBuffContinueIncrease(it)
            )
        }.apply {
            forEach {
                removeBuff(battleField, it)
                unEffect(battleField, buffOwner, it)
            }
        }
        // Counters advance only after expired buffs are removed, so a buff reaching its limit this
        // call is checked on the next call.
        buffOwner.turnPlusOne {
            // A buff counts a turn on the turn of the player who added it; unknown players fall back to the player's turn
            if (battleField.allRoles.any { role -> role.playerId() == it }) {
                it == battleField.whosTurn().playerId()
            } else battleField.whosTurn().isPlayer()
        }
    }

    override suspend fun addBuff(field: BattleField, role: Role, buff: Buff) {
        // A blocked buff is never stored. Only an info record is added.
        if (controlImmune(buff)) {
            addControlImmuneInfo(GameCore.instance, buff)
            return
        }
        val similarBuff = buffList.find {
            isSameBuff(it, buff)
        }
        // The merged buff replaces the old one at the same index. The old buff's effect is undone
        // before the merged one is applied. For example, an old stat buff with value 10 at layer 1
        // plus a new one with value 10 and max layer 3 becomes layer 2 with value 20: the 10 is
        // reversed and the 20 is applied.
        val newBuff = if (similarBuff != null) {
            val addBuff = layeredBuff(similarBuff, buff)
            buffList[buffList.indexOf(similarBuff)] = addBuff
            role.unEffect(field, role, similarBuff)
            addBuff
        } else {
            buffList.add(buff)
            buff
        }
        role.effect(field, role, Timing.Immediate, newBuff)
    }

    /**
     * Other fields come from the new buff. For non-control buffs, value accumulates only while the
     * layer can grow. For example, origin layer 3 value 30 plus a new buff with max layer 3 and
     * value 10 gives layer min(4,3)=3, which is not greater than 3, so the value stays 30. With
     * max layer 1 the new value simply replaces the old one.
     */
    private fun layeredBuff(origin: Buff, buff: Buff): Buff {
        return if (buff.isControl()) {
            if (origin.isEternal()) origin
            else buff.copy(
                continueMaxTurn = controlNewLayer(origin, buff),
                continueCurrentTurn = controlNewCurrentTurn(origin, buff)
            )
        } else {
            val oldLayer = origin.buffCurrentLayer
            val newLayer = minOf(
                origin.buffCurrentLayer + 1,
                buff.buffMaxLayer
            )
            val newValue = if (newLayer > oldLayer) origin.buffValue + buff.buffValue else {
                if (buff.buffMaxLayer == 1) buff.buffValue else origin.buffValue
            }
            buff.copy(
                buffCurrentLayer = newLayer,
                buffValue = newValue
            )
        }
    }

    /**
     * A result of 0 makes the buff skip turn-based expiry in checkBuffContinue. Otherwise the
     * longer duration wins, so 2 and 3 give 3.
     */
    private fun controlNewLayer(o: Buff, n: Buff): Int {
        return if (o.isEternal() || n.isEternal()) 0 else maxOf(o.continueMaxTurn, n.continueMaxTurn)
    }

    /**
     * Progress is kept when the old duration is at least the new one: old max 3 at turn 2 against
     * new max 2 keeps turn 2. A longer new duration restarts at 0.
     */
    private fun controlNewCurrentTurn(o: Buff, n: Buff): Int {
        return if (o.continueMaxTurn >= n.continueMaxTurn) {
            o.continueCurrentTurn
        } else 0
    }

    /**
     * 6002 matches on id, skill and granted skill. Control and stamp buffs match on id alone, so
     * they never stack separately per skill. Every other buff matches on id and skill.
     */
    private fun isSameBuff(origin: Buff, buff: Buff): Boolean {
        return if (buff.id == 6002) {
            origin.id == buff.id && origin.skill?.id == buff.skill?.id && origin.grantedSkill?.id == buff.grantedSkill?.id
        } else {
            if (buff.isControl() || buff.isStamp()) {
                origin.id == buff.id
            } else {
                origin.id == buff.id && origin.skill?.id == buff.skill?.id
            }
        }
    }

    override fun getShowGoodBuff() = getShowBothBuff().filter { it.buffType == 1 }

    override fun getDispelableGoodBuff() = getShowBothBuff().filter { it.disposableGoodBuff() }

    override fun getShowBadBuff() = getShowBothBuff().filter { it.buffType == 2 }

    override fun getDispelableBadBuff() = getShowBothBuff().filter { it.disposableBadBuff() }

    override fun getDispelableAllBuff() = getShowBothBuff().filter { it.isDisposable() }

    /**
     * Buffs hidden by isThisControlImmune are dropped first. The rest are grouped by combinedId,
     * or by id when combinedId is 0. Each group shows its first buff, or the factory's combined
     * buff carrying the first member's skill.
     */
    override fun getShowBothBuff(): List<Buff> {
        return buffList.filter { !it.isThisControlImmune(this) }.groupBy {
            if (it.combinedId == 0) it.id else it.combinedId
        }.map {
            val proto = it.value.first()
            if (proto.combinedId == 0) {
                proto
            } else BuffFactory.getCombinedBuff(it.key)
                .copy(skill = proto.skill)
        }
    }

    /**
     * Besides the exact buff, every dispelable member whose combinedId equals this id is cleared,
     * so a combined entry from getShowBothBuff clears its members.
     */
    override fun clearAnyBuff(field: BattleField, buffOwner: Role, buff: Buff) {
        buffList.find { it == buff }.also {
            if (it?.isDisposable() == true) {
                removeBuff(field, it)
                unEffect(field, buffOwner, it)
            }
        }
        ArrayList(buffList).filter {
            it.combinedId == buff.id && it.isDisposable()
        }.forEach {
            removeBuff(field, it)
            unEffect(field, buffOwner, it)
        }
    }

    /**
     * Returns how many buffs were removed, each already undone.
     */
    override fun clearBuff(field: BattleField, buffOwner: Role): Int {
        val buffs = buffList.filter { it.disposableGoodBuff() }.onEach {
            removeBuff(field, it)
            unEffect(field, buffOwner, it)
        }
        return buffs.size
    }

    override fun clearDebuff(field: BattleField, buffOwner: Role): Int {
        val buffs = buffList.filter { it.disposableBadBuff() }.onEach {
            removeBuff(field, it)
            unEffect(field, buffOwner, it)
        }
        return buffs.size
    }

    override fun cantBeDispelBuff(): Boolean = buffList.any { it.id == 5006 }

    override fun cantBeDispelDebuff(): Boolean = buffList.any { it.id == 5009 }

    /**
     * Each buff is undone before the list is emptied, so stored property changes are reversed.
     */
    override fun clear(field: BattleField, buffOwner: Role) {
        buffList.forEach {
            unEffect(field, buffOwner, it)
        }
        buffList.clear()
    }

    /**
     * Each specific immunity also holds whenever the control immunity 4206 is present.
     */
    override fun isFrozenImmune(): Boolean = buffList.any { it.id == 4201 } || isControlImmune
    override fun isHealForbiddenImmune(): Boolean = buffList.any { it.id == 4202 } || isControlImmune
    override fun isPalsyImmune(): Boolean = buffList.any { it.id == 4204 } || isControlImmune
    override fun isFrenzyImmune(): Boolean = buffList.any { it.id == 4203 } || isControlImmune
    override fun isDisarmImmune(): Boolean = buffList.any { it.id == 4205 } || isControlImmune
    override fun isControlImmune(): Boolean = buffList.any { it.id == 4206 }

    /**
     * A buff is rejected when its category is matched by an immunity this carrier currently has.
     */
    private fun controlImmune(buff: Buff) =
        buff.isControl() && isControlImmune || buff.isSilent() && isFrozenImmune ||
            buff.isPalsy() && isPalsyImmune || buff.isHealForbidden() && isHealForbiddenImmune ||
            buff.isFrenzy() && isFrenzyImmune || buff.isDisarm() && isDisarmImmune

    /**
     * A status counts only when its buff is present and the matching immunity is absent.
     */
    override fun isFrozen(): Boolean = if (buffList.any { it.id == 4001 }) !isFrozenImmune else false
    override fun isHealForbidden(): Boolean = if (buffList.any { it.id == 4002 }) !isHealForbiddenImmune else false
    override fun isPalsy(): Boolean = if (buffList.any { it.id == 4004 }) !isPalsyImmune else false
    override fun isFrenzy(): Boolean = if (buffList.any { it.id == 4003 }) !isFrenzyImmune else false
    override fun isDisarm(): Boolean = if (buffList.any { it.id == 4005 }) !isDisarmImmune else false

    /**
     * Nothing is updated when the current total is zero or less.
     */
    override fun updateAllShield(shield: Int) {
        if (allShield() > 0) {
            updateShieldById(shield, 5111, false)
        }
    }

    override fun updateShield(shield: Int, damageType: DamageType) {
        if (this.shield(damageType) > 0) {
            updateShieldById(shield, getShieldBuffIdByDamageType(damageType), false)
        }
    }

    // Skill ban buffs are numbered 4100 plus the banned skill type
    override fun isBanSkill(skillType: Int) =
        if (buffList.any { it.id - 4100 == skillType }) !isControlImmune else false

    /**
     * The holy shield total drops by one. When the total reaches zero, all 5112 entries are
     * removed; for example, a total of 1 becomes 0 and the buffs are deleted.
     */
    override fun reduceHolyShield() {
        val shield = getSumValueById({ it.id == 5112 })
        if (shield > 0) {
            updateShieldById(shield - 1, 5112, true)
        }
        if (!hasHolyShield()) {
            buffList.removeAll { it.id == 5112 }
        }
    }

    /**
     * The type value is the buff id minus 5500, and the last matching buff wins. Any exception
     * during the lookup yields null.
     */
    override fun getDamageTypeChange(): DamageType? = try {
            buffList.findLast {
                it.id in changeDamageTypeList
            }?.let { DamageType.fromTypeValue(it.id - 5500) }
        } catch (e: Exception) {
            null
        }

    /**
     * Returns the smallest 5010 value, rounded, or -1 when no such buff exists.
     */
    override fun singleDamageLimit(): Int {
        return buffList.filter { it.id == 5010 }.takeIf { it.isNotEmpty() }?.minOf { it.buffValue }?.roundToInt() ?: -1
    }

    override fun isDodgeImmune(): Boolean = buffList.any { it.id == 5003 }
    override fun isShieldIgnore(): Boolean = buffList.any { it.id == 5002 }
    override fun isTauntImmune(): Boolean = buffList.any { it.id == 5004 }

    override fun isDamageImmune(damageType: DamageType): Boolean {
        val damageImmuneBuffId = getDamageImmuneBuffIdByDamageType(damageType)
        return buffList.any { it.id == damageImmuneBuffId }
    }

    /**
     * For example, a damage type value of 3 maps to immunity id 5203.
     */
    private fun getDamageImmuneBuffIdByDamageType(type: DamageType): Int = type.value + 5200

    override fun isDeathAvoid(): Boolean = buffList.any { it.id == 5007 }
    override fun isAvoidDeathImmune(): Boolean = buffList.any { it.id == 5005 }
    override fun isThisTurnImmune(): Boolean = buffList.any { it.id == 5001 }
    override fun isSuckBloodImmune(): Boolean = buffList.any { it.id == 5014 }
    override fun isTaunt(): Boolean = buffList.any { it.id == 5011 }
    override fun isPoisonHeal(): Boolean = buffList.any { it.id == 5012 }
    override fun isDivideAttack(): Boolean = buffList.any { it.id == 5013 }
    override fun isNormalAttackDivideAttack(): Boolean = buffList.any { it.id == 5605 }

    override fun allShield(): Int = getSumValueById({ it.id == 5111 })

    override fun hasHolyShield(): Boolean = getSumValueById({ it.id == 5112 }) > 0

    override fun hasAllShield(): Boolean = buffList.any { it.id == 5111 && it.buffValue > 0 }

    override fun hasHot(): Boolean = buffList.any { it.id == 1101 }

    override fun hasDot(): Boolean = buffList.any { it.id in DOT }

    override fun shield(damageType: DamageType): Int {
        val shieldBuffId = getShieldBuffIdByDamageType(damageType)
        return getSumValueById({ it.id == shieldBuffId })
    }

    override fun hasShield(damageType: DamageType): Boolean {
        val shieldBuffId = getShieldBuffIdByDamageType(damageType)
        return buffList.any { it.id == shieldBuffId && it.buffValue > 0 }
    }

    override fun removeShield(damageType: DamageType) {
        buffList.removeAll { it.id == getShieldBuffIdByDamageType(damageType) }
    }

    override fun removeAllShield() {
        buffList.removeAll { it.id == 5111 }
    }

    /**
     * The list is rebuilt from copies. References to the old buff objects then differ in
     * continueCurrentTurn and no longer match removeBuff's equality check.
     */
    override fun turnPlusOne(checkIfAddOne: (String) -> Boolean) {
        buffList.map {
            it.copy(
                continueCurrentTurn = if (checkIfAddOne(it.addOnWhosTurn.playerId())) {
                    it.continueCurrentTurn + 1
                } else it.continueCurrentTurn
            )
        }.apply { setBuffList(this) }
    }

    /**
     * Reads the first buff with the id, or returns 0 when none exists.
     */
    override fun getBuffLayer(buffId: Int) = buffList.find { it.id == buffId }?.buffCurrentLayer ?: 0

    /**
     * Removes every entry equal to buff by ==, not only the first one.
     */
    override fun removeBuff(battleField: BattleField, buff: Buff) {
        buffList.removeAll { it == buff }
    }

    override fun setBuffList(newList: List<Buff>) {
        buffList.clear()
        buffList.addAll(newList)
    }

    /**
     * Values are summed and then rounded, so 3.4 and 2.3 give 6. A total of zero or less returns
     * defaultValue.
     */
    fun getSumValueById(condition: (Buff) -> Boolean, defaultValue: Int = 0): Int {
        val sumValue = buffList.filter { condition(it) }.sumOf { it.buffValue }.roundToInt()
        return if (sumValue <= 0) defaultValue else sumValue
    }

    /**
     * The result is changeValue plus buffValueFun times the sum, divided by 100. For example,
     * changeValue 10 with values 20 and 15 and multiplier 1 gives 0.45. When no buff matches,
     * defaultPercent is returned.
     */
    fun getSumValuePercentById(
        condition: (Buff) -> Boolean,
        changeValue: Int = 0,
        buffValueFun: Int = 1,
        defaultPercent: Double = 0.0
    ): Double {
        val buff = buffList.filter { condition(it) }
        return if (buff.isEmpty()) defaultPercent else {
            (changeValue + buff.sumOf { buffValueFun * it.buffValue.toDouble() }) / 100.0
        }
    }

}
