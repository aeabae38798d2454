/*
 * Applies a signed change to the initial resource at index: a gain is added and fires
 * gainResource, a loss is floored at 0 and fires spendResource, and zero does nothing.
 */
package app.game

import app.skill2.spendResource
import app.skill2.gainResource
import app.battle.trigger.triggerSkills
import app.debug.DebugFlagsImpl
import app.skill2.SpecialSkills

suspend fun ValueAdjustTask(plus: Int, index: Int) {
    var newPlus = plus
    // With fastForward on, a gain of 4 becomes 40; losses keep their size.
    if (DebugFlagsImpl.fastForward && newPlus > 0) {
        newPlus = newPlus * 10
    }
    if (newPlus > 0) {
        TeamManager.initResources.set(index, TeamManager.getInitResource(index) + newPlus)
        // mainId holds the resource index, not the size of the change.
        val skill = gainResource.copy(mainId = index)
        triggerSkills(skill)
    } else if (newPlus < 0) {
        TeamManager.initResources.set(
            index,
            (TeamManager.getInitResource(index) + newPlus).coerceAtLeast(0)
        )
        val skill = spendResource.copy(mainId = index)
        triggerSkills(skill)
    }
}
