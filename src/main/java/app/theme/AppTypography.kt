package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.language.LanguageManager
import app.navigation.DensityUtil

// Kotlin form of TypographyKt.java (left out: it calls Compose through its compiled JVM names).

/**
 * Builds a bold, white typography; every font size and line height is divided by [fontScale].
 * Traditional Chinese gets taller line heights and larger h5 and h6 than the other languages.
 */
fun createTypography(fontFamily: FontFamily?, fontScale: Float): Typography {
    fun style(size: Int, lineHeight: Int) = TextStyle(
        color = Color.White,
        fontSize = DensityUtil.toSp(size) / fontScale,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = DensityUtil.toSp(lineHeight) / fontScale,
    )
    val traditional = LanguageManager.isTraditionalChinese
    // (size, line height) for h1..h6, body1, body2
    val sizes = if (traditional) {
        listOf(26 to 38, 20 to 23, 16 to 18, 14 to 16, 13 to 14, 12 to 13, 10 to 11, 6 to 7)
    } else {
        listOf(26 to 36, 20 to 22, 16 to 16, 14 to 14, 12 to 12, 11 to 11, 10 to 10, 6 to 6)
    }
    val s = sizes.map { (size, line) -> style(size, line) }
    return Typography(h1 = s[0], h2 = s[1], h3 = s[2], h4 = s[3], h5 = s[4], h6 = s[5], body1 = s[6], body2 = s[7])
}
