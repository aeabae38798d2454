package app.state2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.datastore.KeyValueStore
import jalteza.JalteZaController
import stability.StabilityMarker

object AdSwitchState {
    private const val AD_KEY = "xadx"
    private val enabledState = mutableStateOf(false)

    fun isAdsEnabled(): MutableState<Boolean> = enabledState

    fun refresh() {
        // Falls back to StabilityMarker.INSTANCE.isSupported() while nothing is stored, and auto-hang is
        // refreshed only after the flag is set.
        enabledState.value = KeyValueStore.getBoolean(AD_KEY, StabilityMarker.INSTANCE.isSupported())
        JalteZaController.refreshJalteZaState()
    }

    fun toggle() {
        enabledState.value = !enabledState.value
        // Persisted so that later refresh calls return the toggled value.
        KeyValueStore.putBoolean(AD_KEY, enabledState.value)
    }
}
