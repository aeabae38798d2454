// Stand-in for androidx.activity's OnBackPressedDispatcherOwner (androidx.activity:activity, an AAR
// not served here): a lifecycle owner that holds an OnBackPressedDispatcher.
package androidx.activity

import androidx.lifecycle.LifecycleOwner

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
