// Stand-in for Jetpack Compose's DialogWindowProvider (androidx.compose.ui:ui, Android artifact):
// the view that hosts a dialog's content gives its android.view.Window.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
