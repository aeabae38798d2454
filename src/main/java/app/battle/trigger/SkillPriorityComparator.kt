package app.battle.trigger

import com.pelsalio.core.model.skill.Skill

class SkillPriorityComparator : Comparator<Skill> {
    override fun compare(p0: Skill, p1: Skill): Int {
        // Ascending order, so a lower priority value triggers first. Ties keep list order because
        // sortedWith is stable.
        return compareValues(p0.priority, p1.priority)
    }
}
