/*
 * Builds Buff objects for battle from the catalogue held by GameCore.instance and returns adjusted
 * copies or values. A skill drives creation through per-index arrays (subType picks the catalogue
 * buff, combinedBuffId optionally tags it), and buff strength comes from a percentage of a
 * reference value read from a role on the field.
 */
package com.pelsalio.core.logic.buff

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.skill.getReference
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill

object BuffFactory {

    fun create(
        skill: Skill,
        skillOwner: Role,
        index: Int,
        field: BattleField,
        triggerSkill: Skill?
    ): Buff {
        val buff = GameCore.instance.getBuffById(skill.subType[index])
            .setValue(field, skillOwner, skill, index, triggerSkill)
        // combinedBuffId may be shorter than subType; an index outside it counts as 0, which
        // leaves the buff without a combined id.
        val combineBuffId = if (index in skill.combinedBuffId.indices) skill.combinedBuffId[index] else 0
        if (combineBuffId != 0) {
            return buff.copy(
                combinedId = combineBuffId
            )
        }
        return buff
    }

    fun createSpecificBuff(
        skill: Skill,
        buffId: Int
    ): Buff {
        return GameCore.instance.getBuffById(buffId).copy(
            skill = skill,
            buffCurrentLayer = 1,
            continueCurrentTurn = 0,
            continueMaxTurn = 1,
            buffMaxLayer = 1,
            disposable = false
        )
    }


    /**
     * Returns multiply percent of the reference, e.g. multiply 150 on a reference of 200 gives
     * 300.0; gives 0.0 when the owner is not found on the field.
     */
    fun genBuffValue(field: BattleField, ownerIdentifier: RoleIdentifier, referenceIndex: String, multiply: Double, skill: Skill?) =
        field.getRole(ownerIdentifier)?.let {
            multiply * getReference(referenceIndex, field, it, skill) / 100
        } ?: 0.0


    fun getCombinedBuff(id: Int): Buff {
        // first throws NoSuchElementException when no pooled buff has this id.
        return GameCore.instance.combinedBuffPool.first { it.id == id }.copy(
            combinedId = id
        )
    }
}
