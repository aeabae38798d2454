/*
 * Adds plus to the shared adventure props, clamps them to non-negative values, applies the start
 * population while age is 0, and reports the result. Compared with the snapshot taken first, a
 * change of population level records the current age in slotValues and fires populationLevelUp,
 * and any population change fires losePopulation.
 */
package app.game

import app.skill2.losePopulation
import app.skill2.populationLevelUp
import analytics.StatsReporter
import app.battle.trigger.triggerSkills
import app.debug.DebugFlagsImpl
import app.skill2.SpecialSkills
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS

suspend fun PropsUpdateTask(plus: AdventureProps) {
    // The snapshot must be read before the update, since both later comparisons need the previous
    // values.
    val old = TeamManager.advPropsState.value
    var newPlus = plus
    if (DebugFlagsImpl.fastForward && newPlus.perBiggerI(EMPTY_ADV_PROPS)) {
        newPlus = newPlus * 10
    }
    TeamManager.advPropsState.value += newPlus
    TeamManager.advPropsState.value = TeamManager.advPropsState.value.ensureNonNegative()
    if (TeamManager.advPropsState.value.age == 0) {
        TeamManager.advPropsState.value = TeamManager.advPropsState.value.ensureStartPopulation()
    }
    StatsReporter.reportAdventureProps(TeamManager.advPropsState.value)
    if (old.getPopulationLevel().level != TeamManager.advPropsState.value.getPopulationLevel().level) {
        // Remember the age at which the new population level was reached
        TeamManager.slotValues[TeamManager.advPropsState.value.getPopulationLevel().level] =
            TeamManager.advPropsState.value.age
        StatsReporter.reportCountryLevel(TeamManager.advPropsState.value.getPopulationLevel().level)
        val skill = populationLevelUp
        triggerSkills(skill)
    }
    if (old.population != TeamManager.advPropsState.value.population) {
        // mainId is old minus new: a loss is positive, a gain negative.
        triggerSkills(losePopulation.copy(mainId = old.population - TeamManager.advPropsState.value.population))
    }
}
