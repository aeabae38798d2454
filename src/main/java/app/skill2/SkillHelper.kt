/*
 * Extension helpers that turn a Skill into display data. Lookups in SettingsHolder's gameCore
 * supply empire, quality and story, using the hero pool for hero skills and the scroll pool
 * otherwise. String builders assemble titles and names from level, quality name, element and num.
 * toSkillAnnotatedString colours bracketed text and damage-type names in a description, using a
 * regex built once from the DamageType values.
 */
package app.skill2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.battle.SettingsHolder
import app.datastore.KeyValueStore
import app.skill.QualityResources
import app.skilltext.SkillTextUtil
import app.theme.ColorPalette
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.logic.info.getElementTypeName
import com.pelsalio.core.logic.skill.getRealDesc
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.model.skill.isHeroSkill
import com.pelsalio.core.model.skill.quality

/**
 * True only when neither peek nor eventSkip is set and skillPool holds more than one entry with
 * this mainId.
 */
fun Skill.isDuplicated() = (!peek && !SettingsHolder.instance.eventSkip.value) && SettingsHolder.instance.gameCore.skillPool.filter { it.mainId == this.mainId }.size > 1

fun Skill.getEmpire(): String {
    val pool = if (isHeroSkill) {
        SettingsHolder.instance.gameCore.heroPool
    } else {
        SettingsHolder.instance.gameCore.scrollPool
    }
    // Matching is by id, and a miss yields "0" rather than null.
    val scroll = pool.firstOrNull { it.id == this.id }
    return scroll?.empire ?: "0"
}

fun Skill.getQualityLevel() = QualityResources.cardFrameFor(quality())

fun Skill.getQualityValue():Int {
    val pool = if (isHeroSkill) {
        SettingsHolder.instance.gameCore.heroPool
    } else {
        SettingsHolder.instance.gameCore.scrollPool
    }
    val scroll = pool.firstOrNull { it.id == this.id }
    // A missing pool entry falls back to quality 2 before it is mapped to an icon resource.
    val quality = scroll?.quality ?: 2
    return QualityResources.qualityIconFor(quality)
}

fun Skill.getDescTitle(): String {
    // take(2) keeps at most the first two characters of the quality name.
    return "${level}${GameApp.instance.getWrapString(AppResources.string.star)}${QualityResources.qualityNameFor(quality()).take(2)}${name}，${
        SkillTextUtil.getHeroElementName(
            elementType
        )
    }，${GameApp.instance.getWrapString(AppResources.string.number)}${num}"
}



fun Skill.findNextLevel(): Skill? {
    // Null when no entry shares this mainId at level + 1, so callers must handle the end of the
    // chain.
    return SettingsHolder.instance.gameCore.skillPool.find { it.mainId == this.mainId && it.level == this.level + 1 }
}

@Composable
fun Skill.getRealDescColorful(
    style: SpanStyle = MaterialTheme.typography.h4.toSpanStyle()
) =
    getRealDesc().toSkillAnnotatedString(style)

fun Skill.getDisplayName(): String {
    // Adventure skills show only the element name plus the name. Others use the star, quality,
    // element and num form of getDescTitle, but with getElementTypeName.
    return if (isAdventure) {
        "${SkillTextUtil.getSkillElementName(elementType)}${name}"
    } else {
        "${level}${GameApp.instance.getWrapString(AppResources.string.star)}${QualityResources.qualityNameFor(quality()).take(2)}${name}，${
            getElementTypeName(elementType)
        }，${GameApp.instance.getWrapString(AppResources.string.number)}${num}"
    }
}

fun Skill.getStory(): String {
    val pool = if (isHeroSkill) {
        SettingsHolder.instance.gameCore.heroPool
    } else {
        SettingsHolder.instance.gameCore.scrollPool
    }
    val scroll = pool.firstOrNull { it.id == this.id }
    return scroll?.story ?: "0"
}

@Composable
fun String.toSkillAnnotatedString(
    style: SpanStyle = MaterialTheme.typography.h4.toSpanStyle()
): AnnotatedString {
    // When the boolean stored under this key is true, the text is returned without styling.
    if(KeyValueStore.getBoolean("xijd")){
        return buildAnnotatedString {
            append(this@toSkillAnnotatedString)
        }
    }
    return buildAnnotatedString {
        append(this@toSkillAnnotatedString)

        // Each match is either text inside [] or 【】 with the brackets excluded, or a bare
        // damage-type name. The end index is range.last + 1 because addStyle takes an exclusive
        // end.
        Regex(DAMAGE_TAG_REGEX).findAll(this@toSkillAnnotatedString).forEach { mr ->
            val tag = mr.value
            // Only matches equal to a damage-type name get that type's colour. Other bracket
            // contents get textWhite, and a name that fromDisplayValue cannot resolve falls back
            // to White.
            if (tag in DAMAGE_TYPE_NAMES) {
                val dt = DamageType.fromDisplayValue(tag)
                addStyle(
                    style.copy(color = if (dt != null) ColorPalette.damageColor(dt) else Color.White),
                    mr.range.first,
                    mr.range.last + 1
                )
            } else {
                addStyle(
                    style.copy(color = ColorPalette.textWhite),
                    mr.range.first,
                    mr.range.last + 1
                )
            }
        }
    }
}

private const val MAX_STARS = 8
private const val MAX_QUALITY = 6
private const val MAX_LEVEL = 8

/** 需要被着色的属性名称集合（由 damage 字段定义，运行时求值） */
private val DAMAGE_TYPE_NAMES = DamageType.values().map { it.display }

/** 动态构建的伤害标签正则表达式 */
private val DAMAGE_TAG_REGEX = "(?<=\\[)(.+?)(?=])|(?<=【)(.+?)(?=】)|${
    DAMAGE_TYPE_NAMES.joinToString("|")
}"
