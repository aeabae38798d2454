/*
 * Formats a Skill for display, giving names with an optional localized level suffix read through
 * AppWrapper string resources, and a description whose placeholders are filled from the skill's
 * own fields.
 */
package com.pelsalio.core.logic.skill

import com.pelsalio.core.R as AppResources
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.util.percentValueToDot
import com.pelsalio.core.util.realValueToDotWithNoDigits

fun Skill.getDisplayName(): String {
    // A level of zero or below shows the bare name.
    return if (level > 0) {
        name + " $level" + AppWrapper.getString(AppResources.string.level)
    } else {
        name
    }
}

fun Skill.getLevelName(): String {
    return if (level > 0) {
        level.toString() + AppWrapper.getString(AppResources.string.level1)
    } else {
        ""
    }
}

fun Skill.getNameInfo(): String {
    return "【$name】"
}

fun Skill.getRealDesc(): String {
    var result = desc.replace("\\n", "\n")
        .replace("%r", rate.toString())
        .replace("%t", buffContinue.toString())
    // Counts down so the longer tokens go first; if i=0 ran first, "%d12" would match "%d1" and
    // leave a stray "2" after the value.
    for (i in 15 downTo 0) {
        // Placeholders past the end of effectNum stay in the text unchanged.
        if (result.contains("%d${i + 1}") && effectNum.getOrNull(i) != null) { // 真实值
            result = result.replace("%d${i + 1}", effectNum[i].toDouble().realValueToDotWithNoDigits())
        }
        if (result.contains("%p${i + 1}") && effectNum.getOrNull(i) != null) {
            result = result.replace("%p${i + 1}", effectNum[i].toDouble().percentValueToDot())
        }
    }
    return result
}
