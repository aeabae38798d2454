/*
 * Applies a signed change to the reputation at index; gains are added, reported and fire gainFame,
 * losses fire nothing, and panelState turns true even for zero.
 */
package app.game

import app.skill2.gainFame
import analytics.StatsReporter
import app.battle.trigger.triggerSkills
import app.debug.DebugFlagsImpl
import app.skill2.SpecialSkills

suspend fun CounterAdjustFlaggedTask(plus: Int, index: Int) {
    var newPlus = plus
    if (DebugFlagsImpl.fastForward && newPlus > 0) {
        newPlus = newPlus * 10
    }
    if (newPlus > 0) {
        TeamManager.reputations[index] =
            TeamManager.getReputation(index) + newPlus
        StatsReporter.reportReputationLevels(TeamManager.reputationLevelIds)
        triggerSkills(gainFame.copy(mainId = index))
    } else if (newPlus < 0) {
        // Losses are floored: 5 plus -8 stores 0, not -3.
        TeamManager.reputations[index] =
            (TeamManager.getReputation(index) + newPlus).coerceAtLeast(0)
    }
    TeamManager.panelState.value = true
}
