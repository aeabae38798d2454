/*
 * Builds battle roles: an enemy from a tower's difficulty property, and an ally from a property
 * summed over the skill bonuses of its talents; each creator gets an empty list.
 */
package app.battle2

import app.battle.SettingsHolder
import app.pvp.IdLists
import app.skill2.SkillEffects
import com.pelsalio.core.logic.enemy.DefaultAllyCreator
import com.pelsalio.core.logic.enemy.DefaultEnemyCreator
import com.pelsalio.core.model.Tower
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role

fun createEnemyRole(race: Race, tower: Tower): Role {
    val property = tower.getDiffProperty()
    return DefaultEnemyCreator.create(race, property, emptyList())
}

/**
 * Talent ids not in IdLists.allIds are skipped, but a listed id whose mainId and level match no
 * skill in the pool makes first throw NoSuchElementException.
 */
fun createAllyRole(race: Race, talents: Map<Int, Int>): Role {
    // Starts from Property(), so an empty talents map hands that value to the creator unchanged.
    var property = Property()
    // Sum the bonuses of every known talent at its learned level
    talents.filterKeys { IdLists.allIds.contains(it) }.forEach { (mainId, level) ->
        val skill = SettingsHolder.instance.gameCore.skillPool.first { it.mainId == mainId && it.level == level }
        property += SkillEffects.toRaceProperty(skill, race)
    }
    return DefaultAllyCreator.create(race, property, emptyList())
}
