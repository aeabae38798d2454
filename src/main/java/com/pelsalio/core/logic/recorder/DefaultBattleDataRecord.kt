/*
 * Keeps per-player battle logs in hash maps keyed by roleIdentifier.playerId(): cast skills,
 * damage dealt, damage taken and heal results as growing lists, plus one heal amount per player.
 * Each save appends to that player's list and creates the list on first use. The BySide queries
 * gather entries from every key whose RoleIdentifier.isPlayerSide result matches the caller's
 * side, so they include the caller's own records.
 */
package com.pelsalio.core.logic.recorder

import com.pelsalio.core.logic.identifier.RoleIdentifier
import com.pelsalio.core.model.damage.DamageResult
import com.pelsalio.core.model.heal.HealResult
import com.pelsalio.core.model.skill.Skill

/**
 * 默认的战斗记录器
 * 记录了各种战斗结果
 */
class DefaultBattleDataRecord : GameDataRecorder {

    /**
     * Lists grow in call order, so a skill cast twice appears twice.
     */
    private val castSkillCountMap = HashMap<String, MutableList<Skill>>() // 释放技能记录

    private val damageResults = HashMap<String, MutableList<DamageResult>>() // 伤害结果

    private val woundedResults = HashMap<String, MutableList<DamageResult>>() // 受到伤害结果

    private val healResults = HashMap<String, MutableList<HealResult>>() // 治疗结果

    /**
     * Holds one number per player, because saveHealValue replaces the previous value instead of
     * adding to it.
     */
    private val healValueMap = HashMap<String, Int>() // 治疗量

    /**
     * The first save for a player stores a new one-element list; later saves append to that same
     * list, which is then put back under the same key.
     */
    override fun saveCastSkills(roleIdentifier: RoleIdentifier, skill: Skill) {
        val skillCountList = castSkillCountMap[roleIdentifier.playerId()]
        if (skillCountList == null) {
            castSkillCountMap[roleIdentifier.playerId()] = mutableListOf(skill)
        } else {
            skillCountList.add(skill)
            castSkillCountMap[roleIdentifier.playerId()] = skillCountList
        }
    }

    override fun saveDamageResult(roleIdentifier: RoleIdentifier, damageResult: DamageResult) {
        val damageList = damageResults[roleIdentifier.playerId()]
        if (damageList == null) {
            damageResults[roleIdentifier.playerId()] = mutableListOf(damageResult)
        } else {
            damageList.add(damageResult)
            damageResults[roleIdentifier.playerId()] = damageList
        }
    }

    override fun saveWoundedResult(roleIdentifier: RoleIdentifier, damageResult: DamageResult) {
        val damageList = woundedResults[roleIdentifier.playerId()]
        if (damageList == null) {
            woundedResults[roleIdentifier.playerId()] = mutableListOf(damageResult)
        } else {
            damageList.add(damageResult)
            woundedResults[roleIdentifier.playerId()] = damageList
        }
    }

    /**
     * The existing list is appended in place and not put back, which has the same effect because
     * the map already holds that list object.
     */
    override fun saveHealResult(roleIdentifier: RoleIdentifier, healResult: HealResult) {
        val healList = healResults[roleIdentifier.playerId()]
        if (healList == null) {
            healResults[roleIdentifier.playerId()] = mutableListOf(healResult)
        } else {
            healList.add(healResult)
        }
    }

    override fun saveHealValue(roleIdentifier: RoleIdentifier, healValue: Int) {
        healValueMap[roleIdentifier.playerId()] = healValue
    }

    override fun getCastSkills(roleIdentifier: RoleIdentifier): List<Skill> {
        return castSkillCountMap[roleIdentifier.playerId()] ?: emptyList()
    }

    /**
     * Builds a fresh list on each call. Entries from different players come in HashMap iteration
     * order, while each player's own entries keep their save order. If no key matches, the result
     * is an empty list.
     */
    override fun getCastSkillsBySide(roleIdentifier: RoleIdentifier): List<Skill> {
        val resultList = mutableListOf<Skill>()
        castSkillCountMap.entries
            .filter { roleIdentifier.isPlayerSide() == RoleIdentifier.isPlayerSide(it.key) }
            .forEach {
                resultList.addAll(it.value)
            }
        return resultList
    }

    /**
     * Returns the stored list itself when one exists, so entries saved later show up through it.
     */
    override fun getDamageResults(roleIdentifier: RoleIdentifier): List<DamageResult> {
        return damageResults[roleIdentifier.playerId()] ?: emptyList()
    }

    override fun getDamageResultsBySide(roleIdentifier: RoleIdentifier): List<DamageResult> {
        val resultList = mutableListOf<DamageResult>()
        damageResults.entries
            .filter { roleIdentifier.isPlayerSide() == RoleIdentifier.isPlayerSide(it.key) }
            .forEach {
                resultList.addAll(it.value)
            }
        return resultList
    }

    override fun getWoundedResults(roleIdentifier: RoleIdentifier): List<DamageResult> {
        return woundedResults[roleIdentifier.playerId()] ?: emptyList()
    }

    override fun getHealResults(roleIdentifier: RoleIdentifier): List<HealResult> {
        return healResults[roleIdentifier.playerId()] ?: emptyList()
    }

    override fun getHealResultsBySide(roleIdentifier: RoleIdentifier): List<HealResult> {
        val resultList = mutableListOf<HealResult>()
        healResults.entries
            .filter { roleIdentifier.isPlayerSide() == RoleIdentifier.isPlayerSide(it.key) }
            .forEach {
                resultList.addAll(it.value)
            }
        return resultList
    }

    /**
     * A player with no saved heal value reads as 0.
     */
    override fun getHealValue(roleIdentifier: RoleIdentifier): Int {
        return healValueMap[roleIdentifier.playerId()] ?: 0
    }
}
