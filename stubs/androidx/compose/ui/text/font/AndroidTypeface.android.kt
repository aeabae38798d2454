// Stand-in for Jetpack Compose's Android-only FontFamily(android.graphics.Typeface) (androidx.compose.ui:ui-text,
// Android artifact). On the JVM an android.graphics.Typeface holds no font data that Skia could read, so the
// family is the desktop jars' default one.
package androidx.compose.ui.text.font

fun FontFamily(@Suppress("UNUSED_PARAMETER") typeface: android.graphics.Typeface): FontFamily = FontFamily.Default
