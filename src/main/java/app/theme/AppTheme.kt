/*
 * Builds the app's Material theme. It picks a light or dark color set, loads a font from the
 * bundled assets, and passes that font with the current font scale to createTypography, which
 * produces the typography given to MaterialTheme along with the shared shapes.
 */
package app.theme

import android.graphics.Typeface
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * darkColors and lightColors pass the same three palette entries, so darkTheme changes only the
 * Material defaults that are not set here.
 */
internal val darkColors: Colors =
    androidx.compose.material.darkColors(
        primary = ColorPalette.亮蓝色强调,
        primaryVariant = ColorPalette.纯黑背景,
        secondary = ColorPalette.白色文字可见,
    )

internal val lightColors: Colors =
    androidx.compose.material.lightColors(
        primary = ColorPalette.亮蓝色强调,
        primaryVariant = ColorPalette.纯黑背景,
        secondary = ColorPalette.白色文字可见,
    )

/**
 * 应用程序主题入口。
 *
 * 负责组合 Material2 主题、加载自定义字体并应用统一的字体与形状设置。
 */
@Composable
internal fun ComposedTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit,
) {
    val themeColors = if (darkTheme) darkColors else lightColors
    val context = GameApp.instance
    // Reads game.ttf from the application's assets each time this function runs; createFromAsset
    // throws if the asset cannot be found.
    val typeface =
        Typeface.createFromAsset(context.assets, "game.ttf")
    val customFontFamily = FontFamily(typeface)

    // The system font scale is read from the composition's density, so createTypography can size
    // text to the user's setting.
    val fontScale = LocalDensity.current.fontScale
    MaterialTheme(
        colors = themeColors,
        typography = createTypography(customFontFamily, fontScale),
        shapes = AppShapes.shapes,
        content = content,
    )
}
