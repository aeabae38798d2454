/*
 * Queues ActionState entries that record what happened to a role during battle, such as hits,
 * buffs, heals, dispels, attacks and skill casts. Hits, buffs, heals, dispels and summoning also
 * play a sound through GameCore.instance.onBattleEffect. States build up in insertion order until
 * clearAnimationState swaps in an empty list. Readers get the live list from getStateList or test
 * for a type with hasState.
 */
package com.pelsalio.core.logic.action

import com.pelsalio.core.GameCore
import com.pelsalio.core.model.action.ActionState
import com.pelsalio.core.model.action.ActionStateType
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEffectType
import com.pelsalio.core.music.SoundEffect
import java.util.concurrent.CopyOnWriteArrayList

class DefaultActionHolder : ActionHolder {

    /**
     * CopyOnWriteArrayList lets readers iterate a snapshot while battle code appends. It is a var
     * because clearAnimationState replaces it.
     */
    private var stateList: CopyOnWriteArrayList<ActionState> = CopyOnWriteArrayList()

    override fun getStateList(): List<ActionState> = stateList

    override fun clearAnimationState() {
        // A list obtained earlier from getStateList keeps its old entries, and only later calls
        // see the new empty list.
        stateList = CopyOnWriteArrayList()
    }

    override fun doSkillState(skill: Skill, skillType: SkillEffectType) {
        stateList.add(ActionState(ActionStateType.DoSkill, skill))
        stateList.add(ActionState(ActionStateType.Jump))
    }

    override fun hasState(beingAttack: ActionStateType): Boolean {
        stateList.forEach { actionState ->
            if (actionState.type == beingAttack) {
                return true
            }
        }
        return false
    }

    override fun setBeingAttackState(
        skill: Skill,
        damage: DamageResult
    ) {
        // The sound comes from the damage type, and the queued state's value is the damage's
        // finalDamage.
        GameCore.instance.onBattleEffect(getEffectAudioByDamageType(damage.type))
        stateList.add(
            ActionState(
                type = ActionStateType.BeingAttack,
                skill = skill,
                damage = damage,
                value = damage.damageValue.finalDamage
            )
        )
    }

    override fun setBeingBuffState(buff: Buff) {
        // The first matching branch picks the sound, so a control buff with buffType 1 plays
        // Control, not GetBuff.
        val audio = when {
            buff.id == 5007 -> {
                SoundEffect.AvoidDeath
            }
            buff.isControl() -> {
                SoundEffect.Control
            }
            buff.buffType == 1 -> {
                SoundEffect.GetBuff
            }
            else -> {
                SoundEffect.GetDebuff
            }
        }
        GameCore.instance.onBattleEffect(audio)
        // The sound plays on every call, but only one BeingBuff state is queued until the list is
        // cleared, and later buffs are not recorded.
        if (hasState(ActionStateType.BeingBuff)) {
            return
        }
        stateList.add(
            ActionState(
                type = ActionStateType.BeingBuff,
                buff = buff
            )
        )
    }

    override fun setBeingHeal(skill: Skill, realHealPoint: HealResult) {
        GameCore.instance.onBattleEffect(SoundEffect.Heal)
        stateList.add(
            ActionState(
                type = ActionStateType.BeingHeal,
                skill = skill,
                healResult = realHealPoint
            )
        )
    }

    override fun setDispelState() {
        GameCore.instance.onBattleEffect(SoundEffect.Dispel)
        stateList.add(
            ActionState(
                type = ActionStateType.BeingDispel
            )
        )
    }

    override fun setDoAttackState(skill: Skill, targets: List<String>) {
        stateList.add(
            ActionState(
                type = ActionStateType.DoAttack,
                skill = skill,
                targets = targets
            )
        )
    }

    /**
     * Only Summoning plays a sound here, and every type is then queued with no extra data.
     */
    override fun setState(type: ActionStateType) {
        if (type == ActionStateType.Summoning) {
            GameCore.instance.onBattleEffect(SoundEffect.Summon)
        }
        stateList.add(ActionState(type))
    }
}
