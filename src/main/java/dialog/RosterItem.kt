/*
 * Wraps skills, heroes and allies in one sealed list-item type, so callers can read quality and id
 * the same way and match on the variant to reach the wrapped object.
 */
package dialog

import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.quality

/** 列表项：技能、英雄（本质也是 Skill）、盟友，品质和 id 在创建时取定 */
sealed interface RosterItem {
    val quality: Int
    val id: Int

    /**
     * Data-class equality and hashCode use only the wrapped object; quality and id are declared in
     * the body, so they are left out.
     */
    data class SkillItem(val skill: Skill) : RosterItem {
        override val quality: Int = skill.quality()
        override val id: Int = skill.id
    }
    data class HeroItem(val hero: Skill) : RosterItem {
        override val quality: Int = hero.quality()
        override val id: Int = hero.id
    }
    data class AllyItem(val ally: Ally) : RosterItem {
        override val quality: Int = ally.quality
        override val id: Int = ally.id
    }
}
