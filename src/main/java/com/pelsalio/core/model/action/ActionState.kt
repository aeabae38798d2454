/*
 * Holds the state of one action: a type that defaults to Normal, plus an optional skill, damage,
 * heal and buff, an integer value and target strings, each defaulting to null, zero or an empty
 * list.
 */
package com.pelsalio.core.model.action

import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.skill.Skill

/**
 * 行动状态
 */
data class ActionState(
    val type: ActionStateType = ActionStateType.Normal,
    /**
     * 正在释放的技能
     */
    val skill: Skill? = null,
    /**
     * 伤害
     */
    val damage: DamageResult? = null,
    val value: Int = 0,
    val healResult: HealResult? = null,
    val buff: Buff? = null,
    val targets: List<String> = emptyList()
){
    /**
     * 判断是否处于指定状态
     */
    fun isState(stateType: ActionStateType): Boolean{
        // Only an exact match with the stored type returns true.
        return stateType == this.type
    }
}
