/*
 * Uses the same swapped compareValues call as SkillQualityComparator, so it gives an identical
 * ordering and tie handling.
 */
package dialog

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality

// Orders skills by descending quality.
class SkillQualityComparatorAlt : Comparator<Skill> {
    override fun compare(o1: Skill, o2: Skill): Int {
        return compareValues(o2.quality(), o1.quality())
    }
}
