/*
 * Handles real damage, used for any damage type value outside 1 to 5. It passes through the same
 * shields and saving steps but grants no life steal.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.damage.DamageValue
import com.pelsalio.core.model.role.Role

class RealDamageConsumer(val damageType: DamageType): DamageConsumer {
    override suspend fun consumeDamage(
        battleField: BattleField,
        oldResult: DamageResult,
        damager: Role,
        wounded: Role
    ): DamageResult {
        val shieldConsumed = consumeDamageWithShield(oldResult.rawDamage, wounded, damageType, oldResult.damageSkill, damager)
        val shieldAllConsumed = consumeDamageWithAllShield(shieldConsumed, wounded, oldResult.damageSkill, damager)
        // Unlike the other consumers, the third value is raw damage minus what passes both
        // shields, so it is the total both absorbed. E.g. raw 100 with shields 30 and 50 gives 20,
        // 30, 80.
        val damageValue = DamageValue(shieldAllConsumed, oldResult.rawDamage - shieldConsumed, oldResult.rawDamage - shieldAllConsumed)
        val damageResult = oldResult.copy(
            damageValue = damageValue
        )
        saveDamageToRole(battleField, damager, wounded, oldResult, damageResult)
        return damageResult.checkSelfHarm(battleField, damager, wounded)
    }
}
