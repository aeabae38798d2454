/*
 * Evaluates a reference formula such as "1*30002" into a number. Each token between operators is
 * an integer code that picks a value from the skill owner, the directly facing enemy, their buffs
 * and shields, the given skill's damage or heal result, or the enemy team. The values are then
 * combined strictly left to right.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlin.math.abs

/**
 * 计算技能引用数值
 */
fun getReference(reference: String, field: BattleField, skillOwner: Role, skill: Skill? = null): Double {
    // With no direct peer, the whole formula short-circuits to 100.
    val enemy = field.getDirectPeer(skillOwner) ?: return 100.0

    // Tokens must be plain integers, since toInt throws on anything else; a '-' always splits, so
    // negative literals cannot appear.
    val numStrList = reference.split(*arrayOf("*", "-", "+", "/"))
    // The leading '+' pairs the first number with the starting total of 0, which keeps operators
    // and numbers index-aligned.
    val operatorStrList = reference.toCharArray().filter { it in listOf('+', '-', '*', '/') }
        .toMutableList().apply { add(0, '+') }

    val numList = numStrList.map {
        val i = it.toInt()
        // The first matching branch wins. Codes matching no branch fall back to 100, and so do
        // codes 16 to 18 when the skill is null or lacks that result.
        when (i) {
            in 1..12 -> skillOwner.currentProperty.getPropertyByTarget(i)
            in 1001..1012 -> skillOwner.defaultProperty.getPropertyByTarget(i - 1000)
            in 30001..30015 -> enemy.currentProperty.getPropertyByTarget(i - 30000)
            in 31001..31015 -> enemy.defaultProperty.getPropertyByTarget(i - 31000)
            16 -> skill?.takeIf { it.isWounded() }?.damageResult?.damageValue?.finalDamage ?: 100
            17 -> skill?.takeIf { it.isCastDamage() }?.damageResult?.damageValue?.finalDamage ?: 100
            18 -> skill?.takeIf { it.isHealing() }?.healResult?.healValue ?: 100
            19 -> skillOwner.showGoodBuff.size
            20 -> skillOwner.showBadBuff.size
            21 -> skillOwner.dispelableGoodBuff.size
            22 -> skillOwner.dispelableBadBuff.size
            30 -> skillOwner.allShield()
            in 31..40 -> skillOwner.shield(DamageType.fromTypeValue(i - 30)!!)
            41 -> skillOwner.allShield()
            in 10000..19999 -> skillOwner.getBuffLayer(abs(i) - 10000)
            in 101..112 -> enemy.currentProperty.getPropertyByTarget(i - 100)
            in 1101..1112 -> enemy.originProperty.getPropertyByTarget(i - 1100)
            119 -> enemy.showGoodBuff.size
            120 -> enemy.showBadBuff.size
            121 -> enemy.dispelableGoodBuff.size
            122 -> enemy.dispelableBadBuff.size
            130 -> enemy.allShield()
            in 131..140 -> enemy.shield(DamageType.fromTypeValue(i - 130)!!)
            141 -> enemy.allShield()
            in 20000..29999 -> enemy.getBuffLayer(abs(i) - 20000)
            in 4001..4010 -> {
                // 统计敌方队伍中该属性低于自身的角色数量
                val index = i - 4000
                val myProperty = skillOwner.currentProperty.getPropertyByTarget(index)
                field.getPeerTeamRoles(skillOwner).count {
                    val it1 = it.currentProperty.getPropertyByTarget(index)
                    it1 < myProperty
                }
            }
            else -> 100
        }
    }

    // There is no precedence: "500*50" gives (0+100)*100 = 10000, since both codes hit the
    // fallback. Dividing by a zero value gives infinity or NaN, not an exception.
    var result = 0.0
    operatorStrList.forEachIndexed { index, it ->
        val num = numList[index].toDouble()
        result = when (it) {
            '+' -> result + num
            '-' -> result - num
            '*' -> result * num
            '/' -> result / num
            else -> result / num
        }
    }
    return result
}
