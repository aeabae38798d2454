/*
 * Has no UI of its own: while it is in composition, it runs a SensorDataManager and copies each
 * reading into the caller's state, so anything reading data recomposes as the device tilts.
 */
package app.sensor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun ShadowComponent(
    data: MutableState<SensorData>,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, the effect runs once each time the component enters composition; onDispose
    // stops the sensor updates and cancels collection.
    DisposableEffect(Unit) {
        val manager = SensorDataManager(context)
        manager.start()

        val job = scope.launch {
            manager.orientations.receiveAsFlow()
                .onEach { data.value = it }
                .collect()
        }

        onDispose {
            manager.stop()
            job.cancel()
        }
    }
}
