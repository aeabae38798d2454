/*
 * Resolves which roles a skill acts on from a numeric target code, and reports when it finds none.
 * getTargets first records frenzy and finds the owner's direct opponent, then branches on the
 * code. Small codes pick from the owner's team, 101 to 171 from the opposing team, and 201 to 213
 * from the whole field, while offset ranges carry a race, a property index or a buff id.
 * Single-target codes shuffle the candidates with the shared RANDOM and take the first, and
 * selectRoleByProperty picks the non-minion with the highest or lowest value of one property.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.R as AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.info.addFrenzyInfo
import com.pelsalio.core.model.info.BattleInfo
import com.pelsalio.core.model.info.BattleInfoType
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.RANDOM

/**
 * Returns the chosen roles for this skill. process is read only for code 213, and an empty result
 * also posts a no-target battle message, except when the direct opponent is missing.
 */
fun Skill.getTargets(
    targetType: Int,
    result: BattleField,
    skillOwner: Role,
    process: Skill? = null
): List<Role> {
    // Frenzy counts only for active or normal-attack skills. Its message is posted before any
    // target is resolved, so it appears even when the selection later comes back empty.
    val isFrenzy = skillOwner.isFrenzy && (triggerType == TriggerType.ACTIVE.value || isNormalAttackType())
    if (isFrenzy) {
        addFrenzyInfo(GameCore.instance, skillOwner)
    }

    // With no direct opponent the function returns at once for every code, own-team codes
    // included, and skips the no-target message below.
    val targetSide = result.getDirectPeer(skillOwner) ?: return emptyList()
    val isDivideAttack = skillOwner.isDivideAttack(this)

    // Codes 1 to 13 target the owner's team. Random-one branches shuffle and take firstOrNull, so
    // an empty candidate list gives an empty result rather than an error.
    val targets = when (targetType) {
        1 -> listOf(skillOwner)

        2 -> result.getMyTeamRoles(skillOwner)
            .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        3 -> {
            // Excludes the owner by roleIdentifier, leaving a random teammate other than the
            // caster.
            val eligible = result.getMyTeamRoles(skillOwner).filter { it.roleIdentifier != skillOwner.roleIdentifier }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        4 -> result.getMyTeamRoles(skillOwner)

        5 ->
            result.getMyTeamRoles(skillOwner).filter { it.roleIdentifier != skillOwner.roleIdentifier }

        6 -> {
            val eligible = result.getMyTeamRoles(skillOwner).filter { !it.isMinion() }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        7 -> {
            val eligible = result.getMyTeamRoles(skillOwner)
                .filter { it.roleIdentifier != skillOwner.roleIdentifier && !it.isMinion() }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        8 -> result.getMyTeamRoles(skillOwner)
            .filter { !it.isMinion() }

        9 -> {
            val eligible = result.getMyTeamRoles(skillOwner)
                .filter { !it.isMinion() }
            eligible.filter { it.roleIdentifier != skillOwner.roleIdentifier }
        }

        // Keeps only minions whose masterId equals the owner's playerId, that is, the owner's own
        // summons.
        10 -> result.getMyTeamRoles(skillOwner)
            .filter { it.isMinion() && it.masterId == skillOwner.playerId() }

        11 -> result.getMyTeamRoles(skillOwner)
            .filter { it.isMinion() && it.masterId == skillOwner.playerId() }
            .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        12 -> result.getMyTeamRoles(skillOwner)
            .filter { it.isMinion() }.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        13 -> result.getMyTeamRoles(skillOwner)
            .filter { it.isMinion() }

        in 21..30 -> {
            // The race is the offset from 20, so code 23 selects allies whose race.raceType is 3.
            val raceType = targetType - 20
            result.getMyTeamRoles(skillOwner).filter { it.race.raceType == raceType }
        }

        in 60021..60030 -> {
            // Uses the same race offset from 60020, so 60023 gives one random ally of race 3 other
            // than the owner.
            val raceType = targetType - 60020
            result.getMyTeamRoles(skillOwner)
                .filter { it.roleIdentifier != skillOwner.roleIdentifier }
                .filter { it.race.raceType == raceType }
                .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        in 31..45 -> {
            // Codes 31 to 45 map to property targets 1 to 15 on the owner's team and take the
            // highest. Codes 46 to 60 below map to the same 1 to 15 and take the lowest, so 46
            // picks the lowest value of property 1.
            selectRoleByProperty(result, result.getMyTeamRoles(skillOwner), targetType - 30, true)
        }

        in 46..60 -> {
            selectRoleByProperty(result, result.getMyTeamRoles(skillOwner), targetType - 45, false)
        }

        in 100000..199999 -> {
            // Buff codes carry the id as an offset, so 100123 selects allies whose showBothBuff
            // contains buff 123.
            val buffId = targetType - 100000
            result.getMyTeamRoles(skillOwner).filter { it.showBothBuff.any { it.id == buffId } }
        }

        101 -> {
            // Divide attack hits the whole peer team and takes precedence over frenzy. Frenzy
            // picks any role on the field, which can be on the owner's own side or the owner
            // itself.
            if (isDivideAttack) {
                result.getPeerTeamRoles(skillOwner)
            } else if (isFrenzy) {
                result.getAllRoles().shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
            } else {
                // 嘲讽的
                val tauntRole = result.getMyTeamRoles(targetSide)
                    .find { it.isTaunt && !skillOwner.isTauntImmune(this@getTargets) }
                when {
                    // The taunt check includes the owner's immunity, which does not depend on the
                    // candidate. An immune owner therefore never finds a taunt role and falls
                    // through to the direct target.
                    tauntRole != null -> listOf(tauntRole)
                    else -> {
                        // Without a taunt, a minion of the direct opponent is hit if one exists,
                        // otherwise the opponent itself.
                        val direct = result.getMinion(targetSide) ?: targetSide
                        listOf(direct)
                    }
                }
            }
        }

        102 -> result.getPeerTeamRoles(skillOwner)
            .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        103 -> {
            result.getPeerTeamRoles(skillOwner)
        }

        104 -> {
            val eligible = result.getPeerTeamRoles(skillOwner).filter { !it.isMinion() }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        105 -> result.getPeerTeamRoles(skillOwner)
            .filter { !it.isMinion() }

        106 -> {
            result.getPeerTeamRoles(skillOwner)
                .filter { it.isMinion() && it.masterId == skillOwner.playerId() }
        }

        107 -> {
            val eligible =
                result.getPeerTeamRoles(skillOwner).filter { it.isMinion() && it.masterId == skillOwner.playerId() }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        108 -> {
            val eligible = result.getPeerTeamRoles(skillOwner).filter { it.isMinion() }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        109 ->
            result.getPeerTeamRoles(skillOwner).filter { it.isMinion() }

        in 111..120 -> {
            // Peer-team race codes use offset 110, so 113 selects enemies of race 3.
            val raceType = targetType - 110
            result.getPeerTeamRoles(skillOwner).filter { it.race.raceType == raceType }
        }

        in 121..135 -> {
            // Follows the same 1 to 15 property mapping as the own-team codes, with offset 120 for
            // the highest and 135 for the lowest.
            selectRoleByProperty(result, result.getPeerTeamRoles(skillOwner), targetType - 120, true)
        }

        in 136..150 -> {
            selectRoleByProperty(result, result.getPeerTeamRoles(skillOwner), targetType - 135, false)
        }


        in 200000..299999 -> {
            // The peer buff id is the offset from 200000, so 200050 means buff 50.
            val buffId = targetType - 200000
            result.getPeerTeamRoles(skillOwner).filter { it.showBothBuff.any { it.id == buffId } }
        }

        171 -> result.getPeerTeamRoles(skillOwner).filter { role ->
            role.showBothBuff.any {
                // The range is half-open, so it matches ids 4001 through 4005, plus 9918.
                it.id in 4001..< 4006 || it.id == 9918
            }
        }


        201 -> {
            result.getAllRoles()
        }

        202 -> {
            result.getAllRoles().shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        203 -> {
            result.getAllRoles().filter { it.roleIdentifier != skillOwner.roleIdentifier }
        }

        204 -> {
            val eligible = result.getAllRoles().filter { it.roleIdentifier != skillOwner.roleIdentifier }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        205 -> result.getAllRoles().filter { !it.isMinion() }

        206 -> result.getAllRoles().filter { !it.isMinion() }
            .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()

        207 -> {
            result.getAllRoles().filter { !it.isMinion() && it.roleIdentifier != skillOwner.roleIdentifier }
        }

        208 -> {
            val eligible = result.getAllRoles()
                .filter { it.roleIdentifier != skillOwner.roleIdentifier && !it.isMinion() }
            eligible.shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        209 -> {
            result.getAllRoles().filter { it.isMinion() }
        }

        210 -> {
            result.getAllRoles().filter { it.isMinion() }
                .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        // Keeps minions whose masterId differs from the owner's playerId, that is, summons
        // belonging to anyone else. Code 212 picks one of them at random.
        211 -> {
            // master所有.
            result.getAllRoles().filter { it.isMinion() && it.masterId != skillOwner.playerId() }
        }

        212 -> {
            // master1个.
            result.getAllRoles().filter { it.isMinion() && it.masterId != skillOwner.playerId() }
                .shuffled(RANDOM).firstOrNull()?.let { listOf(it) } ?: emptyList()
        }

        213 -> {
            // Uses the attacker only when damageResult exists. A null process, a missing
            // damageResult or an attacker id that getRole does not resolve all yield an empty
            // list.
            process?.takeIf { it.damageResult != null }?.let {
                listOfNotNull(result.getRole(it.damageResult!!.attacker))
            } ?: emptyList()
        }

        else -> {
            // One random role from the whole field
            val allTargets = result.getAllRoles().shuffled(RANDOM).first()
            // Any code not matched above, such as 14 or 61, ends here with one random role from
            // the entire field, which may be the owner.
            listOf(allTargets)
        }
    }
    // Builds the message from the owner's side name, two localized strings and the skill name, and
    // tags it TriggerSkill with this skill and its owner attached.
    if (targets.isNullOrEmpty()) {
        GameCore.instance.onBattleInfo(
            BattleInfo(
                content = skillOwner.sideName + AppWrapper.getString(AppResources.string.release1) +
                        getNameInfo() + AppWrapper.getString(AppResources.string.no_target1),
                skill = this,
                doer = skillOwner,
                type = BattleInfoType.TriggerSkill
            )
        )
    }
    return targets
}

/**
 * Picks one non-minion by a numeric property, leaving out any role whose property is absent for
 * this index.
 */
private fun selectRoleByProperty(
    field: BattleField,
    roles: List<Role>,
    propertyTarget: Int,
    selectHighest: Boolean
): List<Role> {
    val roleValues = roles.filter { !it.isMinion() }
        .mapNotNull { role -> role.currentProperty.getPropertyByTargetOrNull(propertyTarget)?.let { role to it.toDouble() } }

    return when {
        // Returns empty when no non-minion has the property. On ties, maxBy and minBy keep the
        // first role in list order.
        roleValues.isEmpty() -> emptyList()
        selectHighest -> listOf(roleValues.maxBy { it.second }.first)
        else -> listOf(roleValues.minBy { it.second }.first)
    }
}
