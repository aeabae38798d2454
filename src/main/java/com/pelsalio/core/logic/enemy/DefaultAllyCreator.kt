/*
 * Builds an ally role tagged with a player identifier made from the race name. It passes no
 * randomSkills flag, so createDetailed's default decides whether random skills are drawn.
 */
package com.pelsalio.core.logic.enemy

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.race.Race
import com.pelsalio.core.model.role.Role

object DefaultAllyCreator: RoleCreator {
    override fun create(race: Race, diffProperty: Property, extraSkills: List<Int>): Role = createDetailed(
        race = race,
        diffProperty = diffProperty,
        roleIdentifier = Identifier.player(race.name),
        extraSkills = extraSkills
    )
}
