/*
 * Assembles a level-1 role from a race, a stat offset and a list of extra skill ids. Skill ids are
 * looked up in the shared GameCore skill pool, and ids with no match are skipped without error.
 * Stats are the race base plus the offset, made non-negative. Any stat that the offset lowered
 * from a positive base is then kept at 1 or more.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.GameCore
import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.logic.level.DefaultLevelController
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.util.RANDOM

interface RoleCreator{

    fun create(race: Race, diffProperty: Property, extraSkills: List<Int> = emptyList()): Role

    /**
     * randomSkills defaults to true only for non-player identifiers. Skills are learned in a fixed
     * order: race fixed skills, then random skills, then extra skills. Stats are set last, from
     * the race and the offset.
     */
    fun createDetailed(race: Race, diffProperty: Property, roleIdentifier: Identifier, extraSkills: List<Int>, randomSkills: Boolean = !roleIdentifier.isPlayer()): Role {
        val levelController = DefaultLevelController().apply {
            level = 1
        }
        // Every role starts at level 1.
        val role = Role(roleIdentifier = roleIdentifier, roleLevel = levelController)
        with(role){
            this.race = race
            createSolidSkills(race)
            if (randomSkills) {
                createRandomSkills(race)
            }
            createExtraSkills(extraSkills)
            setProperty(race, diffProperty)
        }

        return role
    }
}

fun Role.createExtraSkills(extraSkills: List<Int>) {
    extraSkills.forEach { id ->
        GameCore.instance.skillPool.firstOrNull { it.id == id }?.also { this.learnSkill(it, this.roleIdentifier) }
    }
}

fun Role.createRandomSkills(race: Race) {
    // Shuffles the race's random pool with the shared RANDOM and learns as many as the first
    // randomSkillNum entry says. For example, pool [4,7,9] with a count of 2 learns two of the
    // three. first() throws if randomSkillNum is empty.
    race.randomSkillId.shuffled(RANDOM).take(race.randomSkillNum.first()).forEach { id ->
        GameCore.instance.skillPool.firstOrNull { it.id == id }?.also { this.learnSkill(it, this.roleIdentifier) }
    }
}

fun Role.createSolidSkills(race: Race) {
    // Ids equal to 0 are dropped before the pool lookup.
    race.skillId.filter { it != 0 }.forEach { id ->
        GameCore.instance.skillPool.firstOrNull { it.id == id }?.also { this.learnSkill(it, this.roleIdentifier) }
    }
}

private fun Property.ensureReducedPropertyAtLeastOne(base: Property, diff: Property): Property {
    // Floors a stat at 1 only when the race base is positive and the offset is negative. For
    // example, base hp 10 with offset -15 ends at 1, while base 0 with offset -3 is left
    // unchanged. Defense slots missing from the base or the offset count as 0, so they are never
    // floored.
    fun keepAtLeastOneIfReduced(value: Int, raceValue: Int, diffValue: Int): Int =
        if (raceValue > 0 && diffValue < 0) value.coerceAtLeast(1) else value
    fun keepAtLeastOneIfReduced(value: Double, raceValue: Double, diffValue: Double): Double =
        if (raceValue > 0.0 && diffValue < 0.0) value.coerceAtLeast(1.0) else value

    return copy(
        speed = keepAtLeastOneIfReduced(speed, base.speed, diff.speed),
        hp = keepAtLeastOneIfReduced(hp, base.hp, diff.hp),
        attack = keepAtLeastOneIfReduced(attack, base.attack, diff.attack),
        fatalRate = keepAtLeastOneIfReduced(fatalRate, base.fatalRate, diff.fatalRate),
        fatalDamage = keepAtLeastOneIfReduced(fatalDamage, base.fatalDamage, diff.fatalDamage),
        dodgeRate = keepAtLeastOneIfReduced(dodgeRate, base.dodgeRate, diff.dodgeRate),
        suckBloodRate = keepAtLeastOneIfReduced(suckBloodRate, base.suckBloodRate, diff.suckBloodRate),
        defenses = defenses.mapIndexed { index, value ->
            keepAtLeastOneIfReduced(
                value = value,
                raceValue = base.defenses.getOrElse(index = index, defaultValue = { 0 }),
                diffValue = diff.defenses.getOrElse(index = index, defaultValue = { 0 })
            )
        }
    )
}

fun Role.setProperty(race: Race, diffProperty: Property) {
    val baseProperty = race.property
    // The at-least-one step runs after ensureNotNegative and needs the original base and offset to
    // tell which stats were reduced.
    val nextProperty = (baseProperty + diffProperty)
        .ensureNotNegative()
        .ensureReducedPropertyAtLeastOne(baseProperty, diffProperty)
    initProperty = nextProperty
    setPropertyToDefault()
}
