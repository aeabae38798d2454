/*
 * Applies a signed change to the badge count at index, firing gainSpecialty on a gain and
 * spendSpecialty on a loss; zero changes nothing but still sets loadingState true.
 */
package app.game

import app.skill2.spendSpecialty
import app.skill2.gainSpecialty
import app.battle.trigger.triggerSkills
import app.debug.DebugFlagsImpl
import app.skill2.SpecialSkills

suspend fun CounterAdjustTask(plus: Int, index: Int) {
    var newPlus = plus
    // Only gains are scaled, so 2 becomes 20 while -2 stays -2.
    if (DebugFlagsImpl.fastForward && newPlus > 0) {
        newPlus = newPlus * 10
    }
    if (newPlus > 0) {
        // The skill mainId carries the badge index, not the delta.
        TeamManager.badges[index] = TeamManager.getBadge(index) + newPlus
        val skill = gainSpecialty.copy(mainId = index)
        triggerSkills(skill)
    } else if (newPlus < 0) {
        TeamManager.badges[index] = (TeamManager.getBadge(index) + newPlus).coerceAtLeast(0)
        val skill = spendSpecialty.copy(mainId = index)
        triggerSkills(skill)
    }
    TeamManager.loadingState.value = true
}
