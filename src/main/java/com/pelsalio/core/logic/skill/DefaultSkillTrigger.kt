/*
 * Decides whether a skill fires at a given moment of a battle. trigger first applies fixed gates:
 * a direct peer must exist, active skills need the owner's turn, a chance roll must pass, and two
 * special modes can skip the rest. It then evaluates every entry of the skill's activeCondition
 * list against the owner, its direct peer, the BattleField history and the event described by
 * triggerUsing, and combines the per-condition results with either all or any. Every path that
 * returns true ends in checkSkillAvailable, which asks the owner's status whether that kind of
 * skill and its element may be used now. canDoubleSkill is a separate test on a trigger type
 * value.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.chance

/**
 * True only for the ACTIVE and NORMAL_ATTACK trigger type values; every other value, TRIGGER
 * included, gives false.
 */
fun canDoubleSkill(triggerType: Int): Boolean =
    triggerType == TriggerType.ACTIVE.value || triggerType == TriggerType.NORMAL_ATTACK.value

/**
 * Holds no fields of its own and reads GameCore.instance.debugConfig on every call, so a change to
 * easySkill takes effect on the next trigger call.
 */
object DefaultSkillTrigger {

    /**
     * Final status gate for every successful path of trigger. A false result is returned untouched
     * without asking the owner anything. Otherwise the owner is asked according to trigger type,
     * and the element is checked only if that passes. Trigger types other than the three listed
     * skip the status query but still face the element check.
     */
    private fun checkSkillAvailable(skill: Skill, skillOwner: Role, result: Boolean): Boolean {
        var res = result
        if (res) {
            if (skill.triggerType == TriggerType.ACTIVE.value) {
                res = skillOwner.checkStatusCanActiveSkill(true)
            } else if (skill.triggerType == TriggerType.TRIGGER.value) {
                res = skillOwner.checkStatusCanTriggerSkill(true)
            } else if (skill.triggerType == TriggerType.NORMAL_ATTACK.value) {
                res = skillOwner.checkStatusCanNormalAttack(true)
            }
            if (res) {
                // Reached only when the trigger-type check passed, so a role blocked by status
                // never gets the element query.
                res = skillOwner.checkCanElementSkill(skill.elementType, true)
            }
        }
        return res
    }

    /**
     * Returns true when the skill should fire. triggerUsing is the skill or event that prompted
     * this check and may be null; conditions that test it for null then evaluate false.
     */
    fun trigger(
        skill: Skill,
        field: BattleField,
        skillOwner: Role,
        triggerUsing: Skill?
    ): Boolean {
        // Holds one entry per activeCondition element in list order, already negated for negative
        // ids.
        val conditionResultList: MutableList<Boolean> = ArrayList<Boolean>()
        // Without a direct peer the skill never fires, even when it has no conditions; condition
        // 2, the 201..299 range and the property comparisons read this role.
        val otherRole: Role = field.getDirectPeer(skillOwner) ?: return false
        // Compares the player ids of the event's owner and the skill owner; the conditions use
        // this to mean that the event came from the owner itself.
        val sameOwner = triggerUsing?.ownerIdentifier?.playerId() == skillOwner.roleIdentifier.playerId()
        // Compares which side the event's owner and the skill owner are on; the enemy-side
        // conditions use !isSameSide and still check triggerUsing on their own.
        val isSameSide = triggerUsing?.ownerIdentifier?.isPlayerSide() == skillOwner.roleIdentifier.isPlayerSide()
        val isOnesTurn = field.isOnesTurn(skillOwner)
        // Active skills are only used in the owner's own turn, and this check comes before the
        // chance roll.
        if (skill.triggerType == TriggerType.ACTIVE.value && !isOnesTurn) {
            return false
        }
        // The roll uses the rate that the owner adjusts for this skill and trigger type; the
        // easySkill debug flag lets a failed roll through. It runs before any condition, so a
        // failed roll skips condition evaluation entirely.
        if (!chance(skillOwner.getChance(skill, skill.triggerType, skill.rate)) && !GameCore.instance.debugConfig.easySkill) {
            return false
        }
        // Special mode 12 ignores activeCondition entirely and needs only the status gate.
        if (skill.special == 12) {
            return checkSkillAvailable(skill, skillOwner, true)
        }
        // Special mode 13 skips the conditions until specialInitialEffected becomes true; after
        // that it evaluates them and combines the results with any.
        if (skill.special == 13 && !skill.specialInitialEffected) {
            return checkSkillAvailable(skill, skillOwner, true)
        }
        // Reused: it holds the per-condition result inside the loop and the combined result after
        // it.
        var conditionResult: Boolean
        // A negative condition id negates the result of the matching positive condition.
        for (index in skill.activeCondition.withIndex()) {
            // The branch is chosen by absolute value, so ids -1 and 1 share a branch.
            // activeConditionNum supplies the parameter at the same position, so any branch that
            // reads it needs an entry there.
            val condId = Math.abs(index.value)
            conditionResult = when (condId) {
                1 -> {
                    // Owner at or below a percentage of its default HP. Example: default hp 1000
                    // and parameter 30 give 1000*30/100 = 300, so the condition is met once
                    // current hp is 300 or less. Under easySkill the threshold is default minus 1,
                    // so any lost HP counts. A dead owner never qualifies.
                    val targetHp = if (GameCore.instance.debugConfig.easySkill) {
                        skillOwner.defaultProperty.hp - 1
                    } else {
                        skillOwner.defaultProperty.hp * skill.activeConditionNum[index.index] / 100
                    }
                    !skillOwner.isDeath && skillOwner.currentProperty.hp <= targetHp
                }
                2 -> {
                    // The same HP-percentage test, applied to the direct peer instead of the
                    // owner.
                    val targetHp = if (GameCore.instance.debugConfig.easySkill) {
                        otherRole.defaultProperty.hp - 1
                    } else {
                        otherRole.defaultProperty.hp * skill.activeConditionNum[index.index] / 100
                    }
                    !otherRole.isDeath && otherRole.currentProperty.hp <= targetHp
                }
                3 -> {
                    // Met when one hit on the owner was large. The last entry of the field's
                    // wounded results for the owner must have final damage of at least the given
                    // percentage of the owner's default HP. Example: default hp 2000 and parameter
                    // 25 give 500, which a last hit of 600 meets. The event itself must be a
                    // wounded event.
                    if (triggerUsing != null && triggerUsing.isWounded()) {
                        val woundedResult = field.getWoundedResults(skillOwner).lastOrNull()
                        if (woundedResult != null) {
                            val targetHp = if (GameCore.instance.debugConfig.easySkill) {
                                skillOwner.defaultProperty.hp - 1
                            } else {
                                skillOwner.defaultProperty.hp * skill.activeConditionNum[index.index] / 100
                            }
                            !skillOwner.isDeath && woundedResult.damageValue.finalDamage >= targetHp
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                4 -> {
                    // Compares the event's own damageResult against the owner's percentage
                    // threshold, not the field history. A missing damageResult counts as 0 damage,
                    // and the event must come from the other side.
                    if (triggerUsing != null && triggerUsing.isWounded() && !isSameSide) {
                        val targetHp = if (GameCore.instance.debugConfig.easySkill) {
                            skillOwner.defaultProperty.hp - 1
                        } else {
                            skillOwner.defaultProperty.hp * skill.activeConditionNum[index.index] / 100
                        }
                        (triggerUsing.damageResult?.damageValue?.finalDamage ?: 0) >= targetHp
                    } else {
                        false
                    }
                }
                11 -> {
                    // The owner carries a buff in showBothBuff whose id equals the parameter;
                    // layers are not checked here, unlike in 101..199.
                    skillOwner.showBothBuff.firstOrNull() {
                        it.id == skill.activeConditionNum[index.index]
                    } != null
                }
                12 -> {
                    // Any role on the peer team carries a buff with the parameter id; an empty
                    // team gives false.
                    val ret = field.getPeerTeamRoles(skillOwner).any {
                        it.showBothBuff.any { buff ->
                            buff.id == skill.activeConditionNum[index.index]
                        }
                    }
                    ret
                }
                13 -> {
                    // Any role on the owner's team has at least one bad buff; the parameter is not
                    // read.
                    field.getMyTeamRoles(skillOwner).any { it -> it.showBadBuff.isNotEmpty() }
                }
                21 -> {
                    // 21 and 22 fire at the owner's own turn begin: 21 only on turn n exactly, 22
                    // on turn n and every later turn.
                    triggerUsing != null && triggerUsing.isTurnBegin() && sameOwner && field.turn == skill.activeConditionNum[index.index]
                }
                22 -> {
                    triggerUsing != null && triggerUsing.isTurnBegin() && sameOwner && field.turn >= skill.activeConditionNum[index.index]
                }
                23 -> {
                    // Fires on turns 1, n+1, 2n+1 and so on; with n 3 that is turns 1, 4 and 7. A
                    // parameter of 1 can never satisfy the modulo test, so it is handled
                    // separately and makes every turn begin qualify.
                    triggerUsing != null && triggerUsing.isTurnBegin() && sameOwner && (
                            skill.activeConditionNum[index.index] == 1
                                    || field.turn % skill.activeConditionNum[index.index] == 1
                            )
                }
                24 -> {
                    // Fires on every multiple of n; with n 3 that is turns 3, 6 and 9. For n 1
                    // every turn qualifies.
                    triggerUsing != null && triggerUsing.isTurnBegin() && sameOwner && (
                            (skill.activeConditionNum[index.index] == 1 && field.turn >= skill.activeConditionNum[index.index])
                                    || field.turn % skill.activeConditionNum[index.index] == 0
                            )
                }
                25 -> {
                    // 25 and 26 repeat the 23 and 24 turn cycles without requiring a turn-begin
                    // event, only that the event's owner is the skill owner.
                    sameOwner && (skill.activeConditionNum[index.index] == 1 || field.turn % skill.activeConditionNum[index.index] == 1)
                }
                26 -> {
                    sameOwner && ((skill.activeConditionNum[index.index] == 1 && field.turn >= skill.activeConditionNum[index.index])
                            || field.turn % skill.activeConditionNum[index.index] == 0)
                }
                27 -> {
                    // 27 to 30 mirror 21 to 24 but are tested on the owner's turn end.
                    triggerUsing != null && triggerUsing.isTurnEnd() && sameOwner && field.turn == skill.activeConditionNum[index.index]
                }
                28 -> {
                    triggerUsing != null && triggerUsing.isTurnEnd() && sameOwner && field.turn >= skill.activeConditionNum[index.index]
                }
                29 -> {
                    triggerUsing != null && triggerUsing.isTurnEnd() && sameOwner &&
                            (skill.activeConditionNum[index.index] == 1 || field.turn % skill.activeConditionNum[index.index] == 1)
                }
                30 -> {
                    triggerUsing != null && triggerUsing.isTurnEnd() && sameOwner &&
                            ((skill.activeConditionNum[index.index] == 1 && field.turn >= skill.activeConditionNum[index.index]) || field.turn % skill.activeConditionNum[index.index] == 0)
                }
                31 -> {
                    // 31 reacts to a turn begin on the other side, 32 to one by a teammate with a
                    // different player id.
                    triggerUsing != null && triggerUsing.isTurnBegin() && !isSameSide
                }
                32 -> {
                    triggerUsing != null && triggerUsing.isTurnBegin() && isSameSide && !sameOwner
                }
                41 -> {
                    // 41 to 44 react to a death event: by the owner, by the other side, by a
                    // teammate, or by anyone.
                    triggerUsing != null && triggerUsing.isDeath() && sameOwner
                }
                42 -> {
                    triggerUsing != null && triggerUsing.isDeath() && !isSameSide
                }
                43 -> {
                    triggerUsing != null && triggerUsing.isDeath() && isSameSide && !sameOwner
                }
                44 -> {
                    triggerUsing != null && triggerUsing.isDeath()
                }
                45 -> {
                    // Needs a death event and every peer-team role dead; an empty peer team also
                    // counts as all dead.
                    triggerUsing != null && triggerUsing.isDeath() && field.getPeerTeamRoles(skillOwner).let {
                        it.all { r ->
                            r.isDeath
                        }
                    }
                }
                46 -> {
                    // 46 to 48 limit death events to minions and need triggerUsing.ownerIdentifier
                    // to be set, since the !! throws when it is null.
                    triggerUsing != null && triggerUsing.isDeath() && !isSameSide && triggerUsing.ownerIdentifier!!.isMinion()
                }
                47 -> {
                    triggerUsing != null && triggerUsing.isDeath() && isSameSide && triggerUsing.ownerIdentifier!!.isMinion()
                }
                48 -> {
                    triggerUsing != null && triggerUsing.isDeath() && triggerUsing.ownerIdentifier!!.isMinion()
                }
                51 -> {
                    // 51 to 53 need a dodged damage result on the event, split by who owned the
                    // event: the owner, the other side or a teammate. A missing damageResult gives
                    // false.
                    sameOwner && triggerUsing?.damageResult?.damageStatus?.isDodge == true
                }
                52 -> {
                    !isSameSide && triggerUsing?.damageResult?.damageStatus?.isDodge == true
                }
                53 -> {
                    isSameSide && !sameOwner && triggerUsing?.damageResult?.damageStatus?.isDodge == true
                }
                54 -> {
                    // 54 to 56 test for a fatal hit, with the same owner, other side and teammate
                    // split.
                    sameOwner && triggerUsing?.damageResult?.damageStatus?.isFatal == true && triggerUsing?.ownerIdentifier?.isPlayerSide() == skillOwner.roleIdentifier.isPlayerSide()
                }
                55 -> {
                    !isSameSide && triggerUsing?.damageResult?.damageStatus?.isFatal == true && triggerUsing?.ownerIdentifier?.isPlayerSide() != skillOwner.roleIdentifier.isPlayerSide()
                }
                56 -> {
                    isSameSide && !sameOwner && triggerUsing?.damageResult?.damageStatus?.isFatal == true && triggerUsing?.ownerIdentifier?.isPlayerSide() == skillOwner.roleIdentifier.isPlayerSide()
                }
                57 -> {
                    // 57 to 59 react to a healing event, split the same three ways; 60 to 62 also
                    // need the heal result to be marked as blood sucking.
                    triggerUsing != null && triggerUsing.isHealing() && sameOwner
                }
                58 -> {
                    triggerUsing != null && triggerUsing.isHealing() && !isSameSide
                }
                59 -> {
                    triggerUsing != null && triggerUsing.isHealing() && isSameSide && !sameOwner
                }
                60 -> {
                    sameOwner && triggerUsing?.healResult?.healStatus?.isSuckBlood == true
                }
                61 -> {
                    !isSameSide && triggerUsing?.healResult?.healStatus?.isSuckBlood == true
                }
                62 -> {
                    isSameSide && !sameOwner && triggerUsing?.healResult?.healStatus?.isSuckBlood == true
                }
                63 -> {
                    // 63 to 68 react to gaining a buff or a debuff, split three ways; 69 to 71
                    // also require the debuff's buffInfo to be a control effect, and a missing
                    // buffInfo gives false.
                    triggerUsing != null && triggerUsing.isGettingBuff() && sameOwner
                }
                64 -> {
                    triggerUsing != null && triggerUsing.isGettingBuff() && !isSameSide
                }
                65 -> {
                    triggerUsing != null && triggerUsing.isGettingBuff() && isSameSide && !sameOwner
                }
                66 -> {
                    triggerUsing != null && triggerUsing.isGettingDebuff() && sameOwner
                }
                67 -> {
                    triggerUsing != null && triggerUsing.isGettingDebuff() && !isSameSide
                }
                68 -> {
                    triggerUsing != null && triggerUsing.isGettingDebuff() && isSameSide && !sameOwner
                }
                69 -> {
                    sameOwner && triggerUsing != null && triggerUsing.isGettingDebuff() && (triggerUsing.buffInfo?.isControl() == true)
                }
                70 -> {
                    !isSameSide && triggerUsing != null && triggerUsing.isGettingDebuff() && (triggerUsing.buffInfo?.isControl() == true)
                }
                71 -> {
                    isSameSide && !sameOwner && triggerUsing != null && triggerUsing.isGettingDebuff() && (triggerUsing.buffInfo?.isControl() == true)
                }
                72 -> {
                    // 72 to 75 react to dispel events aimed at enemies or at oneself, done by the
                    // owner or by the other side.
                    triggerUsing != null && triggerUsing.isDispelEnemy() && sameOwner
                }
                73 -> {
                    triggerUsing != null && triggerUsing.isDispelEnemy() && !isSameSide
                }
                74 -> {
                    triggerUsing != null && triggerUsing.isDispelMyself() && sameOwner
                }
                75 -> {
                    triggerUsing != null && triggerUsing.isDispelMyself() && !isSameSide
                }
                76 -> {
                    // 76 is self harm by the owner, 77 a wounded event of a teammate, and 78 to 80
                    // a minion summon split three ways.
                    triggerUsing != null && triggerUsing.isSelfHarm() && sameOwner
                }
                77 -> {
                    triggerUsing != null && triggerUsing.isWounded() && isSameSide && !sameOwner
                }
                78 -> {
                    triggerUsing != null && triggerUsing.isSummonMinion() && sameOwner
                }
                79 -> {
                    triggerUsing != null && triggerUsing.isSummonMinion() && !isSameSide
                }
                80 -> {
                    triggerUsing != null && triggerUsing.isSummonMinion() && isSameSide && !sameOwner
                }
                in 101..199 -> {
                    // The owner's buff with the parameter id must have at least (id minus 100)
                    // layers. Example: id 103 with parameter 5005 needs buff 5005 at 3 or more
                    // layers. The layer count comes from the absolute id, so a negative id asks
                    // for fewer than that many layers.
                    val buff = skillOwner.showBothBuff.firstOrNull() {
                        it.id == skill.activeConditionNum[index.index]
                    }
                    buff != null && buff.buffCurrentLayer.toInt() >= Math.abs(index.value) - 100
                }
                in 201..299 -> {
                    // The same layer test on the direct peer, with the count taken as id minus
                    // 200.
                    val buff = otherRole.showBothBuff.firstOrNull() {
                        it.id == skill.activeConditionNum[index.index]
                    }
                    buff != null && buff.buffCurrentLayer.toInt() >= Math.abs(index.value) - 200
                }
                301 -> {
                    // The owner has just used the skill whose mainId equals the parameter.
                    triggerUsing != null && triggerUsing.isCastSkill() && sameOwner && triggerUsing.mainId == skill.activeConditionNum[index.index]
                }
                302 -> {
                    // The owner has just used a skill, and the field records at least n skills
                    // used by the owner in total.
                    sameOwner && triggerUsing != null && triggerUsing.isCastSkill() && field.getCastSkills(
                        skillOwner
                    ).size >= skill.activeConditionNum[index.index]
                }
                in 303..306 -> {
                    // Narrows 302 to one trigger type, id minus 302. Id 304 counts only skills of
                    // type 2 and needs the current skill to be of that type too.
                    triggerUsing != null && sameOwner && triggerUsing.isCastSkill() && triggerUsing.triggerType == index.value - 302 && (field.getCastSkills(
                        skillOwner
                    ).filter { it.triggerType == index.value - 302 }).size >= skill.activeConditionNum[index.index]
                }
                in 311..320 -> {
                    // Element variant: id 313 means element 3, and both the current skill and the
                    // counted skills must have that element.
                    val elementType = index.value - 310
                    triggerUsing != null && sameOwner && triggerUsing.isCastSkill() && triggerUsing.elementType == elementType && (field.getCastSkills(
                        skillOwner
                    ).filter { it.elementType == elementType }).size >= skill.activeConditionNum[index.index]
                }
                351 -> {
                    // Any event from the other side whose mainId equals the parameter; it does not
                    // require a cast event.
                    !isSameSide && triggerUsing != null && triggerUsing.mainId == skill.activeConditionNum[index.index]
                }
                352 -> {
                    // Counts the skills used across the whole peer team, summed per role, against
                    // the parameter.
                    !isSameSide && triggerUsing != null && triggerUsing.isCastSkill() && field.getPeerTeamRoles(
                        skillOwner
                    ).sumOf {
                        field.getCastSkills(it).size
                    } >= skill.activeConditionNum[index.index]
                }
                in 353..356 -> {
                    // Ids 353 to 356 map to trigger types 1 to 4, and only peer skills of that
                    // type are counted.
                    val triggerType = index.value - 352
                    !isSameSide && triggerUsing != null && triggerUsing.isCastSkill() && triggerUsing.triggerType == triggerType && field.getPeerTeamRoles(
                        skillOwner
                    ).sumOf {
                        field.getCastSkills(it).count { skill -> skill.triggerType == triggerType }
                    } >= skill.activeConditionNum[index.index]
                }
                in 361..370 -> {
                    // Ids 361 to 370 map to elements 1 to 10 for the peer-team count.
                    val elementType = index.value - 360
                    !isSameSide && triggerUsing != null && triggerUsing.isCastSkill() && triggerUsing.elementType == elementType && field.getPeerTeamRoles(
                        skillOwner
                    ).sumOf {
                        field.getCastSkills(it).count { skill -> skill.elementType == elementType }
                    } >= skill.activeConditionNum[index.index]
                }
                402 -> {
                    // The 4xx ids repeat the 3xx ones but fire on every n-th skill rather than
                    // from the n-th on. With n 3, counts of 3, 6 and 9 qualify and a count of 4
                    // does not.
                    sameOwner && triggerUsing != null && triggerUsing.isCastSkill() && field.getCastSkills(
                        skillOwner
                    ).size % skill.activeConditionNum[index.index] == 0
                }
                in 403..406 -> {
                    // The trigger type is id minus 402, so 405 means type 3.
                    triggerUsing != null && sameOwner && triggerUsing.isCastSkill() && triggerUsing.triggerType == index.value - 402 && (field.getCastSkills(
                        skillOwner
                    ).filter { it.triggerType == index.value - 402 }).size % skill.activeConditionNum[index.index] == 0
                }
                in 411..420 -> {
                    // The element is id minus 410, so 412 means element 2.
                    val elementType = index.value - 410
                    triggerUsing != null && sameOwner && triggerUsing.isCastSkill() && triggerUsing.elementType == elementType && (field.getCastSkills(
                        skillOwner
                    ).filter { it.elementType == elementType }).size % skill.activeConditionNum[index.index] == 0
                }
                451 -> {
                    // A mainId match on an event from the other side, the same test as 351.
                    !isSameSide && triggerUsing != null && triggerUsing.mainId == skill.activeConditionNum[index.index]
                }
                452 -> {
                    // The total number of skills used by the peer team must be divisible by n.
                    !isSameSide && triggerUsing != null && triggerUsing.isCastSkill() && field.getPeerTeamRoles(
                        skillOwner
                    ).sumOf {
                        field.getCastSkills(it).size
                    } % skill.activeConditionNum[index.index] == 0
                }
                in 453..456 -> {
                    // Ids 453 to 456 map to trigger types 1 to 4.
                    val triggerType = index.value - 452
                    !isSameSide && triggerUsing != null && triggerUsing.isCastSkill() && triggerUsing.triggerType == triggerType && field.getPeerTeamRoles(
                        skillOwner
                    ).sumOf {
                        field.getCastSkills(it).count { skill -> skill.triggerType == triggerType }
                    } % skill.activeConditionNum[index.index] == 0
                }
                in 461..470 -> {
                    // Ids 461 to 470 map to elements 1 to 10.
                    val elementType = index.value - 460
                    !isSameSide && triggerUsing != null && triggerUsing.isCastSkill() && triggerUsing.elementType == elementType && field.getPeerTeamRoles(
                        skillOwner
                    ).sumOf {
                        field.getCastSkills(it).count { skill -> skill.elementType == elementType }
                    } % skill.activeConditionNum[index.index] == 0
                }
                601 -> {
                    // Counts the owner's damage results with positive final damage. The current
                    // event must be a positive damage cast by the owner, and the count must reach
                    // n: with n 5 the condition holds from the fifth such hit on.
                    val dmgCount = field.getDamageResults(skillOwner).filter { it.damageValue.finalDamage > 0 }.size
                    triggerUsing != null && triggerUsing.isCastDamage() && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount >= skill.activeConditionNum[index.index])
                }
                in 611..620 -> {
                    // Limits both the count and the current hit to damage type id minus 610. A
                    // missing damageResult maps to type 0, which no id in this range produces.
                    val targetType = index.value - 610
                    val dmgCount = field.getDamageResults(skillOwner).filter {
                        it.damageValue.finalDamage > 0 && it.type.value == targetType
                    }.size
                    triggerUsing != null && triggerUsing.isCastDamage() && (triggerUsing.damageResult?.type?.value
                        ?: 0) == targetType && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount >= skill.activeConditionNum[index.index])
                }
                651 -> {
                    // The same counting over hits the owner received, requiring a wounded event
                    // with positive damage.
                    val dmgCount = field.getWoundedResults(skillOwner)
                        .filter { it.damageValue.finalDamage > 0 }.size
                    triggerUsing != null && triggerUsing.isWounded() && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount >= skill.activeConditionNum[index.index])
                }
                in 661..670 -> {
                    // The received-hit count limited to damage type id minus 660.
                    val targetType = index.value - 660
                    val dmgCount = field.getWoundedResults(skillOwner).filter {
                        it.damageValue.finalDamage > 0 && it.type.value == targetType
                    }.size
                    triggerUsing != null && triggerUsing.isWounded() && (triggerUsing.damageResult?.type?.value
                        ?: 0) == targetType && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount >= skill.activeConditionNum[index.index])
                }
                501 -> {
                    // The 5xx ids use divisibility: with n 4 the fourth and eighth positive hits
                    // qualify. dmgCount > 0 keeps an empty history from matching, since 0 is
                    // divisible by any n.
                    val dmgCount = field.getDamageResults(skillOwner)
                        .filter { it.damageValue.finalDamage > 0 }.size
                    triggerUsing != null && triggerUsing.isCastDamage() && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount % skill.activeConditionNum[index.index] == 0)
                }
                in 511..520 -> {
                    // The divisible count limited to damage type id minus 510.
                    val targetType = index.value - 510
                    val dmgCount = field.getDamageResults(skillOwner).filter {
                        it.damageValue.finalDamage > 0 && it.type.value == targetType
                    }.size
                    triggerUsing != null && triggerUsing.isCastDamage() && (triggerUsing.damageResult?.type?.value
                        ?: 0) == targetType && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount % skill.activeConditionNum[index.index] == 0)
                }
                551 -> {
                    // Every n-th received hit with positive damage.
                    val dmgCount = field.getWoundedResults(skillOwner)
                        .filter { it.damageValue.finalDamage > 0 }.size
                    triggerUsing != null && triggerUsing.isWounded() && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount % skill.activeConditionNum[index.index] == 0)
                }
                in 561..570 -> {
                    // Every n-th received hit of damage type id minus 560.
                    val targetType = index.value - 560
                    val dmgCount = field.getWoundedResults(skillOwner).filter {
                        it.damageValue.finalDamage > 0 && it.type.value == targetType
                    }.size
                    triggerUsing != null && triggerUsing.isWounded() && (triggerUsing.damageResult?.type?.value
                        ?: 0) == targetType && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner &&
                            (dmgCount > 0 && dmgCount % skill.activeConditionNum[index.index] == 0)
                }
                in 701..710 -> {
                    // The owner's race type must equal the absolute id minus 700.
                    skillOwner.race.raceType == Math.abs(index.value) - 700
                }
                in 711..720 -> {
                    // Any peer-team role whose race type equals id minus 710; an empty team gives
                    // false.
                    val list = field.getPeerTeamRoles(skillOwner)
                    if (list.isEmpty()) {
                        false
                    } else {
                        list.any {
                            it.race.raceType == Math.abs(index.value) - 710
                        }
                    }
                }
                in 731..740 -> {
                    // Only teammates with a different playerId are checked, so the owner's own
                    // roles are left out.
                    val list = field.getMyTeamRoles(skillOwner).filter {
                        it.playerId() != skillOwner.playerId()
                    }
                    if (list.isEmpty()) {
                        false
                    } else {
                        list.any {
                            it.race.raceType == Math.abs(index.value) - 730
                        }
                    }
                }
                801 -> {
                    // The sign of the parameter picks the comparison: 3 means more than 3 team
                    // roles, and -2 means at most 2.
                    if (skill.activeConditionNum[index.index] > 0) {
                        field.getMyTeamRoles(skillOwner).size > skill.activeConditionNum[index.index]
                    } else {
                        field.getMyTeamRoles(skillOwner).size <= -skill.activeConditionNum[index.index]
                    }
                }
                802 -> {
                    // 802 to 809 all use strictly greater than: on the peer team, on all roles,
                    // and then on non-minions and minions per group.
                    field.getPeerTeamRoles(skillOwner).size > skill.activeConditionNum[index.index]
                }
                803 -> {
                    field.getAllRoles().size > skill.activeConditionNum[index.index]
                }
                804 -> {
                    field.getMyTeamRoles(skillOwner).filter { !it.isMinion() }.size > skill.activeConditionNum[index.index]
                }
                805 -> {
                    field.getPeerTeamRoles(skillOwner).filter { !it.isMinion() }.size > skill.activeConditionNum[index.index]
                }
                806 -> {
                    field.getAllRoles().filter { !it.isMinion() }.size > skill.activeConditionNum[index.index]
                }
                807 -> {
                    field.getMyTeamRoles(skillOwner).filter { it.isMinion() }.size > skill.activeConditionNum[index.index]
                }
                808 -> {
                    field.getPeerTeamRoles(skillOwner).filter { it.isMinion() }.size > skill.activeConditionNum[index.index]
                }
                809 -> {
                    field.getAllRoles().filter { it.isMinion() }.size > skill.activeConditionNum[index.index]
                }
                in 900..910 -> {
                    // The environment id must equal id minus 900, so 900 itself matches
                    // environment 0.
                    field.environment.id == Math.abs(index.value) - 900
                }
                in 1001..1012 -> {
                    // Compares one current property, selected by id minus 1000, between the owner
                    // and the direct peer. A positive id needs the owner strictly higher. A
                    // negative id computes >= and is then negated, so -1003 means the owner's
                    // property 3 is strictly lower.
                    val propertyType = Math.abs(index.value) - 1000
                    val selfProperty = skillOwner.currentProperty.getPropertyByTarget(propertyType)
                    val peerProperty = otherRole.currentProperty.getPropertyByTarget(propertyType)
                    if (index.value >= 0) {
                        selfProperty > peerProperty
                    } else {
                        selfProperty >= peerProperty
                    }
                }
                in 1101..1112 -> {
                    // The same comparison on originProperty, with the property selected by id
                    // minus 1100.
                    val propertyType = Math.abs(index.value) - 1100
                    val selfProperty = skillOwner.originProperty.getPropertyByTarget(propertyType)
                    val peerProperty = otherRole.originProperty.getPropertyByTarget(propertyType)
                    if (index.value >= 0) {
                        selfProperty > peerProperty
                    } else {
                        selfProperty >= peerProperty
                    }
                }
                in 2001..2010 -> {
                    // Counts the owner's positive hits on victims of race id minus 2000, looked up
                    // through field.getRole. The current hit must also land on that race, and the
                    // count must reach n. A victim that getRole does not find gives a null race
                    // and does not match.
                    val targetRaceType = Math.abs(index.value) - 2000
                    val victimRaceType = triggerUsing?.damageResult?.victim?.let {
                        field.getRole(it)?.race?.raceType
                    }
                    val dmgCount = field.getDamageResults(skillOwner).filter { it.damageValue.finalDamage > 0 }
                        .count { field.getRole(it.victim)?.race?.raceType == targetRaceType }
                    triggerUsing != null && triggerUsing.isCastDamage() && (triggerUsing.damageResult?.damageValue?.finalDamage
                        ?: 0) > 0 && sameOwner && victimRaceType == targetRaceType &&
                            (dmgCount > 0 && dmgCount >= skill.activeConditionNum[index.index])
                }
                else -> true
            }
            // Ids with no branch evaluate true before negation, so an unknown negative id always
            // ends up false.
            if (index.value < 0) {
                conditionResultList.add(!conditionResult)
            } else {
                conditionResultList.add(conditionResult)
            }
        }
        // Special modes 11 and 13 always use any; otherwise conditionLogic 1 means all, and any
        // other value means any. With an empty condition list, all gives true and any gives false,
        // so a skill without conditions fires only under conditionLogic 1.
        conditionResult = if (skill.special == 11 || skill.special == 13) {
            conditionResultList.any { it == true }
        } else {
            if (skill.conditionLogic == 1) {
                conditionResultList.all { it == true }
            } else {
                conditionResultList.any { it == true }
            }
        }
        // The status gate runs last, so a skill whose conditions all pass can still be blocked by
        // the owner's status or element.
        return checkSkillAvailable(skill, skillOwner, conditionResult)
    }


}
