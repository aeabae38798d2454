/*
 * Shield buffs are recognised by id range, and a damage-type shield's id is the damage type's
 * value plus 5100; these helpers trim stacked shields after a hit and scale a shield by its
 * holder's shield increase and decrease buffs.
 */
package com.pelsalio.core.logic.buff

import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import kotlin.math.roundToInt

/**
 * The range includes ALL_SHIELD but not HOLY_SHIELD.
 */
fun Buff.isShield() = id in 5101..5111

const val ALL_SHIELD = 5111

const val HOLY_SHIELD = 5112

const val DAMAGE_TYPE_SHIELD_BASE = 5100

const val SHIELD_INC = 5403

const val SHIELD_DEC = 5404

fun getShieldBuffIdByDamageType(damageType: DamageType) = damageType.value + DAMAGE_TYPE_SHIELD_BASE

/**
 * Makes matching shields sum to damageValue. Walking from the list end, whole shields are kept
 * until one covers what is left; that one is cut to the remainder, and every earlier match is
 * removed. E.g. matches [30, 50] with 60: 50 is kept, leaving 10, and 30 becomes 10.
 */
fun DefaultBuffCarrier.updateShieldById(damageValue: Int, id: Int, overflowToAll: Boolean = true) {
    val newBuffList = mutableListOf<Buff>()
    newBuffList += buffList
    var left = damageValue
    var overFlow = false
    for (i in newBuffList.lastIndex downTo 0) {
        newBuffList[i].takeIf { it.id == id }?.let {
            if (overFlow) 
                newBuffList.remove(it)
            else 
                if (it.buffValue >= left) {
                    newBuffList[i] = it.copy(buffValue = left * 1.0) 
                    overFlow = true
                } else {
                    left -= it.buffValue.roundToInt()
                }
        }
    }
    setBuffList(newBuffList)
}


fun Buff.withShieldEffect(role: Role): Buff =
    if (!isShield()) {
        this
    } else {
        // Increase buffs add and decrease buffs subtract percentages. The factor never drops below
        // 0, so +20 and -50 give 0.7, and a net -150 gives a zero shield.
        val incValue = role.buffList.map {
            when (it.id) {
                SHIELD_INC -> it.buffValue
                SHIELD_DEC -> -it.buffValue
                else -> 0.0
            }
        }.sum()
        copy(
            buffValue = buffValue * ((1.0 + incValue/100.0).coerceAtLeast(0.0))
        )
    }
