/*
 * Two suspend helpers remove a given list of buffs from a target role for a dispel skill and
 * record the result through addSkillCastInfo. Each marks the target's dispel state, checks whether
 * the current skill may dispel it, clears each listed buff with clearAnyBuff, logs the count, then
 * starts a skill chain chosen by whether caster and target share a side.
 */
package com.pelsalio.core.model.skill

import com.pelsalio.core.R as AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.info.addSkillCastInfo
import com.pelsalio.core.logic.skill.dispelEnemy
import com.pelsalio.core.logic.skill.dispelMyself
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.role.Role

suspend fun clearRoleBuff(
    role: Role,
    castRole: Role,
    field: BattleField,
    currentSkill: Skill,
    buffs: List<Buff>,
) {
    // Runs before the immunity check, so the target is marked even when the dispel is refused.
    role.setDispelState()
    if (role.cantBeDispelBuff(currentSkill)) {
        GameCore.instance.addSkillCastInfo(
            castRole,
            castRole.sideName + AppWrapper.getString(AppResources.string.cant_dispel2),
            currentSkill
        )
    } else {
        if (buffs.isNotEmpty()) {
            // The mapped list is discarded; map only calls clearAnyBuff once per buff, with the
            // target as both holder and source.
            buffs.map {
                role.clearAnyBuff(field, role, it)
            }
            // The text joins caster side, the dispelled string, target side, the count and "buff"
            // with no spaces, so three buffs end in "3buff".
            GameCore.instance.addSkillCastInfo(
                castRole,
                castRole.sideName + AppWrapper.getString(AppResources.string.dispelled) + role.sideName + buffs.size + "buff",
                currentSkill
            )
            // Equal isPlayer values mean the caster dispelled its own side; the copied chain skill
            // gets the caster as owner.
            if (role.isPlayer() == castRole.isPlayer()) {
                skillChainHandler(dispelMyself.copy(ownerIdentifier = castRole), field)
            } else {
                skillChainHandler(dispelEnemy.copy(ownerIdentifier = castRole), field)
            }
        }else{
            GameCore.instance.addSkillCastInfo(
                castRole,
                castRole.sideName + AppWrapper.getString(AppResources.string.no_dispelling_of_target_buffs),
                currentSkill
            )
        }
    }
}

suspend fun clearRoleDebuff(
    role: Role,
    castRole: Role,
    field: BattleField,
    currentSkill: Skill,
    buffs: List<Buff>,
) {
    role.setDispelState()
    if (role.cantBeDispelDebuff(currentSkill)) {
        GameCore.instance.addSkillCastInfo(
            castRole,
            castRole.sideName + AppWrapper.getString(AppResources.string.cant_dispel),
            currentSkill
        )
    } else{
        // Unlike clearRoleBuff, an empty list logs nothing and starts no chain.
        if(buffs.isNotEmpty()) {
            buffs.map {
                role.clearAnyBuff(field, role, it)
            }
            GameCore.instance.addSkillCastInfo(
                castRole,
                castRole.sideName + AppWrapper.getString(AppResources.string.dispelled) + role.sideName + buffs.size + "debuff",
                currentSkill
            )
            if (role.isPlayer() == castRole.isPlayer()) {
                skillChainHandler(dispelMyself.copy(ownerIdentifier = castRole), field)
            } else {
                skillChainHandler(dispelEnemy.copy(ownerIdentifier = castRole), field)
            }
        }
    }
}
