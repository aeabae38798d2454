/*
 * Applies the wrapped skill comparator and orders by ascending id only when it returns zero.
 */
package app.lorvidor

import com.pelsalio.core.model.skill.Skill

class SkillThenIdComparator(
    private val comparator: Comparator<Skill>,
) : Comparator<Skill> {
    override fun compare(a: Skill, b: Skill) = comparator.compare(a, b).let { if (it != 0) it else compareValues(a.id, b.id) }
}
