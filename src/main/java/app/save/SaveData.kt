/*
 * Holds one serializable snapshot of game state: the player's Role, several Event lists, records,
 * Skill and Ally lists, integer lists and Property values. It has no behaviour of its own;
 * kotlinx.serialization encodes and decodes it. Every field has a default, so SaveData() with no
 * arguments is a complete starting state.
 */
package app.save

import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.Serializable

/**
 * With a default on every field, decoding accepts input that lacks any field and fills in that
 * default. The property lists default to fixed sizes: five EMPTY_PROPERTY entries each for
 * battleRaceProps and battleArmorProps, and nine for enemyRaceProps.
 */
@Serializable
data class SaveData(
    val you: Role = Role(),
    val usedEvents: List<Event> = listOf(),
    val winEvents: List<Event> = listOf(),
    val loseEvents: List<Event> = listOf(),
    val selectionEvents: List<Event> = listOf(),
    val records: GameRecords = GameRecords(),
    val heroGameData: List<Skill> = listOf(),
    val skillGameData: List<Skill> = listOf(),
    val allyGameData: List<Ally> = listOf(),

    val isChallenge: Boolean = false,
    val reputations: List<Int> = listOf(),
    val elements: List<Int> = listOf(),
    val extraElements: List<Int> = listOf(),
    val badges: List<Int> = listOf(),

    val adventureProps: AdventureProps = EMPTY_ADV_PROPS,
    val battleProp: Property = EMPTY_PROPERTY,
    val battleRaceProps: List<Property> = mutableListOf(
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY
    ),
    val battleArmorProps: List<Property> = mutableListOf(
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY
    ),
    val enemyProp: Property = EMPTY_PROPERTY,
    val enemyRaceProps: List<Property> = mutableListOf(
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY,
        EMPTY_PROPERTY
    ),
    val countryName: String = "",
    val worldEventTime: List<Int> = listOf()
)
