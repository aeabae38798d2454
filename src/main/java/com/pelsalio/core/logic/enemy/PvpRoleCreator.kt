/*
 * Builds an enemy-identified role like the default enemy creator, but passes randomSkills = false.
 * The role therefore gets only the race's fixed skills plus any requested extra skills.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role

object PvpRoleCreator: RoleCreator {
    override fun create(race: Race, diffProperty: Property, extraSkills: List<Int>): Role = createDetailed(
        race = race,
        diffProperty = diffProperty,
        roleIdentifier = Identifier.enemy(race.name),
        extraSkills = extraSkills,
        randomSkills = false
    )
}
