/*
 * Runs a cast skill's effect slots during battle. doEffect records and announces the cast, then
 * for each non-empty slot it picks targets, scales a reference value and applies damage, healing,
 * buffs or dispels. Damage, healing and buffs each raise an event through skillChainHandler so
 * other skills can respond. Deaths and the turn order are settled after every slot that found
 * targets, before the next slot runs.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.R
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.buff.BuffFactory
import com.pelsalio.core.logic.buff.withShieldEffect
import com.pelsalio.core.logic.damage.consumer.DamageConsumerFactory
import com.pelsalio.core.logic.damage.processor.DamageProcessorFactory
import com.pelsalio.core.logic.damage.processor.subTypeToDamageType
import com.pelsalio.core.logic.info.addSkillCastInfo
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.clearRoleBuff
import com.pelsalio.core.model.skill.clearRoleDebuff
import kotlin.math.roundToInt

/*
 * 战斗技能的子效果类型（effectType）。伤害的 subType 是伤害类型，加 buff 的 subType 是 buff id；
 * 数值都是 effectReference 算出的引用值乘以 effectNum 的百分比。
 */
const val EFFECT_DAMAGE = 1
const val EFFECT_HEAL = 2
const val EFFECT_BUFF = 3
const val EFFECT_DISPEL_BUFF = 4
const val EFFECT_DISPEL_DEBUFF = 5

/**
 * 释放技能：记下这次释放并提示，然后依次执行每个子效果。返回带着最后一次伤害或治疗结果的技能，
 * 释放后的连锁触发由调用方处理。
 */
suspend fun Skill.doEffect(field: BattleField, role: Role, triggerSkill: Skill?): Skill {
    GameCore.instance.onCastSkill(this)
    field.saveCastSkills(role, this)
    GameCore.instance.addSkillCastInfo(role, role.sideName + AppWrapper.getString(R.string.release1) + getNameInfo(), this)
    var result = this
    for (index in special()) {
        // Checked before each slot, so no slot runs after an earlier one has ended the battle.
        if (field.gameFinished()) break
        val effect = effectType[index]
        role.doSkillState(this, effect)
        val targets = getTargets(target, field, role, triggerSkill)
        // A slot without targets goes straight to the next one and skips the death check and order
        // update below.
        if (targets.isEmpty()) continue
        role.setDoAttackState(this, targets.map { it.playerId() })
        // A reference of 800 with effectNum 150 gives 800 * 150 / 100 = 1200. Damage and healing
        // round the result, so 1200.5 becomes 1201.
        val value = getReference(effectReference[index], field, role, triggerSkill) * effectNum[index].toDouble() / 100
        when (effect.type) {
            EFFECT_DAMAGE -> result = doDamage(role, targets, field, value.roundToInt(), subType[index].subTypeToDamageType())
            EFFECT_HEAL -> result = doHeal(role, targets, field, value.roundToInt())
            // Each target gets its own buff from BuffFactory, stamped with whose turn it is. The
            // event raised is the gain or the loss template, chosen by isGood.
            EFFECT_BUFF -> targets.forEach { target ->
                val buff = BuffFactory.create(this, role, index, field, triggerSkill)
                    .withShieldEffect(role)
                    .copy(addOnWhosTurn = field.whosTurn())
                target.addBuff(field, target, buff)
                target.setBeingBuffState(buff)
                val event = if (buff.isGood()) gettingBuff else gettingDebuff
                skillChainHandler(event.copy(ownerIdentifier = target, buffInfo = buff), field)
            }
            EFFECT_DISPEL_BUFF -> targets.forEach { clearRoleBuff(it, role, field, this, it.dispelableGoodBuff) }
            EFFECT_DISPEL_DEBUFF -> targets.forEach { clearRoleDebuff(it, role, field, this, it.dispelableBadBuff) }
        }
        // Deaths are settled first and the sequence is updated second, so the next slot works on
        // the field as this one left it.
        field.checkDeathProcess()
        field.doUpdateSequence()
    }
    return result
}

/**
 * 对每个目标结算一次伤害：攻击方身上的伤害转换 buff 先改伤害类型，再算伤害、扣护盾和血，
 * 之后发出攻击方“造成伤害”与目标“受到伤害”两个事件。
 */
suspend fun Skill.doDamage(attacker: Role, targets: List<Role>, field: BattleField, damage: Int, damageType: DamageType): Skill {
    var result = this
    // A damage-type change on the attacker replaces the passed type for every target in this call.
    val type = attacker.damageTypeChange ?: damageType
    for (target in targets) {
        val processed = DamageProcessorFactory.getDamageProcessor(type, attacker, target, this, damage).process()
        val consumed = DamageConsumerFactory.getDamageConsumer(type).consumeDamage(field, processed, attacker, target)
        // Each target overwrites the result, so with several targets the returned skill holds only
        // the last target's damage.
        result = copy(damageResult = consumed)
        // Both events go out after the damage is consumed, the attacker's first, so responding
        // skills see the hit already taken.
        skillChainHandler(castDamage.copy(ownerIdentifier = attacker, damageResult = consumed), field)
        skillChainHandler(wounded.copy(ownerIdentifier = target, damageResult = consumed), field)
    }
    return result
}

/** 治疗每个目标，并以被治疗者为主人发出“受到治疗”事件 */
suspend fun Skill.doHeal(healer: Role, targets: List<Role>, field: BattleField, heal: Int): Skill {
    var result = this
    for (target in targets) {
        val healResult = field.healTarget(healer, target, heal, this)
        // As in doDamage, only the last target's heal survives in the returned skill.
        result = copy(healResult = healResult)
        skillChainHandler(healing.copy(ownerIdentifier = target, healResult = healResult), field)
    }
    return result
}
