// Stand-in for Jetpack Compose's Android-only composition locals (androidx.compose.ui:ui, Android
// artifact): the host that sets the content provides the Context and the View.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
