/*
 * Describes one setting entry whose name, icon and red-icon flag are functions that are computed
 * each time they are called, plus an action to run.
 */
package app.screen.background

import app.guide.GuideTarget

data class SettingItem(
    val name: () -> String,
    val icon: () -> Int,
    val redIcon: () -> Boolean = { false },
    val guideTarget: GuideTarget? = null,
    val action: () -> Unit
)
