package app.game

import analytics.StatsReporter
import app.battle.trigger.triggerSkills
import app.debug.DebugFlagsImpl
import app.skill2.SpecialSkills
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS

suspend fun PropsUpdateTask(plus: AdventureProps) {
    // Snapshot taken before any change, so the level and population checks below compare against
    // the pre-update values.
    val old = TeamManager.advProps.value
    var newPlus = plus
    // Fast-forward scales the delta tenfold only when it passes perBiggerI against
    // EMPTY_ADV_PROPS.
    if (DebugFlagsImpl.fastForward && newPlus.perBiggerI(EMPTY_ADV_PROPS)) {
        newPlus = newPlus * 10
    }
    TeamManager.advProps.value += newPlus
    // Clamps after adding, so a large negative delta cannot leave negative props.
    TeamManager.advProps.value = TeamManager.advProps.value.ensureNonNegative()
    if (TeamManager.advProps.value.age == 0) {
        TeamManager.advProps.value = TeamManager.advProps.value.ensureStartPopulation()
    }
    StatsReporter.reportAdventureProps(TeamManager.advProps.value)
    if (old.getPopulationLevel().level != TeamManager.advProps.value.getPopulationLevel().level) {
        // Remember the age at which the new population level was reached
        TeamManager.slotValues[TeamManager.advProps.value.getPopulationLevel().level] =
            TeamManager.advProps.value.age
        StatsReporter.reportCountryLevel(TeamManager.advProps.value.getPopulationLevel().level)
        val skill = SpecialSkills.getPopulationLevelUp()
        triggerSkills(skill)
    }
    if (old.population != TeamManager.advProps.value.population) {
        // mainId is old minus new: a loss is positive, a gain negative.
        triggerSkills(SpecialSkills.getLosePopulation().copy(mainId = old.population - TeamManager.advProps.value.population))
    }
}
