/*
 * Turns a skill into the drawable id of its type badge, and a boolean into a white or gray color.
 */
package app.ui.skill

import androidx.compose.ui.graphics.Color

import app.navigation.DamageNumberRes.getDrawableIdByName

import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isHeroSkill

fun Skill.getSkillTypeLabel(): Int {
    // Adventure is checked before hero, so a skill matching both gets the adventure badge.
    return if (isAdventure()) {
        getDrawableIdByName("card_adventure_type_$elementType")
    } else if (isHeroSkill()) {
        getDrawableIdByName("player_attribute_$elementType")
    } else {
        getDrawableIdByName("card_skill_type_$elementType")
    }
}

fun getTypeColor(value: Boolean): Color = when (value) {
    true -> Color.White
    false -> Color.Gray
}
