// Stand-in for androidx.activity's OnBackPressedCallback (androidx.activity:activity, an AAR not
// served here): a back handler that an OnBackPressedDispatcher calls while it is enabled.
package androidx.activity

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled

    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.remove(this)
    }
}
