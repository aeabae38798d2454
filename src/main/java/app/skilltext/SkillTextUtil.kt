/*
 * Maps integer codes for hero elements, skill elements and skill types to localized strings, and
 * any unlisted code gets a fallback string. It also holds a fixed table of eight skill labels.
 */
package app.skilltext

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.AppWrapper
import com.pelsalio.core.model.skill.Skill

/** Labels for skill elements and types, read from the string resources. */
object SkillTextUtil {

/**
 * Built when SkillTextUtil is first accessed, so GameApp.instance must exist by then; lookups
 * outside 1..8 return null.
 */
val skillLabels = hashMapOf(
    1 to GameApp.instance.getWrapString(R.string.skill_label1),
    2 to GameApp.instance.getWrapString(R.string.skill_label2),
    3 to GameApp.instance.getWrapString(R.string.skill_label3),
    4 to GameApp.instance.getWrapString(R.string.skill_label4),
    5 to GameApp.instance.getWrapString(R.string.skill_label5),
    6 to GameApp.instance.getWrapString(R.string.skill_label6),
    7 to GameApp.instance.getWrapString(R.string.skill_label7),
    8 to GameApp.instance.getWrapString(R.string.skill_label8),
)

/**
 * Codes 1 to 5 have their own strings; any other value, including 0 or a negative, gets
 * hero_element_6.
 */
fun getHeroElementName(elementType: Int): String = when (elementType) {
    1 -> AppWrapper.getString(R.string.hero_element_1)
    2 -> AppWrapper.getString(R.string.hero_element_2)
    3 -> AppWrapper.getString(R.string.hero_element_3)
    4 -> AppWrapper.getString(R.string.hero_element_4)
    5 -> AppWrapper.getString(R.string.hero_element_5)
    else -> AppWrapper.getString(R.string.hero_element_6)
}

/**
 * Codes 1 to 6 have their own strings; anything else gets skill_element_7.
 */
fun getSkillElementName(elementType: Int): String = when (elementType) {
    1 -> AppWrapper.getString(R.string.skill_element_1)
    2 -> AppWrapper.getString(R.string.skill_element_2)
    3 -> AppWrapper.getString(R.string.skill_element_3)
    4 -> AppWrapper.getString(R.string.skill_element_4)
    5 -> AppWrapper.getString(R.string.skill_element_5)
    6 -> AppWrapper.getString(R.string.skill_element_6)
    else -> AppWrapper.getString(R.string.skill_element_7)
}

/**
 * Codes 1 to 5 have their own strings; anything else gets skilltype_other.
 */
fun getSkillTypeName(skillType: Int): String = when (skillType) {
    1 -> AppWrapper.getString(R.string.skilltype_1)
    2 -> AppWrapper.getString(R.string.skilltype_2)
    3 -> AppWrapper.getString(R.string.skilltype_3)
    4 -> AppWrapper.getString(R.string.skilltype_4)
    5 -> AppWrapper.getString(R.string.skilltype_5)
    else -> AppWrapper.getString(R.string.skilltype_other)
}

/**
 * Declared inside the object, this extension needs SkillTextUtil in scope as its dispatch
 * receiver, while getTypeLabel below can be called without that scope.
 */
fun Skill.getSkillTypeLabel(): String = getSkillTypeName(skillType)

/** The form the hero detail dialog calls. */
fun getTypeLabel(skill: Skill) = skill.getSkillTypeLabel()
}
