/*
 * Sorts skills by descending quality through the quality extension, comparing b before a.
 */
package app.lorvidor

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality

class SkillQualityComparator : Comparator<Skill> {
    override fun compare(a: Skill, b: Skill): Int =
        compareValues(b.quality(), a.quality())
}
