/*
 * Holds the app's fixed colors as ARGB constants and exposes many of them again under English
 * names, as properties or functions, for the views. Lookups map a DamageType or a quality number
 * to a color. Allies take the color of their own quality. A skill's quality is instead looked up
 * by id in the scroll pool of the game core that SettingsHolder holds.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.battle.SettingsHolder
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.damage.DamageType
import com.pelsalio.core.model.skill.Skill

/**
 * 应用程序全局颜色调色板，含品质与伤害类型对应的颜色。
 */
internal object ColorPalette {
    val 黑色不透明度85 = Color(0xD9000000)
    val 黑色不透明度60 = Color(0x98000000)
    val 黑色半透明度 = Color(0x80000000)
    val 黑色低透明度 = Color(0x50000000)
    val 黑色极低透明度 = Color(0x0A000000)
    val 黑色浅透明度 = Color(0x2A000000)
    val 白色不透明度33 = Color(0x55FFFFFF)
    val 白色半透明度 = Color(0x80FFFFFF)
    val 深红色 = Color(0xFF8B0000)
    val 纯黑背景 = Color(0xFF009900)
    val 绿色文字 = Color(0xFF009900)
    val 温暖高光 = Color(0xFFFBF6CD)
    val 亮蓝色强调 = Color(0xFFA15EFF)
    val 白色文字可见 = Color.White
    val 绿色强调 = Color(0xFF009900)
    val 青色高光 = Color(0xFF00FFFF)
    val 技能伤害 = Color(0xFFA18EFF)
    val 暗金色 = Color(0xFFCC9900)
    val 橙色文字 = Color(0xFFFB8759)
    val 暖色主色 = Color(0xFFFBF6CD)
    val 深色背景 = Color(0xFF1A0F11)
    val 深色背景备用 = Color(0xFF27110B)
    val 金色文字可见 = Color(0xFFFB8759)
    val 淡白色文字 = Color(0xFFEAE3FF)
    val 黑色文字可见 = Color(0xFF000000)
    val 深紫色透明 = Color(0x70514458)
    val 金色深 = Color(0xFF009900)
    val 金色 = Color(0xFFDAA520)
    val 青色半透明 = Color(0x7700FFFF)
    val 黄色半透明 = Color(0x88FFFF00)
    val 白色不透明度67 = Color(0xAAFFFFFF)
    val 青色深 = Color(0xFF03A9F4)

    // English names the views use for the same palette entries.
    val overlayFaint = 黑色低透明度
    /**
     * OverlayFaint differs from overlayFaint only in case, so both properties would get the same
     * JVM getter name, getOverlayFaint; the annotation renames this one's getter to keep them
     * apart.
     */
    @get:JvmName("getOverlayFaintUpper")
    val OverlayFaint = overlayFaint
    val overlayDim = 黑色半透明度
    fun backgroundMask() = 黑色不透明度85
    fun timeLeftBackground() = 黑色不透明度60
    val guideMaskColor = 黑色不透明度60
    val panelDark = 深色背景
    fun panelDeep() = 深色背景备用
    /**
     * panelDeep exists both as a function and as a property; both return 深色背景备用.
     */
    val panelDeep = 深色背景备用
    val textGold = 金色文字可见
    val textPale = 淡白色文字
    val textWhite = 白色文字可见
    fun textLight() = 温暖高光
    val black = 黑色文字可见
    val gray = Color.Gray
    val highlightCool = 青色高光
    val greenTint = 绿色强调
    fun BlueTint() = 青色半透明
    val tagBackground = 深紫色透明
    val glowSoft = 黄色半透明
    val borderStrong = 暗金色
    fun qualityColor(quality: Int) = 品质颜色(quality)
    fun damageColor(damageType: DamageType) = 伤害类型颜色(damageType)

    /**
     * DamageType1 through DamageType5 each get their own color, and any other value falls back to
     * white.
     */
    fun 伤害类型颜色(damageType: DamageType): Color {
        return when (damageType) {
            DamageType.DamageType1 -> Color.Red
            DamageType.DamageType2 -> 技能伤害
            DamageType.DamageType3 -> Color.Yellow
            DamageType.DamageType4 -> Color.Cyan
            DamageType.DamageType5 -> Color.Blue

            else -> Color.White
        }
    }

    // 品质 1、2 各有专属颜色，其余品质使用默认色
    fun 品质颜色(quality: Int): Color {
        return when (quality) {
            1 -> 金色深
            2 -> 青色深
            else -> 金色文字可见
        }
    }

    /**
     * The ally's own quality field is used directly, with no lookup.
     */
    fun Ally.伙伴颜色(): Color {
        val ally = this@伙伴颜色
        return 品质颜色(ally.quality)
    }

    /**
     * The skill's own fields are not used for the color; only its id matters.
     */
    fun Skill.技能颜色(): Color {
        val skill = this
        // This is a linear search, and the first pool entry with the same id supplies the quality.
        val eSkill =
            SettingsHolder.instance.gameCore.scrollPool.find { it.id == skill.id }
        if (eSkill != null) {
            return 品质颜色(eSkill.quality)
        }
        // A skill whose id is absent from the scroll pool is shown in white.
        return Color.White
    }
}
