/*
 * Builds an enemy role tagged with an enemy identifier made from the race name. It leaves the
 * randomSkills choice to createDetailed's default, which depends on that identifier's isPlayer
 * result.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role

/**
 * 默认敌人生成器
 */
object DefaultEnemyCreator: RoleCreator {
    override fun create(race: Race, diffProperty: Property, extraSkills: List<Int>): Role = createDetailed(
        race = race,
        diffProperty = diffProperty,
        roleIdentifier = Identifier.enemy(race.name),
        extraSkills = extraSkills
    )
}
