// Stand-in for androidx.activity.compose.setContent (the renderer's place; Jetpack's Android
// artifact is not served here). The activity's composition is hosted in Compose's
// ImageComposeScene, the size of the activity's window, with its effects on the main looper, so the
// content is composed, recomposes on state changes and can be drawn and tapped by the host.
package androidx.activity.compose

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers

fun Activity.setContent(content: @Composable () -> Unit) {
    val metrics = resources.displayMetrics
    val lifecycleOwner = this as LifecycleOwner
    // Compose's desktop dialogs draw in this same scene, so the view that code inside a dialog
    // reads sits in a frame that provides the activity's window, as a dialog's view does.
    val view = View(this)
    object : FrameLayout(this), DialogWindowProvider {
        override val window: Window get() = this@setContent.window
    }.addView(view)
    val viewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }
    ComposeHost.mainThreadSnapshots
    ComposeHost.scenes.remove(this)?.close()
    ComposeHost.scenes[this] = ImageComposeScene(
        metrics.widthPixels,
        metrics.heightPixels,
        Density(metrics.density, resources.configuration.fontScale),
        Dispatchers.Main,
    ) {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalView provides view,
            LocalLifecycleOwner provides lifecycleOwner,
            LocalViewModelStoreOwner provides viewModelStoreOwner,
        ) { content() }
    }
}

/** Where the host finds the scene that an activity's setContent made, to draw it and tap it. */
object ComposeHost {
    val scenes = WeakHashMap<Activity, ImageComposeScene>()

    /**
     * As on Android, state writes are announced on the main thread, where the composition runs:
     * Compose desktop's own manager would announce them on AWT's event thread, beside it. Its
     * started flag is raised so that it stays off.
     */
    val mainThreadSnapshots by lazy {
        val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        val flags = manager.getDeclaredField("globalSnapshotManager\$VolatileWrapper\$atomicfu\$private").apply { isAccessible = true }.get(null)
        flags.javaClass.getDeclaredField("started\$volatile").apply { isAccessible = true }.setInt(flags, 1)
        val main = Handler(Looper.getMainLooper())
        val pending = AtomicBoolean()
        Snapshot.registerGlobalWriteObserver {
            if (pending.compareAndSet(false, true)) {
                main.post {
                    pending.set(false)
                    Snapshot.sendApplyNotifications()
                }
            }
        }
    }
}
