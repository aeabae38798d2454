/*
 * Applies elemental damage through the shared shield steps and records it. It then heals the
 * dealer by its life-steal rate times the final damage, truncated toward zero, before checking for
 * self-harm.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.role.Role

class ElementDamageConsumer(val damageType: DamageType): DamageConsumer {
    override suspend fun consumeDamage(
        battleField: BattleField,
        oldResult: DamageResult,
        damager: Role,
        wounded: Role
    ): DamageResult {
        val shieldConsumed = consumeDamageWithShield(oldResult.rawDamage, wounded, damageType, oldResult.damageSkill, damager)
        val shieldAllConsumed =
            consumeDamageWithAllShield(shieldConsumed, wounded, oldResult.damageSkill, damager)
        // Arguments are the damage left after both shields, what the type shield took, and what
        // the all-type shield took. E.g. raw 100 with shields 30 and 50 gives 20, 30, 50.
        val damageValue = DamageValue(shieldAllConsumed, oldResult.rawDamage - shieldConsumed, shieldConsumed - shieldAllConsumed)
        val damageResult = oldResult.copy(
            damageValue = damageValue
        )
        saveDamageToRole(battleField, damager, wounded, oldResult, damageResult)
        /*
            吸血统计
         */
        val damageSuckBlood = damager.suckBloodRate(oldResult.damageSkill)
        if (damageSuckBlood > 0.0 && !wounded.isSuckBloodImmune && !damager.isDeath) {
            val newHp = damageResult.damageValue.finalDamage * damageSuckBlood
            battleField.doSuckBlood(newHp.toInt(), damager, damager, battleField)
        }
        return damageResult.checkSelfHarm(battleField, damager, wounded)
    }
}
