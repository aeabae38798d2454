/*
 * Same tie-break as SkillThenIdComparator: the wrapped skill comparator decides first, then
 * ascending id settles any equality.
 */
package app.lorvidor

import com.pelsalio.core.model.skill.Skill

class SkillThenIdComparator2(
    private val comparator: Comparator<Skill>,
) : Comparator<Skill> {
    override fun compare(x: Skill, y: Skill): Int {
        val q = comparator.compare(x, y)
        return if (q != 0) q else compareValues(x.id, y.id)
    }
}
