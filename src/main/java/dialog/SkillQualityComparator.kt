/*
 * Because the arguments to compareValues are swapped, higher quality() values sort first, and ties
 * return zero.
 */
package dialog

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality

// Orders skills by descending quality.
class SkillQualityComparator : Comparator<Skill> {
    override fun compare(o1: Skill, o2: Skill): Int {
        return compareValues(o2.quality(), o1.quality())
    }
}
