/*
 * Returns a copy of a Skill with one more enhancement added at the end of its per-game enhancement
 * list.
 */
package app.game

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.SkillEnhancement
import com.pelsalio.core.model.skill.SkillEnhancementType

fun Skill.addEnhancement(enhancementId: SkillEnhancementType, value: Double): Skill {
    val enhancements = enhancementOneGame.let { skillEnhancementList ->
        val en = SkillEnhancement(enhancementId, value)
        // An empty list gets a fresh mutable list; otherwise the entries are copied into a new
        // list before the add, so the receiver's list is left as it was.
        if (skillEnhancementList.isEmpty())
            mutableListOf(en)
        else
            skillEnhancementList.toMutableList().apply { add(en) }
    }
    return copy(enhancementOneGame = enhancements)
}
