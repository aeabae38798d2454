/*
 * Turns integer codes into DamageType; buff effect codes keep only their last three digits, e.g.
 * 2003 becomes 3, and an unknown code throws through !!.
 */
@file:JvmName("DamageProcessorFactoryKt")

package com.pelsalio.core.logic.damage.processor

import com.pelsalio.core.model.damage.DamageType

fun Int.buffEffectTypeToDamageType(): DamageType {
    return (this % 1000).subTypeToDamageType()
}


fun Int.subTypeToDamageType(): DamageType {
    return DamageType.fromTypeValue(this)!!
}
