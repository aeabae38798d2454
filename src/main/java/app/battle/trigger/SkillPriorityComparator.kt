package app.battle.trigger

import com.pelsalio.core.model.skill.Skill

class SkillPriorityComparator : Comparator<Skill> {
    override fun compare(p0: Skill, p1: Skill): Int {
        // A skill's priority is its trigger type, the order the core's DefaultSkillMaster fires
        // them in: ascending, so a lower value triggers first. Ties keep list order because
        // sortedWith is stable.
        return compareValues(p0.triggerType, p1.triggerType)
    }
}
