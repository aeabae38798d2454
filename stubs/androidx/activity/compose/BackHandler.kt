// Stand-in for androidx.activity:activity-compose's BackHandler and
// LocalOnBackPressedDispatcherOwner (an AAR not served here): the dispatcher owner is the one
// provided, else the composition's Context when it is one; BackHandler adds a callback to its
// dispatcher while it is in the composition.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

object LocalOnBackPressedDispatcherOwner {
    private val LocalOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    /**
     * This stub skips the androidx lookup through the view tree of LocalView, so only the provided
     * owner and then the Context chain are checked.
     */
    val current: OnBackPressedDispatcherOwner?
        @Composable
        get() = LocalOwner.current ?: findOwner(LocalContext.current)

    infix fun provides(owner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> =
        LocalOwner.provides(owner)

    private fun findOwner(context: Context): OnBackPressedDispatcherOwner? {
        var inner: Context? = context
        while (inner is ContextWrapper) {
            if (inner is OnBackPressedDispatcherOwner) return inner
            inner = inner.baseContext
        }
        return null
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack.value()
        }
    }
    SideEffect { callback.isEnabled = enabled }
    val owner = LocalOnBackPressedDispatcherOwner.current ?: error("No OnBackPressedDispatcherOwner was provided")
    // The dispatcher owner also serves as the lifecycle owner here, where androidx uses
    // LocalLifecycleOwner.
    DisposableEffect(owner) {
        owner.onBackPressedDispatcher.addCallback(owner, callback)
        onDispose { callback.remove() }
    }
}
