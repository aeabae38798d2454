/*
 * Handles physical damage with the same shield, saving and life-steal steps as the elemental
 * consumer. The one difference is that the heal is rounded to the nearest point instead of
 * truncated.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.role.Role
import kotlin.math.roundToInt

class PhysicDamageConsumer(val damageType: DamageType): DamageConsumer {
    override suspend fun consumeDamage(
        battleField: BattleField,
        oldResult: DamageResult,
        damager: Role,
        wounded: Role
    ): DamageResult {
        val shieldConsumed = consumeDamageWithShield(oldResult.rawDamage, wounded, damageType, oldResult.damageSkill, damager)
        val shieldAllConsumed = consumeDamageWithAllShield(shieldConsumed, wounded, oldResult.damageSkill, damager)
        val damageValue = DamageValue(shieldAllConsumed, oldResult.rawDamage - shieldConsumed, shieldConsumed - shieldAllConsumed)
        val damageResult = oldResult.copy(
            damageValue = damageValue
        )
        saveDamageToRole(battleField, damager, wounded, oldResult, damageResult)
        /*
            吸血统计
         */
        val damageSuckBlood = damager.suckBloodRate(oldResult.damageSkill)
        // No heal when the target is immune to life steal or the dealer is dead once the hit is
        // saved.
        if (damageSuckBlood > 0.0 && !wounded.isSuckBloodImmune && !damager.isDeath) {
            // Life steal uses the damage after shields, so a fully absorbed hit heals nothing.
            // E.g. 45 final damage at rate 0.1 gives 4.5, which rounds to 5, where the elemental
            // consumer gives 4.
            val newHp = damageResult.damageValue.finalDamage * damageSuckBlood
            battleField.doSuckBlood(newHp.roundToInt(), damager, damager, battleField)
        }
        return damageResult.checkSelfHarm(battleField, damager, wounded)
    }
}
