/*
 * Keeps a role's learned skills and a separate grave list in two copy-on-write lists, and changes
 * a stored skill by swapping in a modified copy at the index found by id. Battle triggering picks
 * the non-adventure skills whose trigger type is requested and runs them in trigger-type order. A
 * skill is skipped if its trigger check fails, if the role's grave already holds it, or if it is
 * still cooling down. Each run repeats grave counting, cooldown reset, effect, optional chaining
 * and death checks. clearGrave later releases graved skills and zeroes their stored counts so
 * counting restarts.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.battle.BattleField
import com.pelsalio.core.logic.battle.skillChainHandler
import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.logic.info.addDoubleSkillInfo
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEnhancement
import com.pelsalio.core.model.skill.SkillEnhancementType
import com.pelsalio.core.model.skill.enhancement16SkillTurnLimitInc
import com.pelsalio.core.model.skill.enhancement17SkillTurnLimitDec
import com.pelsalio.core.model.skill.enhancement18SkillAllLimitInc
import com.pelsalio.core.model.skill.enhancement19SkillAllLimitDec
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isBattleSkill
import com.pelsalio.core.model.timing.Timing
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlin.math.min

class DefaultSkillMaster : SkillMaster {
    /**
     * Stored entries are replaced by copies, so a Skill held by a caller can differ from the one
     * stored here.
     */
    private val skillList = CopyOnWriteArrayList<Skill>()
    /**
     * addGraveSkill appends without a duplicate check, so the same skill can appear more than
     * once.
     */
    private val skillGraveList = CopyOnWriteArrayList<Skill>()

    /**
     * Does nothing when no stored skill has this id; otherwise only the first match is zeroed.
     */
    private fun resetGraveCount(skill: Skill) {
        val index = skillList.indexOfFirst { it.id == skill.id }
        if (index != -1) {
            val existSkill = skillList[index]
            skillList[index] = existSkill.copy(graveCount = 0)
        }
    }

    override fun addGraveSkill(skill: Skill) {
        skillGraveList.add(skill)
    }

    /**
     * The new count is computed from the passed-in skill's graveCount and written to the stored
     * copy with the same id, if there is one.
     */
    override fun checkIfAddGraveSkill(skill: Skill, skillOwner: Role): Skill {
        //计算墓碑限制，未达到限制时累加计数，否则放入墓碑
        val limitTurnInc =
            skill.allEnhancements.filter { it.enhancementId == enhancement16SkillTurnLimitInc }
                .sumOf { it.enhancementValue }
        val limitTurnDec =
            skill.allEnhancements.filter { it.enhancementId == enhancement17SkillTurnLimitDec }
                .sumOf { it.enhancementValue }
        val limitAllInc =
            skill.allEnhancements.filter { it.enhancementId == enhancement18SkillAllLimitInc }
                .sumOf { it.enhancementValue }
        val limitAllDec =
            skill.allEnhancements.filter { it.enhancementId == enhancement19SkillAllLimitDec }
                .sumOf { it.enhancementValue }

        // Enhancement sums are Doubles and are truncated by toInt. For example, grave -2 with an
        // all-limit increase of 1 gives min(-1, -3) = -3.
        val limit = when {
            // A limit of 0 falls into the else branch below, so the skill is never counted or
            // graved.
            skill.grave == 0 -> 0
            // For example, grave 2 with a turn-limit increase of 1 gives 3. Decreases can never
            // push a positive limit below 1.
            skill.grave > 0 -> max(1, skill.grave + (limitTurnInc - limitTurnDec).toInt())
            else -> min(-1, (skill.grave - limitAllInc + limitAllDec).toInt())
        }
        when (limit) {
            in -99..-1 -> {
                // With limit -3, the count goes 0 to -1 and then -1 to -2. At -2 the test -3 > -3
                // fails, so the third use graves the skill.
                if (skill.graveCount - 1 > limit) {
                    val index = skillList.indexOfFirst { it.id == skill.id }
                    if (index >= 0) {
                        val existSkill = skillList[index]
                        skillList[index] = existSkill.copy(graveCount = skill.graveCount - 1)
                    }
                } else {
                    addGraveSkill(skill)
                }
            }

            in 1..99 -> {
                // With limit 3, the count goes 0 to 1 and then 1 to 2. At 2 the test 3 < 3 fails,
                // so the third use graves the skill.
                if (skill.graveCount + 1 < limit) {
                    val index = skillList.indexOfFirst { it.id == skill.id }
                    if (index >= 0) {
                        val existSkill = skillList[index]
                        skillList[index] = existSkill.copy(graveCount = skill.graveCount + 1)
                    }
                } else {
                    addGraveSkill(skill)
                }
            }

            else -> {}
        }

        return skill.refreshSkill(skillOwner)
    }

    /**
     * mapIndexed is used only to write back each index. Every stored skill gets currentCoolDown
     * 100.
     */
    override fun clearCoolDown() {
        skillList.mapIndexed { index, skill ->
            skillList[index] = skill.copy(currentCoolDown = 100)
        }
    }

    /**
     * Positive grave values are per-turn limits, so TurnBegin releases only those. Any other
     * timing releases all graved skills. Counts are reset before removal so checkIfAddGraveSkill
     * starts again from 0.
     */
    override fun clearGrave(timing: Timing) {
        when (timing) {
            Timing.TurnBegin -> {
                skillGraveList.filter { it.grave > 0 }.forEach { resetGraveCount(it) }
                skillGraveList.removeAll { it.grave > 0 }
            }

            else -> {
                skillGraveList.forEach { resetGraveCount(it) }
                skillGraveList.clear()
            }
        }
    }

    /**
     * Appends to the existing per-game enhancements rather than replacing one of the same type.
     * Nothing happens if the id isn't stored.
     */
    override fun enhanceSkill(skill: Skill, enhancementId: SkillEnhancementType, number: Double) {
        val index = skillList.indexOfFirst { it.id == skill.id }
        if (index >= 0) {
            val existSkill = skillList[index]
            val existEnhancements = existSkill.enhancementOneGame
            val newEnhancement = SkillEnhancement(
                enhancementId = enhancementId,
                enhancementValue = number
            )
            val newEnhancements = if (existEnhancements.isEmpty()) {
                mutableListOf(newEnhancement)
            } else {
                val list = existEnhancements.toMutableList()
                list.add(newEnhancement)
                list
            }

            val newSkill = existSkill.copy(enhancementOneGame = newEnhancements)
            skillList[index] = newSkill
        }
    }

    /**
     * When the argument has a uuid, only that exact instance is removed. Otherwise every stored
     * skill sharing its id is removed.
     */
    override fun forgetSkill(skill: Skill) {
        skillList.removeAll {
            if (skill.uuid.isNotEmpty()) {
                it.uuid == skill.uuid
            } else {
                it.id == skill.id
            }
        }
    }

    /**
     * The getter returns a snapshot copy, and the setter replaces the whole content.
     */
    override var graveSkills: List<Skill>
        get() = skillGraveList.toList()
        set(skills) {
            skillGraveList.clear()
            skillGraveList.addAll(skills)
        }

    override fun getOnlyNormalSkills(): List<Skill> {
        return skillList.filter { it.isBattleSkill }
    }

    override var skills: List<Skill>
        get() = skillList.toList()
        set(skills) {
            skillList.clear()
            skillList.addAll(skills)
        }

    /**
     * Matches on mainId, not id, so any stored skill with the same mainId counts as learned.
     */
    override fun hasLearnedSkill(skill: Skill): Boolean {
        return skillList.any { it.mainId == skill.mainId }
    }

    override fun learnSkill(skill: Skill, ownerIdentifier: RoleIdentifier) {
        // No duplicate check is made, so learning the same skill twice stores it twice.
        skillList.add(skill.copy(ownerIdentifier = ownerIdentifier))
    }

    /**
     * A cooldown of -1 marks the stored copy as just used. markSkillNewTurn then raises it once
     * per turn.
     */
    override fun markReCoolDown(skill: Skill, skillOwner: Role): Skill {
        val index = skillList.indexOfFirst { it.id == skill.id }
        if (index >= 0) {
            val existSkill = skillList[index]

            val newSkill = existSkill.copy(currentCoolDown = -1)
            skillList[index] = newSkill
        }
        return skill.refreshSkill(skillOwner)
    }

    /**
     * Only skills whose real cooldown for this role is above 0 advance.
     */
    override fun markSkillNewTurn(role: Role) {
        skillList.mapIndexed { index, skill ->
            val cd = role.getRealCoolDown(skill)
            if (cd > 0) {
                skillList[index] = skill.copy(currentCoolDown = skill.currentCoolDown + 1)
            }
        }
    }

    override fun oneYearPass() {
        val list = skillList.map { it.nextYear() }
        skillList.clear()
        skillList.addAll(list)
    }

    /**
     * Rebuilds from the snapshot of skills, setting the role itself as the owner identifier of
     * each skill.
     */
    override fun replaceSkillsFromPool(role: Role) {
        val list = skills.map { it.copy(enhancementOneGame = it.enhancementOneGame, ownerIdentifier = role) }
        skillList.clear()
        skillList.addAll(list)
    }

    /**
     * Passes the two live lists themselves, not snapshots.
     */
    override fun toPersistData(): SkillData {
        return SkillData(skillList, skillGraveList)
    }

    override suspend fun triggerSkillByType(
        field: BattleField,
        types: List<Int>,
        role: Role,
        triggerFromSkill: Skill?,
        scrollTrigger: Boolean
    ) {
        // An empty types list selects no skills.
        val allTypeSkills = skillList.filter { !it.isAdventure }.filter { types.isNotEmpty() && types.any { type -> it.triggerType == type } }
        // sortedBy is stable, so skills with equal trigger types keep their stored order.
        val skills = allTypeSkills.sortedBy { it.triggerType }
        for (s in skills) {
            if (!DefaultSkillTrigger.trigger(s, field, role, triggerFromSkill)) continue
            //已经位于墓碑 无需再触发
            if (role.graveSkills.any { it.id == s.id && it.uuid == s.uuid }) continue
            //判断cd
            if (s.needCoolDown(role.getRealCoolDown(s))) continue
            // For example, skillTimes 1 gives two passes.
            val times = role.skillTimes(s).plus(1)
            var currentSkill = s

            repeat(times) {
                // Every pass, including extra ones, counts toward the grave and resets cooldown
                // before any effect runs.
                currentSkill = checkIfAddGraveSkill(currentSkill, role)
                currentSkill = markReCoolDown(currentSkill, role)
                //如果是加成方式让技能触发增加
                if (it > 0) addDoubleSkillInfo(GameCore.instance, role)
                // Extra passes apply the effect only when canDoubleSkill accepts the trigger type.
                if (it == 0 || canDoubleSkill(currentSkill.triggerType)) {
                    currentSkill = currentSkill.doEffect(field, role, triggerFromSkill)
                }
                field.checkDeathProcess()
                if (field.gameFinished()) {
                    // Returning stops the whole call, so any remaining skills in the sorted list
                    // are not triggered.
                    return
                }
                if (scrollTrigger) {
                    // Chained skills run only for scroll triggers.
                    skillChainHandler(currentSkill, field)
                }
                // Checked again because chained effects can cause deaths or end the game.
                field.checkDeathProcess()
                if (field.gameFinished()) {
                    return
                }
            }
        }
    }
}
