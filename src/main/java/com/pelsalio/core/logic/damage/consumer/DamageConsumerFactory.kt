/*
 * Picks the consumer by damage type value: 1 is physical, 2 to 5 are elemental, and any other
 * value, including 0 or negative, is real damage.
 */
package com.pelsalio.core.logic.damage.consumer

import com.pelsalio.core.model.damage.DamageType

object DamageConsumerFactory {

    fun getDamageConsumer(damageType: DamageType) =
        when (damageType.value) {
            1 -> {
                PhysicDamageConsumer(damageType)
            }
            in 2..5 -> {
                ElementDamageConsumer(damageType)
            }
            else -> {
                RealDamageConsumer(damageType)
            }
        }
}
