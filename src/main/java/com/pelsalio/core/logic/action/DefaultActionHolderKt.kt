/*
 * Maps a DamageType to its hit sound: DamageType1 to 4 give Damage1 to 4, and any other type falls
 * back to Damage5.
 */
@file:JvmName("DefaultActionHolderKt")

package com.pelsalio.core.logic.action

import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.music.SoundEffect

fun getEffectAudioByDamageType(damageType: DamageType): SoundEffect = when (damageType) {
    DamageType.DamageType1 -> SoundEffect.Damage1
    DamageType.DamageType2 -> SoundEffect.Damage2
    DamageType.DamageType3 -> SoundEffect.Damage3
    DamageType.DamageType4 -> SoundEffect.Damage4
    else -> SoundEffect.Damage5
}
