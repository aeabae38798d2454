/*
 * Applies a computed heal to the victim, trimming it so hp does not rise past the victim's default
 * hp. The trimmed amount is written to the victim's hp, the victim's heal state, the game's heal
 * info and the battle field's per-round heal value and result. The trimmed copy is returned, so
 * callers see what was actually applied.
 */
package com.pelsalio.core.logic.heal

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.info.addHealInfo
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.role.Role

class NormalHealConsumer: HealConsumer {
    override suspend fun consumeHeal(
        field: BattleField,
        result: HealResult,
        attacker: Role,
        victim: Role
    ): HealResult {
        // Trims overflow: with default hp 100, current 90 and healValue 25, the sum 115 exceeds
        // 100, so only 10 is applied.
        val realHealValue = if (victim.currentProperty.hp + result.healValue > victim.defaultProperty.hp) {
            victim.defaultProperty.hp - victim.currentProperty.hp
        } else {
            result.healValue
        }

        // The copy is what gets stored and returned; the untrimmed result is kept only as the
        // source of healSkill.
        val realHealValueResult = result.copy(healValue = realHealValue)

        /**
         * 设置当前生命值
         */
        victim.setCurrentHp(victim.currentProperty.hp + realHealValue)
        /**
         * 设置当前受治疗
         */
        victim.setBeingHeal(result.healSkill, realHealValueResult)
        /**
         * 治疗信息
         */
        GameCore.instance.addHealInfo(result.healSkill, attacker, victim, realHealValue)
        /**
         * 当前回合技能治疗血量
         */
        field.saveHealValue(victim, realHealValue)
        /**
         * 保存当前回合的治疗结果
         */
        field.saveHealResult(victim, realHealValueResult)
        return realHealValueResult
    }

}
