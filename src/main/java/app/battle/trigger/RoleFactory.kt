/*
 * Both builders turn a talent map of skill id to level into one summed Property. They do this by
 * finding the matching entry in the skill pool and converting it through
 * SkillEffects.toRaceProperty. The result goes to PvpRoleCreator together with the given skill
 * ids, or to DefaultAllyCreator with no extra skills.
 */
package app.battle.trigger

import app.battle.SettingsHolder
import app.pvp.IdLists.allIds
import app.skill2.SkillEffects
import com.pelsalio.core.logic.enemy.DefaultAllyCreator
import com.pelsalio.core.logic.enemy.PvpRoleCreator
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role

/**
 * 创建对手角色
 */
fun createPvpRole(race: Race, skillIds: List<Int>, talents: Map<Int, Int>): Role {
    var raceProperty = Property()
    // 包裹着被动属性
    talents.filterKeys { allIds.contains(it) }.keys.forEach { id ->
        SettingsHolder.instance.gameCore.skillPool.firstOrNull { it.mainId == id && it.level == talents[id] }
            ?.let {
                // A talent counts only if its id is in allIds and a pool skill has that mainId at
                // exactly that level. For example, talent 5 at level 2 uses the first pool entry
                // with mainId 5 and level 2, and ids with no match add nothing.
                raceProperty += SkillEffects.toRaceProperty(it, race)
            }
    }
    return PvpRoleCreator.create(race, diffProperty = raceProperty, extraSkills = skillIds)
}

/**
 * 创建同伴角色
 */
fun createAllyRole(race: Race, talents: Map<Int, Int>): Role {
    var raceProperty = Property()
    // 加上由被动与天赋之类的属性
    talents.filterKeys { allIds.contains(it) }.keys.forEach { id ->
        SettingsHolder.instance.gameCore.skillPool
            .firstOrNull { it.mainId == id && it.level == talents[id] }
            ?.let {
                raceProperty += SkillEffects.toRaceProperty(it, race)
            }
    }
    // Allies get only the talent-derived property here, since extraSkills is always empty, unlike
    // PvP roles.
    return DefaultAllyCreator.create(race, diffProperty = raceProperty, extraSkills = emptyList())
}
