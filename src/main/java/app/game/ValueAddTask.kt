/*
 * Adds plus to the extra resource at index, unclamped and firing no skills; fastForward scales
 * only gains.
 */
package app.game

import app.debug.DebugFlagsImpl

fun ValueAddTask(plus: Int, index: Int) {
    var newPlus = plus
    if (DebugFlagsImpl.fastForward && newPlus > 0) {
        newPlus = newPlus * 10
    }
    TeamManager.extraResources.set(index, TeamManager.getExtraResource(index) + newPlus)
}
